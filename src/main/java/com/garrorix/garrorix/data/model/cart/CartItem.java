/*
 * Defines the cart entry contract for both single items and grouped collections: gift options,
 * preview URL, product with quantity, an id and a storage-origin flag. Item id has a getter but no
 * setter.
 */
package com.garrorix.garrorix.data.model.cart;

import com.garrorix.garrorix.data.model.editor.Product;

public interface CartItem {

    int getGiftDesignId();

    String getGiftNotes();

    int getId();

    boolean getIsGiftWrap();

    int getItemId();

    String getPreviewUrl();

    Product getProduct();

    int getProductQuantity();

    boolean isFromOrmLite();

    void setFromOrmLite(boolean fromOrmLite);

    void setGiftDesignId(int giftDesignId);

    void setGiftNotes(String giftNotes);

    void setId(int id);

    void setIsGiftWrap(boolean isGiftWrap);

    void setPreviewUrl(String previewUrl);

    void setProduct(Product product);

    void setProductQuantity(int productQuantity);

    String toString();
}
