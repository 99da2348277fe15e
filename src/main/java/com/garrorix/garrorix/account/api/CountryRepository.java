package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.address.Country;

import i.e_2;

/**
 * Contract for looking up one country by its numeric id.
 */
public interface CountryRepository {
    e_2<Country> getCountry(int countryId);
}
