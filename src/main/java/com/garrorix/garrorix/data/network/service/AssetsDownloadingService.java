/*
 * Retrofit interface that fetches an arbitrary absolute URL and returns the raw response, with
 * status and body left unconverted.
 */
package com.garrorix.garrorix.data.network.service;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AssetsDownloadingService {
	@GET
	Observable<Response<ResponseBody>> downloadAsset(@Url String url);
}
