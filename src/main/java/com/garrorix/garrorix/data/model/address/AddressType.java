/*
 * Lists address kinds: None, International and seven specific countries.
 */
package com.garrorix.garrorix.data.model.address;

public enum AddressType
{
    None,
    International,
    Kuwait,
    SaudiArabia,
    Bahrain,
    Qatar,
    Oman,
    UnitedArabEmirates,
    Ukraine
}
