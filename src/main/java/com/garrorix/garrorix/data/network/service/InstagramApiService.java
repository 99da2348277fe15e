/*
 * Retrofit interface for Instagram media: list the account's media, expand one album's children,
 * and follow a paging URL. The first two send the token as the access_token query parameter after
 * the fixed fields list.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.instagram.InstagramDataItemResponse;
import com.garrorix.garrorix.data.model.instagram.InstagramDataResponse;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InstagramApiService {

    @GET("me/media?fields=media_url,media_type,timestamp,id,permalink,children")
    Observable<InstagramDataResponse> getPhotos(@Query("access_token")String token);

    @GET("{media-id}?fields=media_url,media_type,timestamp,id,permalink,children")
    Observable<InstagramDataItemResponse> getAlbumPhotos(@Path("media-id")String mediaId, @Query("access_token")String token);

    /**
     * The URL is requested exactly as given, with no access_token added by this method.
     */
    @GET
    Observable<InstagramDataResponse> getPhotosNextUrl(@Url String url);
}
