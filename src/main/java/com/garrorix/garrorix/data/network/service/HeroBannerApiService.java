/*
 * Fetches hero banners for a version and country; the leading slash resolves the path from the
 * host root rather than from the base URL's path.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.common.HeroBannerDto;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HeroBannerApiService {

    @GET("/api/v4/heroes/{version}/{countryID}")
    Observable<HeroBannerDto> getHeroes(@Path("version")int version,@Path("countryID")int countryId);
}
