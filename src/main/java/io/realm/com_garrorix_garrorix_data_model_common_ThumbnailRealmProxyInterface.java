// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.Thumbnail (which implements it).
package io.realm;

public interface com_garrorix_garrorix_data_model_common_ThumbnailRealmProxyInterface {
    int realmGet$id();
    com.garrorix.garrorix.data.model.common.ImageDto realmGet$image();
    void realmSet$id(int id);
    void realmSet$image(com.garrorix.garrorix.data.model.common.ImageDto image);
}
