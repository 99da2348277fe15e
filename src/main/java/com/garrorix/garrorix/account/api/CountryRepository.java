/*
 * Declares a lookup of one country by id through an rx Observable.
 */
package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.address.Country;

import rx.Observable;

public interface CountryRepository {
    Observable<Country> getCountry(int countryId);
}
