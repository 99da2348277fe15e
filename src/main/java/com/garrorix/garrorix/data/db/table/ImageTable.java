/*
 * Maps an image row for ORMLite: a picture path with its pixel size, its position among siblings
 * and a face centre given as x and y percentages. It is linked to a product, to a product page, or
 * to both. The product link fills ProductTable's photo collection and the page link fills
 * ProductPageTable's image collection, because ORMLite builds each collection from the child's
 * foreign field of the parent's type.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "images")
public class ImageTable {

    /**
     * Assigned by the database on create and 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Both foreign links may be null. When one is set, loading the image loads the whole linked
     * row, not just its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ProductTable product;

    @DatabaseField
    private int width;

    @DatabaseField
    private int height;

    /**
     * Orders images within their parent, but nothing here enforces uniqueness or a range.
     */
    @DatabaseField
    private int position;

    @DatabaseField
    private String path;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ProductPageTable page;

    @DatabaseField(columnName = "face_x_center_position_percent")
    private float faceXCenterPositionPercent;

    @DatabaseField(columnName = "face_y_center_position_percent")
    private float faceYCenterPositionPercent;

    public float getFaceXCenterPositionPercent() {
        return faceXCenterPositionPercent;
    }

    public float getFaceYCenterPositionPercent() {
        return faceYCenterPositionPercent;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public ProductPageTable getPage() {
        return page;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public ProductTable getProduct() {
        return product;
    }

    public int getWidth() {
        return width;
    }

    public void setFaceXCenterPositionPercent(float faceXCenterPositionPercent) {
        this.faceXCenterPositionPercent = faceXCenterPositionPercent;
    }

    public void setFaceYCenterPositionPercent(float faceYCenterPositionPercent) {
        this.faceYCenterPositionPercent = faceYCenterPositionPercent;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPage(ProductPageTable page) {
        this.page = page;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProduct(ProductTable product) {
        this.product = product;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
