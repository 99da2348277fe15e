/*
 * Maps one page of a product for ORMLite: cover type, side, scale type, template codes, page
 * number and title. Each page is linked to both an item row and a product row, and loading a page
 * also loads both. Its images come from ImageTable's page link and are read lazily, when the
 * collection is iterated.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.garrorix.garrorix.data.model.order.CoverType;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

@DatabaseTable(tableName = "product_pages")
public class ProductPageTable {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * Both links are NOT NULL, so a page needs a stored item and a stored product. Nothing here
     * checks that the product's own item is the same one.
     */
    @DatabaseField(columnName = "item", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private ItemTable item;

    @DatabaseField(columnName = "product", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private ProductTable product;

    /**
     * These are enum-typed columns persisted through ORMLite's enum handling, so changing the
     * constants affects how rows already stored are read.
     */
    @DatabaseField(columnName = "cover_type")
    private CoverType coverType;

    @DatabaseField(columnName = "side")
    private AlbumPage.Side side;

    @DatabaseField(columnName = "scale_type")
    private AlbumPage.ScaleType scaleType;

    @DatabaseField(columnName = "template")
    private int template;

    @DatabaseField(columnName = "template_fill_scale_type")
    private int templateFillScaleType;

    /**
     * No uniqueness or ordering rule is enforced, so two pages of one product can share a number.
     */
    @DatabaseField(columnName = "page_num")
    private int pageNum;

    @DatabaseField(columnName = "title")
    private String title;

    /**
     * This collection is not eager, so it queries the images table each time it is iterated. It
     * adds no column to product_pages.
     */
    @ForeignCollectionField(columnName = "images")
    private ForeignCollection<ImageTable> imageList;

    public CoverType getCoverType() {
        return coverType;
    }

    public int getId() {
        return id;
    }

    public ForeignCollection<ImageTable> getImageList() {
        return imageList;
    }

    public ItemTable getItem() {
        return item;
    }

    public int getPageNum() {
        return pageNum;
    }

    public ProductTable getProduct() {
        return product;
    }

    public AlbumPage.ScaleType getScaleType() {
        return scaleType;
    }

    public AlbumPage.Side getSide() {
        return side;
    }

    public int getTemplate() {
        return template;
    }

    public int getTemplateFillScaleType() {
        return templateFillScaleType;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverType(CoverType coverType) {
        this.coverType = coverType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageList(ForeignCollection<ImageTable> imageList) {
        this.imageList = imageList;
    }

    public void setItem(ItemTable item) {
        this.item = item;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setProduct(ProductTable product) {
        this.product = product;
    }

    public void setScaleType(AlbumPage.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setSide(AlbumPage.Side side) {
        this.side = side;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTemplateFillScaleType(int templateFillScaleType) {
        this.templateFillScaleType = templateFillScaleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
