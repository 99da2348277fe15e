// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.editor.ThemeFrame (which implements it).
package io.realm;

/**
 * Getter and setter pairs for ThemeFrame's fields, each a primitive or String except galleryPhoto.
 */
public interface com_garrorix_garrorix_data_model_editor_ThemeFrameRealmProxyInterface {
    int realmGet$colorId();
    boolean realmGet$editMode();
    int realmGet$fontId();
    com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto realmGet$galleryPhoto();
    String realmGet$hexColor();
    int realmGet$lowResType();
    int realmGet$position();
    String realmGet$text();
    /**
     * themeItemFrameId holds only an int, not a linked ThemeItemFrameDto object.
     */
    int realmGet$themeItemFrameId();
    /**
     * type is int here but a nullable Integer in ThemeItemFrameDto, so copying that value across
     * needs a null check.
     */
    int realmGet$type();
    void realmSet$colorId(int colorId);
    void realmSet$editMode(boolean editMode);
    void realmSet$fontId(int fontId);
    void realmSet$galleryPhoto(com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto galleryPhoto);
    void realmSet$hexColor(String hexColor);
    void realmSet$lowResType(int lowResType);
    void realmSet$position(int position);
    void realmSet$text(String text);
    void realmSet$themeItemFrameId(int themeItemFrameId);
    void realmSet$type(int type);
}
