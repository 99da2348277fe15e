// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.editor.ProductPage (which implements it).
package io.realm;

/**
 * Getter and setter pairs for each field of ProductPage, getters first, in field-name order.
 */
public interface com_garrorix_garrorix_data_model_editor_ProductPageRealmProxyInterface {
    /**
     * coverType, scaleType and side are nullable Integer while pageNum, template and
     * templateFillScaleType are int, so only the first three can report an unset value.
     */
    Integer realmGet$coverType();
    /**
     * frames and photoList are raw RealmList types, so their element type is not fixed by this
     * interface.
     */
    io.realm.RealmList realmGet$frames();
    /**
     * item and theme link to other Realm models, Item and ThemeDto, rather than holding ids.
     */
    com.garrorix.garrorix.data.model.common.Item realmGet$item();
    int realmGet$pageNum();
    io.realm.RealmList realmGet$photoList();
    Integer realmGet$scaleType();
    Integer realmGet$side();
    int realmGet$template();
    int realmGet$templateFillScaleType();
    com.garrorix.garrorix.data.model.common.item.themes.ThemeDto realmGet$theme();
    String realmGet$title();
    void realmSet$coverType(Integer coverType);
    void realmSet$frames(io.realm.RealmList frames);
    void realmSet$item(com.garrorix.garrorix.data.model.common.Item item);
    void realmSet$pageNum(int pageNum);
    void realmSet$photoList(io.realm.RealmList photoList);
    void realmSet$scaleType(Integer scaleType);
    void realmSet$side(Integer side);
    void realmSet$template(int template);
    void realmSet$templateFillScaleType(int templateFillScaleType);
    void realmSet$theme(com.garrorix.garrorix.data.model.common.item.themes.ThemeDto theme);
    void realmSet$title(String title);
}
