/*
 * Groups several cart items behind the CartItem interface so a bundle can be handled like one
 * entry. Identity-style reads come from the first element of the list: id, item id, gift design,
 * notes, gift wrap, preview and product. Quantity is the sum over all elements, and the gift
 * setters are applied to every element. Items are added with addCartItem, addAllCartItems or by
 * replacing the whole list, and equality and hashing follow the list contents.
 */
package com.garrorix.garrorix.data.model.cart;

import com.garrorix.garrorix.data.model.editor.Product;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class CartItemCollection implements CartItem {

    /**
     * Live backing list. getCartItemList returns it directly and setCartItemList replaces it by
     * reference, so changes made outside through either list show up here.
     */
    private List<CartItem> cartItemList = new ArrayList<>();
    /**
     * Kept on the collection itself; setFromOrmLite does not pass it on to the contained items.
     */
    private boolean fromOrmLite;

    @Override
    public void setId(int id) {

    }

    @Override
    public void setPreviewUrl(String previewUrl) {

    }

    @Override
    public void setProductQuantity(int productQuantity) {

    }

    @Override
    public void setProduct(Product product) {

    }

    public void addAllCartItems(List<CartItem> cartItems) {
        cartItemList.addAll(cartItems);
    }

    public void addCartItem(CartItem cartItem) {
        cartItemList.add(cartItem);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass or a single item is never equal to a
        // collection.
        if (o == null || getClass() != o.getClass()) return false;

        CartItemCollection that = (CartItemCollection) o;

        return new EqualsBuilder()
                .append(cartItemList, that.cartItemList)
                .isEquals();
    }


    public List<CartItem> getCartItemList() {
        return cartItemList;
    }

    @Override
    public int getGiftDesignId(){
        // Reads index 0, so each first-element getter throws IndexOutOfBoundsException when the
        // list is empty.
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getGiftDesignId();
    }

    @Override
    public String getGiftNotes(){
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getGiftNotes();
    }

    @Override
    public int getId() {
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getId();
    }

    @Override
    public boolean getIsGiftWrap(){
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getIsGiftWrap();
    }

    @Override
    public int getItemId() {
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getItemId();
    }

    @Override
    public String getPreviewUrl() {
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getPreviewUrl();
    }

    @Override
    public Product getProduct() {
        CartItem firstCartItem = cartItemList.get(0);
        return firstCartItem.getProduct();
    }

    @Override
    public int getProductQuantity() {
        // Sums across all elements; items with quantities 2 and 3 give 5, and an empty list gives
        // 0.
        int accumulatedQuantity = 0;
        for (CartItem cartItem : cartItemList) {
            accumulatedQuantity += cartItem.getProductQuantity();
        }
        return accumulatedQuantity;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(cartItemList)
                .toHashCode();
    }

    @Override
    public boolean isFromOrmLite() {
        return fromOrmLite;
    }

    public void setCartItemList(List<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    @Override
    public void setFromOrmLite(boolean isFromOrmLite) {
        this.fromOrmLite = isFromOrmLite;
    }

    @Override
    public void setGiftDesignId(int giftId){
        // Applied to each element in list order; with an empty list nothing happens.
        for (CartItem item : cartItemList){
            item.setGiftDesignId(giftId);
        }
    }

    @Override
    public void setGiftNotes(String notes){
        for (CartItem item : cartItemList){
            item.setGiftNotes(notes);
        }
    }

    @Override
    public void setIsGiftWrap(boolean giftWrap){
        for (CartItem item : cartItemList){
            item.setIsGiftWrap(giftWrap);
        }
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("cartItemList", cartItemList)
                .toString();
    }
}
