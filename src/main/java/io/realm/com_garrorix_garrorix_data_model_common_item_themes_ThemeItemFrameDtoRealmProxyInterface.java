// The accessor interface Realm's annotation processor generates, in the app's own build, for the
// model com.garrorix.garrorix.data.model.common.item.themes.ThemeItemFrameDto (which implements it).
package io.realm;

/**
 * One getter and one setter per field of ThemeItemFrameDto, all getters first, each group sorted
 * by field name.
 */
public interface com_garrorix_garrorix_data_model_common_item_themes_ThemeItemFrameDtoRealmProxyInterface {
    /**
     * backgroundColor and placeholderColor are plain strings; this interface places no rule on
     * their format.
     */
    String realmGet$backgroundColor();
    com.garrorix.garrorix.data.model.common.item.themes.FontSizeDto realmGet$fontSize();
    /**
     * frame and textImageSize share the RectDto type, and text and placeholder share
     * TextWithLocalization, so the paired setters take the same argument types.
     */
    com.garrorix.garrorix.data.model.common.item.RectDto realmGet$frame();
    int realmGet$id();
    boolean realmGet$isAdjustText();
    int realmGet$maxSymbols();
    com.garrorix.garrorix.data.model.common.AssetDto realmGet$photo();
    com.garrorix.garrorix.data.model.common.localization.TextWithLocalization realmGet$placeholder();
    String realmGet$placeholderColor();
    int realmGet$position();
    int realmGet$rotate();
    com.garrorix.garrorix.data.model.common.localization.TextWithLocalization realmGet$text();
    /**
     * textCursorPosition and type are boxed Integer, so unlike position, rotate and maxSymbols
     * they can hold null; unboxing a null value throws NullPointerException.
     */
    Integer realmGet$textCursorPosition();
    com.garrorix.garrorix.data.model.common.item.RectDto realmGet$textImageSize();
    Integer realmGet$type();
    void realmSet$backgroundColor(String backgroundColor);
    void realmSet$fontSize(com.garrorix.garrorix.data.model.common.item.themes.FontSizeDto fontSize);
    void realmSet$frame(com.garrorix.garrorix.data.model.common.item.RectDto frame);
    void realmSet$id(int id);
    void realmSet$isAdjustText(boolean isAdjustText);
    void realmSet$maxSymbols(int maxSymbols);
    void realmSet$photo(com.garrorix.garrorix.data.model.common.AssetDto photo);
    void realmSet$placeholder(com.garrorix.garrorix.data.model.common.localization.TextWithLocalization placeholder);
    void realmSet$placeholderColor(String placeholderColor);
    void realmSet$position(int position);
    void realmSet$rotate(int rotate);
    void realmSet$text(com.garrorix.garrorix.data.model.common.localization.TextWithLocalization text);
    void realmSet$textCursorPosition(Integer textCursorPosition);
    void realmSet$textImageSize(com.garrorix.garrorix.data.model.common.item.RectDto textImageSize);
    void realmSet$type(Integer type);
}
