/*
 * Maps one row of the cart_items table through ORMLite: a cart entry with a quantity, gift options
 * and a required link to a product row. The database assigns the id when the entry is created.
 * Loading an entry also loads its product and, through it, further linked rows.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cart_items")
public class CartTable {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "gift_design_id")
    private int giftDesignId;

    @DatabaseField(columnName = "preview_url")
    private String previewUrl;

    @DatabaseField(columnName = "quantity")
    private int quantity;

    @DatabaseField(columnName = "gift_notes")
    private String giftNotes;

    @DatabaseField(columnName = "is_gift_wrap")
    private boolean isGiftWrap;

    /**
     * The column holds the product's id and is NOT NULL, so a product must be set, and it needs to
     * be created first to have its generated id. A refresh depth of three lets one cart load fill
     * in cart to product (1), product to item (2) and item to its price rows (3).
     */
    @DatabaseField(columnName = "product", canBeNull = false, foreign = true,
            foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)
    private ProductTable productTable;

    public boolean isGiftWrap() {
        return isGiftWrap;
    }

    public int getGiftDesignId() {
        return giftDesignId;
    }

    public String getGiftNotes() {
        return giftNotes;
    }

    public int getId() {
        return id;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public ProductTable getProductTable() {
        return productTable;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setGiftDesignId(int giftDesignId) {
        this.giftDesignId = giftDesignId;
    }

    public void setGiftNotes(String giftNotes) {
        this.giftNotes = giftNotes;
    }

    public void setGiftWrap(boolean giftWrap) {
        isGiftWrap = giftWrap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setProductTable(ProductTable productTable) {
        this.productTable = productTable;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
