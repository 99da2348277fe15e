/*
 * Maps one saved product for ORMLite: a required item link, a creation time, orientation and
 * variation strings, a preview reference, a fill-mode enum, flags for cart origin and margins, and
 * two collections of child rows. Pages come from ProductPageTable's product link and photos from
 * ImageTable's product link. Both collections are eager, so they load with the product. Children
 * appear only if they are stored with this product set.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.garrorix.garrorix.editor.ItemEditorViewModel.EditMode;

import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = "products")
public class ProductTable {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * A NOT NULL link that is loaded in full on read, and the item's price rows load through it.
     */
    @DatabaseField(columnName = "item", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private ItemTable item;

    /**
     * Nothing here fills this field on create, so it stays null unless setCreatedAt is called.
     */
    @DatabaseField(columnName = "created_at")
    private Date createdAt;

    @DatabaseField(columnName = "orientation")
    private String orientation;

    @DatabaseField(columnName = "variation")
    private String variation;

    /**
     * This column is named in camel case, unlike the snake_case names around it, so raw queries
     * must use that exact name.
     */
    @DatabaseField(columnName = "previewUrl")
    private String previewUrl;

    /**
     * The field name and column name differ: the EditMode value is stored in the arrange_variant
     * column.
     */
    @DatabaseField(columnName = "arrange_variant")
    private EditMode fillMode;

    @DatabaseField(columnName = "from_cart")
    private boolean fromCart;

    @ForeignCollectionField(columnName = "pages", eager = true)
    private ForeignCollection<ProductPageTable> pageList;

    @ForeignCollectionField(columnName = "photos", eager = true)
    private ForeignCollection<ImageTable> photoList;

    @DatabaseField(columnName = "has_margins")
    private boolean hasMargins;

    public boolean isFromCart() {
        return fromCart;
    }

    public boolean isHasMargins() {
        return hasMargins;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public EditMode getFillMode() {
        return fillMode;
    }

    public int getId() {
        return id;
    }

    public ItemTable getItem() {
        return item;
    }

    public String getOrientation() {
        return orientation;
    }

    public ForeignCollection<ProductPageTable> getPageList() {
        return pageList;
    }

    /**
     * Exposed as a plain Collection, so callers can't reach ForeignCollection methods without a
     * cast.
     */
    public Collection<ImageTable> getPhotoList() {
        return photoList;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getVariation() {
        return variation;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFillMode(EditMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setFromCart(boolean fromCart) {
        this.fromCart = fromCart;
    }

    public void setHasMargins(boolean hasMargins) {
        this.hasMargins = hasMargins;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(ItemTable item) {
        this.item = item;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPageList(ForeignCollection<ProductPageTable> pageList) {
        this.pageList = pageList;
    }

    public void setPhotoList(ForeignCollection<ImageTable> photoList) {
        this.photoList = photoList;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }
}
