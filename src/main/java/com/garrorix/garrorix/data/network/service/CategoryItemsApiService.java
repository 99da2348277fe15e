/*
 * Retrofit interface for the catalogue: design documents for one item, items by category,
 * categories with their items for a country, and items looked up by a posted list of ids. Each
 * call returns an RxJava Observable that runs the request when subscribed.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.cart.ItemsIds;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.item.themes.DesignDto;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CategoryItemsApiService {

    @GET("api/v1/design/{itemId}")
    Observable<DesignDto> getDesign(@Path("itemId") int itemId);

    /**
     * Overload that adds the country id as a second path segment; Retrofit accepts the shared name
     * because the signatures differ.
     */
    @GET("api/v1/design/{itemId}/{countryId}")
    Observable<DesignDto> getDesign(@Path("itemId") int itemId, @Path("countryId") int countryId);
    @GET("api/v2/items/{category_id}")
    Observable<List<Item>> getItemsObservable(@Path("category_id") int categoryId);

    @GET("api/v2/categories/items/{countryId}")
    Observable<CategoriesAndItemsContainer> getCategoriesAndItemsObservable(@Path("countryId") int countryId);

    @POST("api/v2/items/by-ids")
    Observable<List<Item>> getItemsByIdsObservable(@Body ItemsIds items);

}
