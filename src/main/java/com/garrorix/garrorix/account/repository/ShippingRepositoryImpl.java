/*
 * Serves shipping lookup data (countries, states, cities, areas and warehouses) as RxJava 1
 * observables from ShippingApiService. Only the country list is cached: getCountries reads
 * LocalCountryRepository first and falls back to the network, storing the network reply for later
 * calls, and getCountry picks one country out of that list. All other lookups go straight to the
 * service on each call.
 */
package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.account.api.CountryRepository;
import com.garrorix.garrorix.account.session.LocalCountryRepository;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.City;
import com.garrorix.garrorix.data.model.address.CountriesResponse;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.address.State;
import com.garrorix.garrorix.data.model.address.Warehouse;
import com.garrorix.garrorix.data.network.service.ShippingApiService;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class ShippingRepositoryImpl implements CountryRepository {
    private ShippingApiService shippingApiService;
    private LocalCountryRepository countriesCache;

    @Inject
    public ShippingRepositoryImpl(ShippingApiService shippingApiService, LocalCountryRepository countriesCache) {
        this.shippingApiService = shippingApiService;
        this.countriesCache = countriesCache;
    }

    private void cacheCountries(CountriesResponse countriesResponse) {
        countriesCache.setCountriesResponse(countriesResponse);
    }

    @Override
    public Observable<Country> getCountry(int id) {
        // first() errors when no country has the id, and onErrorResumeNext turns that into a
        // single null; because it sits inside flatMap, errors from loading the list itself still
        // reach the subscriber. Example: asking for id 7 when no country has it emits null.
        return getCountries().flatMap(response -> {
           return Observable.from(response.getCountries())
                   .filter(country -> id == country.getId())
                   .first()
                   .onErrorResumeNext(Observable.just(null));
        });
    }

    public Observable<List<Area>> getAreasByCountry(int countryId) {
        return shippingApiService.getAreas(countryId);
    }

    public Observable<List<Area>> getAreasByCountryAndState(int countryId, int stateId) {
        return shippingApiService.getAreas(countryId, stateId);
    }

    public Observable<List<City>> getCities(int countryId) {
        // Requests cities with the areas flag set to false.
        return getCitiesWithFlag(countryId, false);
    }

    public Observable<List<City>> getCitiesWithFlag(int countryId, boolean areas) {
        return shippingApiService.getCities(countryId, areas);
    }

    public Observable<CountriesResponse> getCountries() {
        // concat subscribes to the network call only after the cache observable completes without
        // emitting, and first() takes the first response and unsubscribes, so a cached response
        // avoids the request. If both complete empty, first() fails with NoSuchElementException.
        return Observable.concat(countriesCache.getCountriesResponse(), shippingApiService.getCountries().doOnNext(this::cacheCountries))
                .first();
    }

    public Observable<List<State>> getStates(int countryId) {
        return shippingApiService.getStates(countryId);
    }

    public Observable<List<Warehouse>> getWarehouses(int countryId) {
        return shippingApiService.getWarehouses(countryId);
    }
}
