/*
 * Gson model for one frame placed on a page. It holds position and size (X, Y, W, H), rotation,
 * crop and face data, the upload it shows, and styling such as colour, font and text. Fields are
 * boxed, so any never set stay null and Gson leaves them out of the JSON. The setters take
 * primitives and autobox them.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;

public class Frame {

    /**
     * colorID, fontID, hexColor, position, text and themeItemFrameID have setters but no getters,
     * so they are only written here and then serialized.
     */
    @SerializedName("ColorID")
    private Integer colorID;
    @SerializedName("Crop")
    private Crop crop;
    @SerializedName("Face")
    private Face face;
    @SerializedName("FontID")
    private Integer fontID;
    @SerializedName("H")
    private Float h;
    @SerializedName("HexColor")
    private String hexColor;
    /**
     * The field is named isSecondPage, so its getter comes out as isIsSecondPage; it reads and
     * writes the IsSecondPage key.
     */
    @SerializedName("IsSecondPage")
    private Boolean isSecondPage;
    @SerializedName("Position")
    private Integer position;
    @SerializedName("Rotate")
    private Float rotate;
    @SerializedName("Text")
    private String text;
    @SerializedName("ThemeItemFrameID")
    private Integer themeItemFrameID;
    @SerializedName("UploadID")
    private Integer uploadID;
    @SerializedName("W")
    private Float w;
    @SerializedName("X")
    private Float x;
    @SerializedName("Y")
    private Float y;

    public Crop getCrop() {
        return crop;
    }

    public Face getFace() {
        return face;
    }

    /**
     * Unboxes the stored Float, so calling this while h is null throws NullPointerException. The
     * same holds for each primitive getter here, including getUploadID and isIsSecondPage.
     */
    public float getH() {
        return h;
    }

    public float getRotate() {
        return rotate;
    }

    public int getUploadID() {
        return uploadID;
    }

    public float getW() {
        return w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isIsSecondPage() {
        return isSecondPage;
    }

    public void setColorID(int colorID) {
        this.colorID = colorID;
    }

    public void setCrop(Crop crop) {
        this.crop = crop;
    }

    public void setFace(Face face) {
        this.face = face;
    }

    public void setFontID(int fontID) {
        this.fontID = fontID;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public void setIsSecondPage(boolean isSecondPage) {
        this.isSecondPage = isSecondPage;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThemeItemFrameID(int themeItemFrameID) {
        this.themeItemFrameID = themeItemFrameID;
    }

    public void setUploadID(int uploadID) {
        this.uploadID = uploadID;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int describeContents() {
        return 0;
    }
}
