/*
 * Retrofit interface for uploads: request a stage for an avatar or for a named file of a given
 * type, PUT the file bytes to a caller-supplied URL, or resurrect an earlier upload by id. The PUT
 * sets the S3 x-amz-acl header and returns the raw response, so its status can be checked.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.common.AvatarStage;

import rx.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface StageApiService {

	@GET("/api/v2/uploads/create-avatar-stage")
	Observable<AvatarStage> getAvatarStage();

	@GET("/api/v2/uploads/create-stage/{type}/{name}")
	Observable<AvatarStage> getStage(@Path("type") String type, @Path("name") String fileName);

	@PUT
	Observable<Response<ResponseBody>> uploadImage(@Url String stageUrl, @Body RequestBody file, @Header("x-amz-acl") String xAmzAcl);

	@GET("api/v2/uploads/resurrect/{uploadId}")
	Observable<AvatarStage> resurrect(@Path("uploadId") int uploadId);
}
