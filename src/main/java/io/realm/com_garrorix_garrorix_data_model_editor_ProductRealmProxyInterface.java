// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.editor.Product (which implements it).
package io.realm;

/**
 * Getter and setter pairs for every field of Product; createdAt is the one java.util.Date, and
 * pageList and photoList are raw RealmLists.
 */
public interface com_garrorix_garrorix_data_model_editor_ProductRealmProxyInterface {
    java.util.Date realmGet$createdAt();
    boolean realmGet$fromCart();
    /**
     * fromCart and fromOrmLite are separate flags; CartItemSingle's accessor interface carries a
     * fromOrmLite flag of its own.
     */
    boolean realmGet$fromOrmLite();
    boolean realmGet$hasMargins();
    int realmGet$id();
    com.garrorix.garrorix.data.model.common.Item realmGet$item();
    /**
     * orientation here is a String, while ThemeDto's orientation is a nullable Integer, so the two
     * cannot be compared directly.
     */
    String realmGet$orientation();
    io.realm.RealmList realmGet$pageList();
    io.realm.RealmList realmGet$photoList();
    String realmGet$previewUrl();
    String realmGet$variation();
    void realmSet$createdAt(java.util.Date createdAt);
    void realmSet$fromCart(boolean fromCart);
    void realmSet$fromOrmLite(boolean fromOrmLite);
    void realmSet$hasMargins(boolean hasMargins);
    void realmSet$id(int id);
    void realmSet$item(com.garrorix.garrorix.data.model.common.Item item);
    void realmSet$orientation(String orientation);
    void realmSet$pageList(io.realm.RealmList pageList);
    void realmSet$photoList(io.realm.RealmList photoList);
    void realmSet$previewUrl(String previewUrl);
    void realmSet$variation(String variation);
}
