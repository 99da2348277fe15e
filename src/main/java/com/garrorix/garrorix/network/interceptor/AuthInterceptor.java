/*
 * Adds client headers to each outgoing OkHttp request, including the UI language and, when a
 * stored user has a token, that token, then passes the rebuilt request down the chain.
 */
package com.garrorix.garrorix.network.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.model.common.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    private final UserLocalDataSource userLocalDataSource;

    public AuthInterceptor(UserLocalDataSource userLocalDataSource) {
        this.userLocalDataSource = userLocalDataSource;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        // addHeader appends, so a header of the same name already on the original request stays
        // alongside this one.
        builder.addHeader("user-agent", "exampleapp");
        builder.addHeader("android-app-version", "2.6.1");

        // language
        String uiLanguage = LocaleUtils.getLanguageNumeral();
        timber.log.Timber.d("intercept: ui_language : %s", uiLanguage);
        builder.addHeader("ui_language", uiLanguage);

        // ADD TOKEN
        User user = userLocalDataSource.getUser();

        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            String token = user.getToken();
            builder.addHeader("token", token);
        }

        // Only requests whose host name contains amazon get the extra empty Content-Type header.
        if (original.url().host().contains("amazon")){
            timber.log.Timber.d("intercept: url : %s", original.url().host());
            builder.addHeader("Content-Type", "");
        }

        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }
}
