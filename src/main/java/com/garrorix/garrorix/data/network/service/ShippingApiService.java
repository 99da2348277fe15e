/*
 * Retrofit interface for shipping data and rates: countries, then states, cities, areas and
 * warehouses narrowed by country or city, plus rate calculations that return an Order. Each
 * request runs only when its Observable is subscribed.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.address.AddressValidationResponse;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.City;
import com.garrorix.garrorix.data.model.address.CountriesResponse;
import com.garrorix.garrorix.data.model.address.State;
import com.garrorix.garrorix.data.model.address.Warehouse;
import com.garrorix.garrorix.data.model.order.Order;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShippingApiService {

    @GET("api/v3/shipping/countries")
    Observable<CountriesResponse> getCountries();

    @GET("api/v3/shipping/states/{countryId}")
    Observable<List<State>> getStates(@Path("countryId") int countryId);

    /**
     * The boolean fills a path segment through its string form; for example country 5 with
     * warehouse true gives api/v3/shipping/cities/5/true.
     */
    @GET("api/v3/shipping/cities/{countryId}/{warehouse}")
    Observable<List<City>> getCities(@Path("countryId") int countryId, @Path("warehouse") boolean warehouse);

    @GET("api/v3/shipping/areas/{countryId}")
    Observable<List<Area>> getAreas(@Path("countryId") int countryId);

    /**
     * Overload that narrows areas to one city by adding it as an extra path segment.
     */
    @GET("api/v3/shipping/areas/{countryId}/{cityId}")
    Observable<List<Area>> getAreas(@Path("countryId") int countryId, @Path("cityId") int cityId);

    @POST("api/v3/shipping/validate-address")
    Observable<AddressValidationResponse> validateAddress();

    @GET(" api/v3/shipping/warehouses/{cityId}")
    Observable<List<Warehouse>> getWarehouses(@Path("cityId") int cityId);

    /**
     * Calculates the rate for an existing order and payment type; the overload below takes only
     * the payment type and uses the payment-link path.
     */
    @POST("api/v5/shipping/calculate-rate/{order_id}/{payment_type}")
    Observable<Order> calculateRate(@Path("order_id") int orderId, @Path("payment_type") int paymentType);

    @POST("api/v5/shipping/payment-link/calculate-rate/{paymentType}/")
    Observable<Order> calculateRate(@Path("paymentType") int paymentType);

}
