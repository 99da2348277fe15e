package com.garrorix.garrorix.account.session;

import com.garrorix.garrorix.account.api.CountryRepository;
import com.garrorix.garrorix.data.model.address.CountriesResponse;
import com.garrorix.garrorix.data.model.address.Country;

import javax.inject.Inject;

import i.e_2;

/**
 * Holds one countries response in memory. Until setCountriesResponse runs, the source completes
 * without emitting.
 */
public class LocalCountryRepository implements CountryRepository {
    private CountriesResponse countriesResponse;

    /**
     * Every instance built through this constructor starts with no response stored.
     */
    @Inject
    public LocalCountryRepository(){}

    private void emitCountriesResponse(i.k subscriber){
        if (countriesResponse != null){
            subscriber.onNext(countriesResponse);
        }

        subscriber.onCompleted();
    }

    public e_2<CountriesResponse> getCountriesResponse(){
        return e_2.i(subscriber -> emitCountriesResponse(subscriber));
    }

    public void setCountriesResponse(CountriesResponse countriesResponse) {
      this.countriesResponse = countriesResponse;
    }

    @Override
    public e_2<Country> getCountry(int countryId) {
        return null;
    }
}
