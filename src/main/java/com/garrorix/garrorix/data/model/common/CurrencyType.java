package com.garrorix.garrorix.data.model.common;

/**
 * Gson maps these constants by name, so renaming a constant changes which code it matches.
 */
public enum CurrencyType {
    KWD, // Kuwait dinar
    AED, // United Arab Emirates dirham
    USD, // United States dollar
    GBP, // Pound sterling
    EUR, // Euro
    SAR, // Saudi Arabia Riyal
    BHD, // Bahraini Dinar
    QAR, // Qatari Rial
    OMR, // Omani Rial
    UAH, // Hryvnia
    RUB, // Russian Ruble
    YEN,
    TRY
}
