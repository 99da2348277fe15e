// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.localization.TextWithLocalization (which implements it).
package io.realm;

public interface com_garrorix_garrorix_data_model_common_localization_TextWithLocalizationRealmProxyInterface {
    String realmGet$ar();
    String realmGet$de();
    String realmGet$en();
    String realmGet$es();
    String realmGet$fr();
    String realmGet$it();
    String realmGet$jp();
    String realmGet$ru();
    String realmGet$tr();
    String realmGet$uk();
    void realmSet$ar(String ar);
    void realmSet$de(String de);
    void realmSet$en(String en);
    void realmSet$es(String es);
    void realmSet$fr(String fr);
    void realmSet$it(String it);
    void realmSet$jp(String jp);
    void realmSet$ru(String ru);
    void realmSet$tr(String tr);
    void realmSet$uk(String uk);
}
