/*
 * Locale and display helpers: device and supported language lookup, a language-to-digit mapping,
 * layout direction, dp to pixel conversion, and resolving a string resource in a chosen locale.
 * Language decisions come from Locale.getDefault() through getDeviceLanguage, not from a Context,
 * except for isRtl and getStringInLocale. getSupportedLanguage narrows the device language to the
 * supportedLanguages list with "en" as fallback, and getLanguageNumeral and getSupportedLocale
 * build on it.
 */
package com.garrorix.garrorix.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

public class LocaleUtils {
    private static final char[] hexDigits = "0123456789abcdef".toCharArray();
    /**
     * Used by getSupportedLanguage to decide whether the device language is kept or replaced by
     * "en".
     */
    public static final String[] supportedLanguages = {"ar", "en", "uk", "ru", "ja", "es", "tr", "fr", "de", "it"};

    public static int dpToPx(int dp, Context context) {
        // The float result is truncated, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the first configuration whose id matches, otherwise the first list element, so the
     * list must not be empty or get(0) throws.
     */
    public static TemplateConfiguration findConfigurationById(int configId, List<TemplateConfiguration> configurations) {
        for (TemplateConfiguration templateConfiguration : configurations) {
            if (configId == templateConfiguration.getId()) {
                return templateConfiguration;
            }
        }
        return configurations.get(0);
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // Maps the supported language to its numeric code; "0" for anything else.
    public static String getLanguageNumeral() {
        // The language is already narrowed to the supported list, so an unsupported device
        // language arrives here as "en".
        String lang = getSupportedLanguage();
        // 65535 matches no case in the second switch, so any language not set below ends in the
        // default branch.
        char index = 65535;
        // Switching on hashCode and then checking equals guards against two strings sharing a
        // hash.
        switch (lang.hashCode()) {
            case 3121:
                if (lang.equals("ar")) {
                    index = 0;
                    break;
                }
                break;
            case 3201:
                if (lang.equals("de")) {
                    index = 7;
                    break;
                }
                break;
            case 3241:
                if (lang.equals("en")) {
                    index = '\t';
                    break;
                }
                break;
            case 3246:
                if (lang.equals("es")) {
                    index = 4;
                    break;
                }
                break;
            case 3276:
                if (lang.equals("fr")) {
                    index = 6;
                    break;
                }
                break;
            case 3371:
                if (lang.equals("it")) {
                    index = '\b';
                    break;
                }
                break;
            case 3383:
                if (lang.equals("ja")) {
                    index = 3;
                    break;
                }
                break;
            case 3651:
                if (lang.equals("ru")) {
                    index = 2;
                    break;
                }
                break;
            case 3710:
                if (lang.equals("tr")) {
                    index = 5;
                    break;
                }
                break;
            case 3734:
                if (lang.equals("uk")) {
                    index = 1;
                    break;
                }
                break;
        }
        // Tracing the cases: ar gives "1", uk "2", ru "3", ja "4", es "5", tr "6", fr "7", de "8",
        // it "9"; en sets index 9, which has no case, so en and every fallback to it return "0".
        switch (index) {
            case 0:
                return "1";
            case 1:
                return "2";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "5";
            case 5:
                return "6";
            case 6:
                return "7";
            case 7:
                return "8";
            case '\b':
                return "9";
            default:
                return "0";
        }
    }

    public static int getEmptyStringFormat(Context context, String flagCode, int stub) {
        return R.string.empty;
    }

    /**
     * Uses contains, not equals, so any device language code containing "ar" maps to "ar";
     * everything else maps to "en".
     */
    public static String getLayoutLanguage() {
        String deviceLang = getDeviceLanguage();
        return deviceLang.contains("ar") ? "ar" : "en";
    }

    public static String getSupportedLanguage() {
        String deviceLanguage = getDeviceLanguage();
        // For example "de" is kept, while a device language not in the list returns "en".
        return !ArrayUtils.contains(supportedLanguages, deviceLanguage) ? "en" : deviceLanguage;
    }

    public static Locale getSupportedLocale() {
        return new Locale(getSupportedLanguage());
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Arabic layout puts the drawable on the left, every other language on the right; the choice
     * follows the device language, not the view's layout direction.
     */
    public static void setLocalizedDrawable(TextView textView, Drawable drawable) {
        char c;
        String language = getLayoutLanguage();
        switch (language.hashCode()) {
            case 3121:
                if (language.equals("ar")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 3241:
                if (language.equals("en")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            default:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
        }
    }

    public static String getStringInLocale(Context context, int resId, String locale) {
        // The configuration is copied so the context's own configuration is not changed by
        // setLocale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale alterLocale = new Locale(locale);
        configuration.setLocale(alterLocale);
        // A configuration context is created so the resource resolves in the requested locale
        // rather than the current one.
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }
}
