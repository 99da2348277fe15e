/*
 * Rewrites responses whose body text signals an error to status 400, keeping the body available
 * for later readers.
 */
package com.garrorix.garrorix.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        ResponseBody responseBody = originalResponse.body();
        // string() consumes the body, so a new body is built from the same text and media type
        // below.
        String bodyString = responseBody.string();
        MediaType mediaType = responseBody.contentType();
        timber.log.Timber.d(bodyString);

        Response.Builder responseBuilder = originalResponse.newBuilder().body(ResponseBody.create(mediaType, bodyString));

        // Example: a body containing "Errors":null keeps its code, while one containing
        // "Errors":["x"] is changed to 400.
        if (!TextUtils.isEmpty(bodyString) && bodyString.contains("Error") && !bodyString.contains("\"Errors\":null")) {
            timber.log.Timber.d("intercept: error");
            responseBuilder.code(400);
        }

        return responseBuilder.build();
    }
}
