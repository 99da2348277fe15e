// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.item.themes.ThemeDto (which implements it).
package io.realm;

/**
 * One getter and one setter per field of ThemeDto, named realmGet$ or realmSet$ plus the field
 * name, getters first and each group in field-name order; a field added to the model appears here
 * as another matching pair.
 */
public interface com_garrorix_garrorix_data_model_common_item_themes_ThemeDtoRealmProxyInterface {
    /**
     * colors, fonts and frames are raw RealmList types, so nothing here fixes their element type
     * and callers cast the elements they read.
     */
    io.realm.RealmList realmGet$colors();
    io.realm.RealmList realmGet$fonts();
    io.realm.RealmList realmGet$frames();
    com.garrorix.garrorix.data.model.common.AssetDto realmGet$icon();
    int realmGet$id();
    boolean realmGet$isActive();
    boolean realmGet$isEditable();
    int realmGet$itemId();
    com.garrorix.garrorix.data.model.common.localization.TextWithLocalization realmGet$name();
    /**
     * orientation is a boxed Integer, unlike the int fields around it, so it can be null and must
     * be checked before unboxing.
     */
    Integer realmGet$orientation();
    int realmGet$position();
    int realmGet$themeItemId();
    void realmSet$colors(io.realm.RealmList colors);
    void realmSet$fonts(io.realm.RealmList fonts);
    void realmSet$frames(io.realm.RealmList frames);
    void realmSet$icon(com.garrorix.garrorix.data.model.common.AssetDto icon);
    void realmSet$id(int id);
    void realmSet$isActive(boolean isActive);
    void realmSet$isEditable(boolean isEditable);
    void realmSet$itemId(int itemId);
    void realmSet$name(com.garrorix.garrorix.data.model.common.localization.TextWithLocalization name);
    void realmSet$orientation(Integer orientation);
    void realmSet$position(int position);
    void realmSet$themeItemId(int themeItemId);
}
