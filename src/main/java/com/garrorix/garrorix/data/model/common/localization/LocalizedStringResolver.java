/*
 * Maps a language code to one of a MultiLangString's per-language getters and returns that text,
 * falling back to English.
 */
package com.garrorix.garrorix.data.model.common.localization;

import android.text.TextUtils;

public final class LocalizedStringResolver {

  /**
   * A Java string switch throws NullPointerException on a null language, so callers must pass a
   * non-null code.
   */
  public static String localize(MultiLangString multiLang, String language) {
    String localizedString;
    switch (language) {
      case "uk":
        localizedString = multiLang.getUk();
        break;
      case "ru":
        localizedString = multiLang.getRu();
        break;
      // Japanese is chosen by the code "ja" and read from getJp; passing "jp" matches no case and
      // yields English.
      case "ja":
        localizedString = multiLang.getJp();
        break;
      case "tr":
        localizedString = multiLang.getTr();
        break;
      case "ar":
        localizedString = multiLang.getAr();
        break;
      case "es":
        localizedString = multiLang.getEs();
        break;
      case "fr":
        localizedString = multiLang.getFr();
        break;
      case "it":
        localizedString = multiLang.getIt();
        break;
      case "de":
        localizedString = multiLang.getDe();
        break;
      case "en":
      default:
        localizedString = multiLang.getEn();
        break;
    }
    // Fall back to English when there is no text for the requested language
    if (TextUtils.isEmpty(localizedString)) {
      // If English is also null or empty, that value is returned as is.
      localizedString = multiLang.getEn();
    }
    return localizedString;
  }
}
