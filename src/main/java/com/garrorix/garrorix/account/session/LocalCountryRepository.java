/*
 * Keeps one CountriesResponse in memory; getCountriesResponse returns an Observable that, on each
 * subscription, emits the value stored at that moment if set and then completes.
 */
package com.garrorix.garrorix.account.session;

import com.garrorix.garrorix.account.api.CountryRepository;
import com.garrorix.garrorix.data.model.address.CountriesResponse;
import com.garrorix.garrorix.data.model.address.Country;

import javax.inject.Inject;

import rx.Observable;

public class LocalCountryRepository implements CountryRepository {
    private CountriesResponse countriesResponse;

    @Inject
    public LocalCountryRepository(){}

    private void emitCountriesResponse(rx.Subscriber subscriber){
        // A null response completes without emitting, so subscribers see an empty stream rather
        // than a null item.
        if (countriesResponse != null){
            subscriber.onNext(countriesResponse);
        }

        subscriber.onCompleted();
    }

    public Observable<CountriesResponse> getCountriesResponse(){
        return Observable.create(subscriber -> emitCountriesResponse(subscriber));
    }

    public void setCountriesResponse(CountriesResponse countriesResponse) {
      this.countriesResponse = countriesResponse;
    }

    @Override
    public Observable<Country> getCountry(int countryId) {
        return null;
    }
}
