/*
 * Converts one stored cart row into a CartItemSingle. It copies the id, quantity, preview URL and
 * the three gift fields, and converts the nested product row through a ProductMapper.
 */
package com.garrorix.garrorix.presentation.ordering.cart.mapper;

import com.garrorix.garrorix.data.db.table.CartTable;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.deeplink.Converter;
import com.garrorix.garrorix.mapper.ProductMapper;

public class CartItemMapper extends Converter<CartTable, CartItem> {
    private ProductMapper productMapper = new ProductMapper(null);

    public CartItemMapper(CartTable value) {
        super(value);
    }

    @Override
    public CartItem map() {
        // Each call builds a new CartItemSingle, so calling map() twice on the same row yields two
        // separate items.
        CartItem result = new CartItemSingle();
        result.setId(value.getId());
        result.setProductQuantity(value.getQuantity());
        result.setPreviewUrl(value.getPreviewUrl());
        // A ProductMapper is created per call around this row's product table instead of using the
        // productMapper field.
        result.setProduct(new ProductMapper(value.getProductTable()).map());
        result.setIsGiftWrap(value.isGiftWrap());
        result.setGiftNotes(value.getGiftNotes());
        result.setGiftDesignId(value.getGiftDesignId());
        result.setFromOrmLite(true);

        return result;
    }
}
