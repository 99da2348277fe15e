// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.AssetDto (which implements it).
package io.realm;

public interface AssetDtoRealmProxyInterface {
    int realmGet$id();
    com.garrorix.garrorix.data.model.common.ImageDto realmGet$image();
    void realmSet$id(int id);
    void realmSet$image(com.garrorix.garrorix.data.model.common.ImageDto image);
}
