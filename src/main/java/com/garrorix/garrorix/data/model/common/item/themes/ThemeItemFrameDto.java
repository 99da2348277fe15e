/*
 * Describes one frame of a theme: its layout rectangle, type code, text and placeholder, colours,
 * font size, photo, cursor position and rotation. Gson fills it from JSON keys, Realm persists it,
 * and Android parcels it, with every public accessor routed through a realmGet$/realmSet$ accessor
 * that a Realm proxy can override. The parcel constructor and writeToParcel must agree on field
 * order. getTypeEnum turns the raw type code into the FrameType that ThemeDto checks when counting
 * photo frames, and frames sort by position.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.AssetDto;
import com.garrorix.garrorix.data.model.common.item.RectDto;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_common_item_themes_ThemeItemFrameDtoRealmProxyInterface;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ThemeItemFrameDto extends RealmObject implements Parcelable, Serializable, Comparable<ThemeItemFrameDto>, com_garrorix_garrorix_data_model_common_item_themes_ThemeItemFrameDtoRealmProxyInterface {

    /**
     * Injects Realm's object context only when the instance is a proxy.
     */
    public ThemeItemFrameDto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    protected ThemeItemFrameDto(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        // Type and cursor position are nullable Integers, so they are read back as Serializable
        // values, which can carry null.
        realmSet$type((Integer) in.readSerializable());
        realmSet$position(in.readInt());
        // readString returns null where a null string was written, so a missing colour stays null.
        realmSet$backgroundColor(in.readString());
        realmSet$placeholderColor(in.readString());
        realmSet$placeholder(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        realmSet$text(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        realmSet$maxSymbols(in.readInt());
        // Any nonzero byte reads as true.
        realmSet$isAdjustText(in.readByte() != 0);
        realmSet$frame((RectDto)in.readParcelable(RectDto.class.getClassLoader()));
        realmSet$textImageSize((RectDto)in.readParcelable(RectDto.class.getClassLoader()));
        realmSet$fontSize((FontSizeDto)in.readParcelable(FontSizeDto.class.getClassLoader()));
        realmSet$photo((AssetDto)in.readParcelable(AssetDto.class.getClassLoader()));
        realmSet$textCursorPosition((Integer)in.readSerializable());
        realmSet$rotate(in.readInt());
    }

    /**
     * Lets Android rebuild frames from parcels, one at a time or in arrays; ThemeDto's readList
     * reaches it for each frame in its list.
     */
    public static final Creator<ThemeItemFrameDto> CREATOR = new Creator<ThemeItemFrameDto>() {
        @Override
        public ThemeItemFrameDto createFromParcel(Parcel in) {
            return new ThemeItemFrameDto(in);
        }

        @Override
        public ThemeItemFrameDto[] newArray(int size) {
            return new ThemeItemFrameDto[size];
        }
    };

    @SerializedName("ID")
    private int id;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * This is the raw type code from JSON, and it may be null. Read it through getTypeEnum
     * whenever a FrameType is needed.
     */
    @SerializedName("Type")
    private Integer type;

    public Integer getType() { return realmGet$type(); }

    public void setType(Integer type) {
        realmSet$type(type);
    }

    /**
     * Maps the code to a FrameType: 0 is Photo, 1 is Text and 2 is Ready. Null and any other code,
     * such as 5 or -1, fall back to Photo. The null check must come first, because switching on a
     * null Integer unboxes it and throws a NullPointerException.
     */
    public FrameType getTypeEnum() {
        if (realmGet$type() == null) {
            return FrameType.Photo;
        }
        switch (realmGet$type()){
            case 0:
                return FrameType.Photo;
            case 1:
                return FrameType.Text;
            case 2:
                return FrameType.Ready;
        }

        return FrameType.Photo;
    }

    @SerializedName("Position")
    private int position;

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    /**
     * The colour is kept as the string received; this class never parses it.
     */
    @SerializedName("BackgroundColor")
    private String backgroundColor;

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    @SerializedName("PlaceholderColor")
    private String placeholderColor;
    public String getPlaceholderColor() {
        return realmGet$placeholderColor();
    }
    public void setPlaceholderColor(String placeholderColor) {
        realmSet$placeholderColor(placeholderColor);
    }

    @SerializedName("Placeholder")
    private TextWithLocalization placeholder;
    public TextWithLocalization getPlaceholder() {
        return realmGet$placeholder();
    }
    public void setPlaceholder(TextWithLocalization placeholder) {
        realmSet$placeholder(placeholder);
    }

    @SerializedName("Text")
    private TextWithLocalization text;

    public TextWithLocalization getText() {
        return realmGet$text();
    }

    public void setText(TextWithLocalization text) {
        realmSet$text(text);
    }

    /**
     * Stored as received from the MaxSymbols key; nothing in this class checks it against the
     * text.
     */
    @SerializedName("MaxSymbols")
    private int maxSymbols;
    public int getMaxSymbols() {
        return realmGet$maxSymbols();
    }
    public void setMaxSymbols(int maxSymbols) {
        realmSet$maxSymbols(maxSymbols);
    }

    @SerializedName("IsAdjustText")
    private boolean isAdjustText;
    public boolean isAdjustText() {
        return realmGet$isAdjustText();
    }
    public void setAdjustText(boolean adjustText) {
        realmSet$isAdjustText(adjustText);
    }

    /**
     * The frame rectangle; ThemeDto.isTwoPageTheme divides its width by the item's width.
     */
    @SerializedName("Frame")
    private RectDto frame;

    public RectDto getFrame() {
        return realmGet$frame();
    }

    public void setFrame(RectDto frame) {
        realmSet$frame(frame);
    }

    @SerializedName("TextImageSize")
    private RectDto textImageSize;
    public RectDto getTextImageSize() {
        return realmGet$textImageSize();
    }

    public void setTextImageSize(RectDto textImageSize) {
        realmSet$textImageSize(textImageSize);
    }

    @SerializedName("FontSize")
    private FontSizeDto fontSize;

    public FontSizeDto getFontSize() {
        return realmGet$fontSize();
    }

    public void setFontSize(FontSizeDto font) {
        realmSet$fontSize(font);
    }


    @SerializedName("Photo")
    private AssetDto photo;

    public AssetDto getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(AssetDto photo) {
        realmSet$photo(photo);
    }

    /**
     * Nullable, so an unset cursor position stays distinct from 0.
     */
    @SerializedName("TextCursorPosition")
    private Integer textCursorPosition;

    public Integer getTextCursorPosition() {
        return realmGet$textCursorPosition();
    }

    public void setTextCursorPosition(Integer textCursorPosition) {
        realmSet$textCursorPosition(textCursorPosition);
    }

    @SerializedName("Rotate")
    private int rotate;

    public int getRotate() {
        return realmGet$rotate();
    }

    public void setRotate(int rotate) {
        realmSet$rotate(rotate);
    }

    /**
     * Orders frames by ascending position, so a frame at position 0 sorts before one at position
     * 2.
     */
    @Override
    public int compareTo(@NonNull ThemeItemFrameDto themeItemFrameDto) {
        return Integer.compare(realmGet$position(), themeItemFrameDto.realmGet$position());
    }

    /**
     * Lists every field, and nested objects show through their own toString.
     */
    @Override
    public String toString() {

        return new ToStringBuilder(this)
                .append("id", realmGet$id())
                .append("type", realmGet$type())
                .append("position",realmGet$position())
                .append("backgroundColor", realmGet$backgroundColor())
                .append("placeholderColor",realmGet$placeholderColor())
                .append("placeholder", realmGet$placeholder())
                .append("text",realmGet$text())
                .append("maxSymbols", realmGet$maxSymbols())
                .append("isAdjustText", realmGet$isAdjustText())
                .append("frame", realmGet$frame())
                .append("textImageSize", realmGet$textImageSize())
                .append("fontSize", realmGet$fontSize())
                .append("photo", realmGet$photo())
                .append("textCursorPosition", realmGet$textCursorPosition())
                .append("rotate", realmGet$rotate())
                .toString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the constructor's read order, and nested parcelables get the same flags argument.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(realmGet$id());
        // writeSerializable keeps a null type distinct from every code, including 0.
        parcel.writeSerializable(realmGet$type());
        parcel.writeInt(realmGet$position());
        parcel.writeString(realmGet$backgroundColor());
        parcel.writeString(realmGet$placeholderColor());
        parcel.writeParcelable(realmGet$placeholder(), i);
        parcel.writeParcelable(realmGet$text(), i);
        parcel.writeInt(realmGet$maxSymbols());
        parcel.writeByte((byte) (realmGet$isAdjustText() ? 1 : 0));
        // Each nested parcelable is written together with its class, so readParcelable can rebuild
        // it or return null.
        parcel.writeParcelable(realmGet$frame(), i);
        parcel.writeParcelable(realmGet$textImageSize(), i);
        parcel.writeParcelable(realmGet$fontSize(), i);
        parcel.writeParcelable(realmGet$photo(), i);
        parcel.writeSerializable(realmGet$textCursorPosition());
        parcel.writeInt(realmGet$rotate());
    }

    /**
     * These plain field accessors sit behind the public methods, and a Realm proxy overrides them.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public FontSizeDto realmGet$fontSize() {
        return fontSize;
    }

    @Override
    public RectDto realmGet$frame() {
        return frame;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isAdjustText() {
        return isAdjustText;
    }

    @Override
    public int realmGet$maxSymbols() {
        return maxSymbols;
    }

    @Override
    public AssetDto realmGet$photo() {
        return photo;
    }

    @Override
    public TextWithLocalization realmGet$placeholder() {
        return placeholder;
    }

    @Override
    public String realmGet$placeholderColor() {
        return placeholderColor;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public int realmGet$rotate() {
        return rotate;
    }

    @Override
    public TextWithLocalization realmGet$text() {
        return text;
    }

    @Override
    public Integer realmGet$textCursorPosition() {
        return textCursorPosition;
    }

    @Override
    public RectDto realmGet$textImageSize() {
        return textImageSize;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    /**
     * Each setter stores the value as given, with no validation or copying.
     */
    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$fontSize(FontSizeDto fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void realmSet$frame(RectDto frame) {
        this.frame = frame;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isAdjustText(boolean isAdjustText) {
        this.isAdjustText = isAdjustText;
    }

    @Override
    public void realmSet$maxSymbols(int maxSymbols) {
        this.maxSymbols = maxSymbols;
    }

    @Override
    public void realmSet$photo(AssetDto photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$placeholder(TextWithLocalization placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void realmSet$placeholderColor(String placeholderColor) {
        this.placeholderColor = placeholderColor;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$rotate(int rotate) {
        this.rotate = rotate;
    }

    @Override
    public void realmSet$text(TextWithLocalization text) {
        this.text = text;
    }

    @Override
    public void realmSet$textCursorPosition(Integer textCursorPosition) {
        this.textCursorPosition = textCursorPosition;
    }

    @Override
    public void realmSet$textImageSize(RectDto textImageSize) {
        this.textImageSize = textImageSize;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }
}
