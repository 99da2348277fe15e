/*
 * Describes one page template: id, name and title, page type, a grid of columns, rows and spacing,
 * padding, ratio and bleed, the ItemConfiguration items placed on it, and editor flags such as
 * editable and selected. It is built through a constructor plus setters and addItem. It can cross
 * a Parcel, where the items travel as a typed list rebuilt with ItemConfiguration.CREATOR.
 * Equality rests on id alone.
 */
package com.garrorix.garrorix.presentation.editor.template;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TemplateConfiguration implements Parcelable {

    private String name;
    private PageType type;
    private int id, columns, rows, spacing;
    private List<ItemConfiguration> items;
    private boolean editable, selected;
    private float paddingLeft, paddingRight, paddingTop, ratio, bleed;
    private int pageNumber, version, order;
    private String title;

    /**
     * Leaves items null and every field at its default; only the other constructors create the
     * list.
     */
    public TemplateConfiguration() {
    }

    public TemplateConfiguration(int id, PageType type, int columns, int rows, int spacing, String title) {
        this.id = id;
        this.type = type;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        this.items = new ArrayList<>();
        this.title = title;
    }

    /**
     * Delegates with columns, rows and spacing all set to 0 and an empty item list.
     */
    public TemplateConfiguration(int id, PageType type, String title) {
        this(id, type, 0, 0, 0, title);
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Sets left, top and right padding only; no bottom padding is kept.
     */
    public void setPadding(float paddingLeft, float paddingTop, float paddingRight) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }


    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getItemCount() {
        return items.size();
    }

    public void addItem(ItemConfiguration item) {
        items.add(item);

    }

    /**
     * Positions run from 0 to getItemCount() - 1, the order in which items were added.
     */
    public ItemConfiguration getItem(int position) {
        return items.get(position);
    }

    public int getRows() {
        return rows;
    }

    public String getName() {
        return name;
    }

    public int getColumns() {
        return columns;
    }

    public int getOrder() {
        return order;
    }

    public int getId() {
        return id;
    }

    public float getBleed() {
        return bleed;
    }

    /**
     * Returns the list itself, so adding or removing through it changes this template.
     */
    public List<ItemConfiguration> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getVersion() {
        return version;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public float getRatio() {
        return ratio;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public PageType getType() {
        return type;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setBleed(float bleed) {
        this.bleed = bleed;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Each constant carries a fixed page count read through getPageCount. Its position also
     * matters: the Parcel stores a type by ordinal, so reordering or inserting constants changes
     * which type an existing Parcel decodes to.
     */
    public static enum PageType {
        SinglePage(9), DoublePage(9), Cover(3), BackCover(0);
        private int pageCount;

        PageType(int pageCount) {
            this.pageCount = pageCount;
        }


        public int getPageCount() {
            return pageCount;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. The type goes third from
        // last as its ordinal, and booleans go as single bytes, 1 for true and 0 for false.
        dest.writeInt(this.id);
        dest.writeTypedList(this.items);
        dest.writeInt(this.columns);
        dest.writeInt(this.rows);
        dest.writeInt(this.spacing);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.version);
        dest.writeFloat(this.ratio);
        dest.writeInt(this.order);
        dest.writeString(this.name);
        dest.writeInt(this.pageNumber);
        dest.writeFloat(this.paddingTop);
        dest.writeFloat(this.paddingLeft);
        dest.writeFloat(this.paddingRight);
        dest.writeInt(this.type.ordinal());
        dest.writeFloat(this.bleed);
        dest.writeString(this.title);

    }

    protected TemplateConfiguration(Parcel in) {
        this.id = in.readInt();
        // Rebuilds each item through ItemConfiguration.CREATOR into a new ArrayList.
        this.items = in.createTypedArrayList(ItemConfiguration.CREATOR);
        this.columns = in.readInt();
        this.rows = in.readInt();
        this.spacing = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.editable = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.version = in.readInt();
        this.ratio = in.readFloat();
        this.order = in.readInt();
        this.name = in.readString();
        this.pageNumber = in.readInt();
        this.paddingTop = in.readFloat();
        this.paddingLeft = in.readFloat();
        this.paddingRight = in.readFloat();
        // Maps the stored ordinal back through values(). With the current constant order, a stored
        // 2 gives Cover.
        this.type = PageType.values()[in.readInt()];
        this.bleed = in.readFloat();
        this.title = in.readString();
    }

    public static final Creator<TemplateConfiguration> CREATOR = new Creator<TemplateConfiguration>() {
        @Override
        public TemplateConfiguration createFromParcel(Parcel source) {
            return new TemplateConfiguration(source);
        }

        @Override
        public TemplateConfiguration[] newArray(int size) {
            return new TemplateConfiguration[size];
        }
    };

    /**
     * Two templates are equal when their ids match, even if their items, name or type differ. Any
     * non-template, including null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TemplateConfiguration) {
            return id == ((TemplateConfiguration) obj).getId();
        } else {
            return false;
        }
    }
}
