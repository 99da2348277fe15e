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
        Response proceed;
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }

        int tryCount = 0;
        // Up to three more attempts follow a first call that throws. An attempt that throws is logged and
        // counted, and the first one that returns ends the loop; the outcome of the last attempt is passed on.
        while (tryCount < 2) {
            try {
                timber.log.Timber.w("Retry request %s", chain.request().toString());
                proceed = chain.proceed(request);
                return proceed;
            } catch (Exception e) {
                timber.log.Timber.e(e);
                tryCount++;
            }
        }
        timber.log.Timber.w("Retry request %s", chain.request().toString());
        return chain.proceed(request);
    }
}
