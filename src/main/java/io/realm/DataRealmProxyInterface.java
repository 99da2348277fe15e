// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.Data (which implements it).
package io.realm;

public interface DataRealmProxyInterface {
    int realmGet$itemId();
    com.garrorix.garrorix.data.model.common.localization.TextWithLocalization realmGet$title();
    void realmSet$itemId(int itemId);
    void realmSet$title(com.garrorix.garrorix.data.model.common.localization.TextWithLocalization title);
}
