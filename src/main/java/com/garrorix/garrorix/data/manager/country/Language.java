/*
 * Enumerates the interface languages, each pairing a label string resource, a name written in that
 * language and a short code that LocaleManager stores and maps back to a constant.
 */
package com.garrorix.garrorix.data.manager.country;

import androidx.annotation.StringRes;

import com.garrorix.garrorix.R;

public enum Language {
    ENGLISH(R.string.language_english, "English", "en"),
    ARABIC(R.string.language_arabic, "العربية", "ar"),
    UKRAINIAN(R.string.language_ukrainian, "Українська", "uk"),
    RUSSIAN(R.string.language_russian, "Русский", "ru"),
    JAPAN(0, "", ""),
    SPANISH(R.string.language_spanish, "Español", "es"),
    TURKISH(0, "", ""),
    FRENCH(R.string.language_french, "Français", "fr"),
    GERMAN(R.string.language_german, "Deutsch", "de"),
    ITALIAN(R.string.language_italian, "Italiano", "it");

    /**
     * Resource id for the language's label; several constants hold 0 here rather than a real
     * resource.
     */
    @StringRes
    int labelRes;
    String displayName;
    /**
     * The code is what LocalePreferences stores and what LocaleManager.getLanguage switches on, so
     * it must match those case labels exactly.
     */
    String code;

    Language(@StringRes int labelRes, String displayName, String code) {
        this.labelRes = labelRes;
        this.displayName = displayName;
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }

    public String getDisplayName() {
        return displayName;
    }
}
