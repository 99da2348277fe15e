// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.Dimensions (which implements it).
package io.realm;

public interface DimensionsRealmProxyInterface {
    double realmGet$height();
    double realmGet$width();
    void realmSet$height(double height);
    void realmSet$width(double width);
}
