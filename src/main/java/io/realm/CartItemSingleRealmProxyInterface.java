// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.cart.CartItemSingle (which implements it).
package io.realm;

public interface CartItemSingleRealmProxyInterface {
    int realmGet$designId();
    boolean realmGet$fromOrmLite();
    String realmGet$giftNotes();
    int realmGet$id();
    boolean realmGet$isGiftWrap();
    String realmGet$previewUrl();
    com.garrorix.garrorix.data.model.editor.Product realmGet$product();
    int realmGet$productQuantity();
    void realmSet$designId(int designId);
    void realmSet$fromOrmLite(boolean fromOrmLite);
    void realmSet$giftNotes(String giftNotes);
    void realmSet$id(int id);
    void realmSet$isGiftWrap(boolean isGiftWrap);
    void realmSet$previewUrl(String previewUrl);
    void realmSet$product(com.garrorix.garrorix.data.model.editor.Product product);
    void realmSet$productQuantity(int productQuantity);
}
