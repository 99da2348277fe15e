/*
 * Lists user languages as lowercase two-letter code constants.
 */
package com.garrorix.garrorix.data.model.common;

public enum UserLanguage {
    en,
    ar,
    uk,
    ru,
    ja,
    es,
    tr,
    fr,
    de,
    it
}
