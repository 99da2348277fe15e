package com.garrorix.garrorix.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);

        int tryCount = 0;
        // Up to three more attempts follow the first call. An attempt that throws is logged and
        // counted, and the first one that returns ends the loop.
        while (tryCount < 3) {
            try {
                timber.log.Timber.w("Retry request %s", chain.request().toString());
                proceed = chain.proceed(request);
                return proceed;
            } catch (Exception e) {
                timber.log.Timber.e(e);
                tryCount++;
            }
        }
        return proceed;
    }
}
