/*
 * Declares a Retrofit call that form-posts the client id, secret, grant type, redirect URI and
 * code to access_token, and emits the parsed token response as an Rx Observable.
 */
package com.garrorix.garrorix.data.network.service

import com.garrorix.garrorix.data.model.instagram.InstagramAccessTokenResponse
import rx.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InstagramTokenApiService {
    // TOKEN - POST
    @FormUrlEncoded
    @POST("access_token")
    fun getInstagramUserToken(
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("code") code: String
    ): Observable<InstagramAccessTokenResponse>
}
