/*
 * Reads and writes the chosen language code under LANGUAGE_KEY in the private USER_PREFS file;
 * getLanguage returns an empty string when nothing is stored.
 */
package com.garrorix.garrorix.data.manager.country;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class LocalePreferences {

    private SharedPreferences preferences;

    LocalePreferences(Context context) {
        this.preferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    String getLanguage() {
        return preferences.getString("LANGUAGE_KEY", "");
    }

    @SuppressLint("ApplySharedPref")
    void setLanguage(String language) {
        // commit() writes synchronously, so a fresh LocalePreferences created by setLocale
        // afterwards reads the new code; putting null removes the key.
        preferences.edit().putString("LANGUAGE_KEY", language).commit();
    }
}
