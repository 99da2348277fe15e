/*
 * Maps an item definition row for ORMLite. Each row holds a title and description for ten
 * languages, thumbnail references, size, content-area and margin measurements, a category and type
 * codes, and links to a required price row and an optional discount price row. Product and page
 * rows point to an item by its id. Loading an item also loads both of its price rows in full. The
 * members after the fields are plain getters and setters with no checks, so nullability comes only
 * from the column annotations.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "items")
public class ItemTable {

    /**
     * Primary key supplied by the caller rather than generated. It has to be set before the row is
     * created, and creating a second row with the same id fails on the key constraint.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;

    /**
     * A boxed Boolean over a NOT NULL column. The setter accepts only a primitive, so any value
     * set through it is non-null, and isFromDraft unboxes it.
     */
    @DatabaseField(columnName = "from_draft", canBeNull = false)
    private Boolean fromDraft;

    /**
     * NOT NULL, and a primitive boolean can't be null anyway, so a new item stores false unless it
     * is set.
     */
    @DatabaseField(columnName = "is_gift_wrap", canBeNull = false)
    private boolean giftWrap;

    /**
     * Each language has a title and description pair in its own nullable columns. Nothing here
     * falls back between languages, so a missing translation reads as null.
     */
    @DatabaseField(columnName = "title_tr")
    private String titleTr;

    @DatabaseField(columnName = "description_tr")
    private String descriptionTr;

    @DatabaseField(columnName = "title_en")
    private String titleEn;

    @DatabaseField(columnName = "description_en")
    private String descriptionEn;

    @DatabaseField(columnName = "title_ru")
    private String titleRu;

    @DatabaseField(columnName = "description_ru")
    private String descriptionRu;

    @DatabaseField(columnName = "title_uk")
    private String titleUk;

    @DatabaseField(columnName = "description_uk")
    private String descriptionUk;

    @DatabaseField(columnName = "title_ar")
    private String titleAr;

    @DatabaseField(columnName = "description_ar")
    private String descriptionAr;

    @DatabaseField(columnName = "title_de")
    private String titleDe;

    @DatabaseField(columnName = "description_de")
    private String descriptionDe;

    @DatabaseField(columnName = "title_es")
    private String titleEs;

    @DatabaseField(columnName = "description_es")
    private String descriptionEs;

    @DatabaseField(columnName = "title_fr")
    private String titleFr;

    @DatabaseField(columnName = "description_fr")
    private String descriptionFr;

    @DatabaseField(columnName = "title_it")
    private String titleIt;

    @DatabaseField(columnName = "description_it")
    private String descriptionIt;

    @DatabaseField(columnName = "title_jp")
    private String titleJp;

    @DatabaseField(columnName = "description_jp")
    private String descriptionJp;

    @DatabaseField(columnName = "thumbnail_2x")
    private String thumbnail2x;

    @DatabaseField(columnName = "thumbnail_3x")
    private String thumbnail3x;

    @DatabaseField(columnName = "max_photo_size")
    private int maxPhotoSize;

    /**
     * The dimensions are doubles with no unit stated. Width, height, the content rect and the four
     * margins are stored independently, so no relation such as content width equalling width minus
     * the left and right margins is enforced.
     */
    @DatabaseField(columnName = "width")
    private double width;

    @DatabaseField(columnName = "height")
    private double height;

    @DatabaseField(columnName = "content_rect_width")
    private double contentRectWidth;

    @DatabaseField(columnName = "content_rect_height")
    private double contentRectHeight;

    @DatabaseField(columnName = "margin_bottom")
    private double marginBottom;

    @DatabaseField(columnName = "margin_top")
    private double marginTop;

    @DatabaseField(columnName = "margin_right")
    private double marginRight;

    @DatabaseField(columnName = "margin_left")
    private double marginLeft;

    /**
     * A plain int, not a foreign link, so no referential check ties it to a category row.
     */
    @DatabaseField(columnName = "category_id")
    private int categoryId;

    /**
     * A required price link stored as the price row's generated id. Auto-refresh loads every
     * currency amount along with the item.
     */
    @DatabaseField(columnName = "price", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private PriceTable priceTable;

    /**
     * An optional second link into the same price table, kept in its own column. It is null when
     * no discount row is linked, so callers of getDiscountPriceTable must handle null.
     */
    @DatabaseField(columnName = "discount_price", canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private PriceTable discountPriceTable;

    /**
     * type and uiType are raw ints, and nothing in this class gives them meaning or checks their
     * range.
     */
    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "ui_type")
    private int uiType;

    /**
     * Starts at 0 for a new object over a NOT NULL column, so an item created without setSubId
     * stores 0.
     */
    @DatabaseField(columnName = "sub_id", canBeNull = false)
    private int subId = 0;

    public boolean isFromDraft() {
        return fromDraft;
    }

    public boolean isGiftWrap() {
        return giftWrap;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public double getContentRectHeight() {
        return contentRectHeight;
    }

    public double getContentRectWidth() {
        return contentRectWidth;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public String getDescriptionDe() {
        return descriptionDe;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public String getDescriptionFr() {
        return descriptionFr;
    }

    public String getDescriptionIt() {
        return descriptionIt;
    }

    public String getDescriptionJp() {
        return descriptionJp;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public String getDescriptionTr() {
        return descriptionTr;
    }

    public String getDescriptionUk() {
        return descriptionUk;
    }

    public PriceTable getDiscountPriceTable() {
        return discountPriceTable;
    }

    public double getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public double getMarginBottom() {
        return marginBottom;
    }

    public double getMarginLeft() {
        return marginLeft;
    }

    public double getMarginRight() {
        return marginRight;
    }

    public double getMarginTop() {
        return marginTop;
    }

    public int getMaxPhotoSize() {
        return maxPhotoSize;
    }

    /**
     * A fresh object holds null until setPriceTable is called. A row read back always has the
     * link, because the column is NOT NULL.
     */
    public PriceTable getPriceTable() {
        return priceTable;
    }

    public int getSubId() {
        return subId;
    }

    public String getThumbnail2x() {
        return thumbnail2x;
    }

    public String getThumbnail3x() {
        return thumbnail3x;
    }

    /**
     * Each title and description getter returns the raw column value for one language. Choosing
     * the language is the caller's job.
     */
    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleDe() {
        return titleDe;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleEs() {
        return titleEs;
    }

    public String getTitleFr() {
        return titleFr;
    }

    public String getTitleIt() {
        return titleIt;
    }

    public String getTitleJp() {
        return titleJp;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public String getTitleTr() {
        return titleTr;
    }

    public String getTitleUk() {
        return titleUk;
    }

    public int getType() {
        return type;
    }

    public int getUiType() {
        return uiType;
    }

    public double getWidth() {
        return width;
    }

    /**
     * Setters change only the object. Nothing reaches the table until the object is passed to an
     * ORMLite create or update.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentRectHeight(double contentRectHeight) {
        this.contentRectHeight = contentRectHeight;
    }

    public void setContentRectWidth(double contentRectWidth) {
        this.contentRectWidth = contentRectWidth;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setDescriptionDe(String descriptionDe) {
        this.descriptionDe = descriptionDe;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setDescriptionEs(String descriptionEs) {
        this.descriptionEs = descriptionEs;
    }

    public void setDescriptionFr(String descriptionFr) {
        this.descriptionFr = descriptionFr;
    }

    public void setDescriptionIt(String descriptionIt) {
        this.descriptionIt = descriptionIt;
    }

    public void setDescriptionJp(String descriptionJp) {
        this.descriptionJp = descriptionJp;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public void setDescriptionTr(String descriptionTr) {
        this.descriptionTr = descriptionTr;
    }

    public void setDescriptionUk(String descriptionUk) {
        this.descriptionUk = descriptionUk;
    }

    /**
     * Passing null removes the discount link on the next update, which the nullable column allows.
     */
    public void setDiscountPriceTable(PriceTable discountPriceTable) {
        this.discountPriceTable = discountPriceTable;
    }

    /**
     * Accepts only a primitive, so fromDraft can't be set to null through this setter.
     */
    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }

    public void setGiftWrap(boolean giftWrap) {
        this.giftWrap = giftWrap;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * The id is the key, so changing it on a stored object makes a later update target a different
     * row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMarginBottom(double marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(double marginTop) {
        this.marginTop = marginTop;
    }

    public void setMaxPhotoSize(int maxPhotoSize) {
        this.maxPhotoSize = maxPhotoSize;
    }

    public void setPriceTable(PriceTable priceTable) {
        this.priceTable = priceTable;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setThumbnail2x(String thumbnail2x) {
        this.thumbnail2x = thumbnail2x;
    }

    public void setThumbnail3x(String thumbnail3x) {
        this.thumbnail3x = thumbnail3x;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleDe(String titleDe) {
        this.titleDe = titleDe;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleEs(String titleEs) {
        this.titleEs = titleEs;
    }

    public void setTitleFr(String titleFr) {
        this.titleFr = titleFr;
    }

    public void setTitleIt(String titleIt) {
        this.titleIt = titleIt;
    }

    public void setTitleJp(String titleJp) {
        this.titleJp = titleJp;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }

    public void setTitleUk(String titleUk) {
        this.titleUk = titleUk;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
