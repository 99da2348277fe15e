/*
 * Stores one cart entry as a Realm model object that also satisfies the CartItem contract. Every
 * public getter and setter goes through the matching realmGet$/realmSet$ method instead of
 * touching fields directly. A Realm proxy subclass that overrides those accessors can therefore
 * redirect reads and writes to stored data, while a plain instance uses its own fields. The
 * designId field backs the gift design getter and setter, and quantity starts at 1 for new
 * objects.
 */
package com.garrorix.garrorix.data.model.cart;

import com.garrorix.garrorix.data.model.editor.Product;

import io.realm.CartItemSingleRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CartItemSingle extends RealmObject implements CartItem, CartItemSingleRealmProxyInterface {

    private int id;
    private String previewUrl;
    private Product product;

    private int productQuantity;

    /**
     * Backs getGiftDesignId and setGiftDesignId.
     */
    private int designId;

    private String giftNotes;

    private boolean isGiftWrap;

    private boolean fromOrmLite;

    public CartItemSingle() {
        // Only a proxy subclass has an object context to inject; for a plain instance this check
        // is false and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Set through the accessor so that a proxy also records the default quantity of 1.
        realmSet$productQuantity(1);
    }

    @Override
    public boolean equals(Object o) {
        // Matches any CartItem with the same id, whatever its concrete type or other fields; two
        // items with id 5 but different products are equal.
        return (o instanceof CartItem) && (getId() == ((CartItem) o).getId());
    }

    @Override
    public int getGiftDesignId(){
        return realmGet$designId();
    }

    @Override
    public String getGiftNotes(){
        return realmGet$giftNotes();
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public boolean getIsGiftWrap(){
        return realmGet$isGiftWrap();
    }

    @Override
    public int getItemId() {
        // Walks from product to its item, so a null product, or a product with no item, throws
        // NullPointerException.
        return realmGet$product().getItem().getId();
    }

    @Override
    public String getPreviewUrl() {
        return realmGet$previewUrl();
    }

    @Override
    public Product getProduct() {
        return realmGet$product();
    }

    @Override
    public int getProductQuantity() {
        return realmGet$productQuantity();
    }

    @Override
    public int hashCode() {
        // Uses the id directly, so objects that equals treats as the same id also share a hash.
        return getId();
    }

    @Override
    public boolean isFromOrmLite() {
        return realmGet$fromOrmLite();
    }

    @Override
    public void setFromOrmLite(boolean isFromOrmLite) {
        this.realmSet$fromOrmLite(isFromOrmLite);
    }

    @Override
    public void setGiftDesignId(int giftId){
        realmSet$designId(giftId);
    }

    @Override
    public void setGiftNotes(String notes){
        realmSet$giftNotes(notes);
    }

    @Override
    public void setId(int id) {
        this.realmSet$id(id);
    }

    @Override
    public void setIsGiftWrap(boolean giftWrap){
        realmSet$isGiftWrap(giftWrap);
    }

    @Override
    public void setPreviewUrl(String previewUrl) {
        this.realmSet$previewUrl(previewUrl);
    }

    @Override
    public void setProduct(Product product) {
        this.realmSet$product(product);
    }

    @Override
    public void setProductQuantity(int productQuantity) {
        this.realmSet$productQuantity(productQuantity);
    }

    @Override
    public String toString() {
        // Prints id, preview URL, product and quantity; the gift fields and the storage flag are
        // left out.
        return new ToStringBuilder(this)
                .append("id", realmGet$id())
                .append("previewUrl", realmGet$previewUrl())
                .append("product", realmGet$product())
                .append("productQuantity", realmGet$productQuantity())
                .toString();
    }


    /**
     * Raw field accessors: each one returns or assigns a single field with no checks, and these
     * are the methods a proxy subclass overrides.
     */
    @Override
    public int realmGet$designId() {
        return designId;
    }

    @Override
    public boolean realmGet$fromOrmLite() {
        return fromOrmLite;
    }

    @Override
    public String realmGet$giftNotes() {
        return giftNotes;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isGiftWrap() {
        return isGiftWrap;
    }

    @Override
    public String realmGet$previewUrl() {
        return previewUrl;
    }

    @Override
    public Product realmGet$product() {
        return product;
    }

    @Override
    public int realmGet$productQuantity() {
        return productQuantity;
    }

    @Override
    public void realmSet$designId(int designId) {
        this.designId = designId;
    }

    @Override
    public void realmSet$fromOrmLite(boolean fromOrmLite) {
        this.fromOrmLite = fromOrmLite;
    }

    @Override
    public void realmSet$giftNotes(String giftNotes) {
        this.giftNotes = giftNotes;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isGiftWrap(boolean isGiftWrap) {
        this.isGiftWrap = isGiftWrap;
    }

    @Override
    public void realmSet$previewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    @Override
    public void realmSet$product(Product product) {
        this.product = product;
    }

    @Override
    public void realmSet$productQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }
}
