/*
 * Wires the app's HTTP stack for Dagger in layers: interceptors feed three OkHttpClient variants,
 * clients feed four Retrofit instances, and each API service interface is created from one
 * Retrofit, every link matched by @Named strings. The main and binary clients both pin
 * certificates, authenticate, retry and allow two minutes per timeout; only main adds
 * error-response handling, and the INSTA client has just optional logging. No binding carries a
 * scope, so each injection rebuilds its Retrofit, client and interceptors.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.garrorix.garrorix.DebugFlags;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.network.service.AssetsDownloadingService;
import com.garrorix.garrorix.data.network.service.CategoryItemsApiService;
import com.garrorix.garrorix.data.network.service.HeroBannerApiService;
import com.garrorix.garrorix.data.network.service.InstagramApiService;
import com.garrorix.garrorix.data.network.service.InstagramTokenApiService;
import com.garrorix.garrorix.data.network.service.OrderApiService;
import com.garrorix.garrorix.data.network.service.ShippingApiService;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.data.network.service.UserApiService;
import com.garrorix.garrorix.network.interceptor.AuthInterceptor;
import com.garrorix.garrorix.network.interceptor.ErrorResponseInterceptor;
import com.garrorix.garrorix.network.interceptor.RetryInterceptor;
import com.garrorix.garrorix.util.NetworkHelper;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module containing all networking dependencies (retrofit, okhttp etc)
 */
@Module
public class NetworkModule {

    // region: constants
    // The named API host: the default of the api_base_url setting and the host the pins are for.
    private static final String BASE_URL = "https://api.photoprint.example";

    // region: Qualifiers
    private static final String QUALIFIER_LOGGING_INTERCEPTOR = "loggingInterceptor";
    private static final String QUALIFIER_ERROR_RESPONSE_INTERCEPTOR = "errorResponseInterceptor";
    private static final String QUALIFIER_RETRY_INTERCEPTOR = "retryInterceptor";
    private static final String QUALIFIER_AUTH_INTERCEPTOR = "authInterceptor";

    private static final String QUALIFIER_CLIENT_MAIN = "MAIN_OKHTTP_CLIENT";
    private static final String QUALIFIER_CLIENT_BINARY = "BINARY_OKHTTP_CLIENT";
    private static final String QUALIFIER_CLIENT_INSTA = "INSTAGRAM_OKHTTP_CLIENT";

    /**
     * Both insta Retrofit names are backed by the same INSTA client and differ only in base
     * address.
     */
    private static final String QUALIFIER_RETROFIT_MAIN = "MAIN_RETROFIT_CLIENT";
    private static final String QUALIFIER_RETROFIT_BINARY = "BINARY_RETROFIT_CLIENT";
    private static final String QUALIFIER_RETROFIT_INSTA = "INSTAGRAM_RETROFIT_CLIENT";
    private static final String QUALIFIER_RETROFIT_INSTA_TOKEN = "INSTAGRAM_RETROFIT_CLIENT_GET_USER_TOKEN";
    // endregion
    // endregion

    private final Context context;

    /**
     * The context is used only when looking up Retrofit base addresses.
     */
    public NetworkModule(Context context) {
        this.context = context;
    }

    // region: Api Service
    @Provides
    AssetsDownloadingService provideAssetsDownloadingService(@Named(QUALIFIER_RETROFIT_BINARY) Retrofit retrofit) {
        // Uses the binary Retrofit, whose client has the same auth, retry and pinning as the main
        // one but no error-response interceptor.
        return retrofit.create(AssetsDownloadingService.class);
    }

    /**
     * This and the main-Retrofit services below share one client setup, including the
     * error-response interceptor.
     */
    @Provides
    CategoryItemsApiService provideCategoryItemsApiService(@Named(QUALIFIER_RETROFIT_MAIN) Retrofit retrofit) {
        return retrofit.create(CategoryItemsApiService.class);
    }

    @Provides
    HeroBannerApiService provideHeroBannerApiService(@Named(QUALIFIER_RETROFIT_MAIN) Retrofit retrofit) {
        return retrofit.create(HeroBannerApiService.class);
    }

    @Provides
    InstagramApiService provideInstagramApiService(@Named(QUALIFIER_RETROFIT_INSTA) Retrofit retrofit) {
        // This Retrofit targets the instagram_api_url address (graph.instagram.com), and its client
        // has no auth interceptor and no certificate pins.
        return retrofit.create(InstagramApiService.class);
    }

    @Provides
    InstagramTokenApiService provideInstagramTokenApiService(@Named(QUALIFIER_RETROFIT_INSTA_TOKEN) Retrofit retrofit) {
        // Shares the INSTA OkHttpClient with the service above but is built on a Retrofit pointing
        // at the instagram_auth_url address.
        return retrofit.create(InstagramTokenApiService.class);
    }

    @Provides
    OrderApiService provideOrderApiService(@Named(QUALIFIER_RETROFIT_MAIN) Retrofit retrofit) {
        return retrofit.create(OrderApiService.class);
    }

    @Provides
    ShippingApiService provideShippingApiService(@Named(QUALIFIER_RETROFIT_MAIN) Retrofit retrofit) {
        return retrofit.create(ShippingApiService.class);
    }

    @Provides
    StageApiService provideStageApiService(@Named(QUALIFIER_RETROFIT_MAIN) Retrofit retrofit) {
        return retrofit.create(StageApiService.class);
    }

    @Provides
    UserApiService provideUserApiService(@Named(QUALIFIER_RETROFIT_MAIN) Retrofit retrofit) {
        return retrofit.create(UserApiService.class);
    }
    // endregion


    // region: Interceptors
    @Provides
    @Named(QUALIFIER_AUTH_INTERCEPTOR)
    Interceptor provideAuthInterceptor(UserLocalDataSource dataSource) {
        // Each call creates a new AuthInterceptor around the injected UserLocalDataSource.
        return new AuthInterceptor(dataSource);
    }

    @Provides
    @Named(QUALIFIER_ERROR_RESPONSE_INTERCEPTOR)
    Interceptor provideErrorResponseInterceptor() {
        return new ErrorResponseInterceptor();
    }

    @Provides
    @Named(QUALIFIER_LOGGING_INTERCEPTOR)
    Interceptor provideLoggingInterceptor() {
        // set your desired log level
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs headers and full bodies of requests and responses; every client attaches it
        // only when DebugFlags.debugEnabled is set.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY); // BODY
        return logging;
    }

    @Provides
    @Named(QUALIFIER_RETRY_INTERCEPTOR)
    Interceptor provideRetryInterceptor() {
        // Like the other interceptor providers, returns a new instance per injection since nothing
        // is scoped.
        return new RetryInterceptor();
    }
    // endregion


    // region: Clients
    @Provides
    @Named(QUALIFIER_CLIENT_BINARY)
    OkHttpClient provideBinaryOkHttpClient(@Named(QUALIFIER_LOGGING_INTERCEPTOR) Interceptor loggingInterceptor,
                                           @Named(QUALIFIER_AUTH_INTERCEPTOR) Interceptor authInterceptor,
                                           @Named(QUALIFIER_RETRY_INTERCEPTOR) Interceptor retryInterceptor,
                                           CertificatePinner certificatePinner) {
        // Differs from the main client only in leaving out the error-response interceptor.
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Added first, logging is the outermost application interceptor: it records the request
        // before auth and retry see it and the response after they return.
        if (DebugFlags.debugEnabled) {
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        // Each two-minute limit applies separately, to connecting, to each socket read and to each
        // write, not to the whole call.
        clientBuilder.connectTimeout(2, TimeUnit.MINUTES);
        clientBuilder.readTimeout(2, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(2, TimeUnit.MINUTES);

        // OkHttp checks pins only for hosts named in the pinner; a connection to a pinned host
        // whose chain matches none of its pins fails with SSLPeerUnverifiedException.
        clientBuilder.certificatePinner(certificatePinner);

        // Runs before build() so whatever it sets on the builder is part of the client.
        NetworkHelper.enableTls12OnOldVersions(clientBuilder);

        // Auth is added before retry, so retry sits inside it: any repeat retry makes reuses the
        // request as auth passed it, without running auth again.
        clientBuilder.addInterceptor(authInterceptor);
        clientBuilder.addInterceptor(retryInterceptor);
        return clientBuilder.build();
    }

    @Provides
    @Named(QUALIFIER_CLIENT_MAIN)
    OkHttpClient provideMainOkHttpClient(@Named(QUALIFIER_LOGGING_INTERCEPTOR) Interceptor loggingInterceptor,
                                         @Named(QUALIFIER_AUTH_INTERCEPTOR) Interceptor authInterceptor,
                                         @Named(QUALIFIER_ERROR_RESPONSE_INTERCEPTOR) Interceptor errorResponseInterceptor,
                                         @Named(QUALIFIER_RETRY_INTERCEPTOR) Interceptor retryInterceptor,
                                         CertificatePinner certificatePinner) {
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (DebugFlags.debugEnabled) {
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        clientBuilder.connectTimeout(2, TimeUnit.MINUTES);
        clientBuilder.readTimeout(2, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(2, TimeUnit.MINUTES);

        clientBuilder.certificatePinner(certificatePinner);

        NetworkHelper.enableTls12OnOldVersions(clientBuilder);

        clientBuilder.addInterceptor(authInterceptor);
        // Between auth and retry, the error-response interceptor sees each response only after
        // retry has returned it and before auth does.
        clientBuilder.addInterceptor(errorResponseInterceptor);
        clientBuilder.addInterceptor(retryInterceptor);

        return clientBuilder.build();
    }

    /**
     * Sets no timeouts, so OkHttp's 10-second connect, read and write defaults apply.
     */
    @Provides
    @Named(QUALIFIER_CLIENT_INSTA)
    OkHttpClient provideInstagramOkHttpClient(@Named(QUALIFIER_LOGGING_INTERCEPTOR) Interceptor loggingInterceptor) {
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (DebugFlags.debugEnabled) {
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        NetworkHelper.enableTls12OnOldVersions(clientBuilder);
        return clientBuilder.build();
    }
    // endregion


    // region: Retrofits
    @Provides
    @Named(QUALIFIER_RETROFIT_BINARY)
    Retrofit provideBinaryRetrofit(Gson gson,
                                   @Named(QUALIFIER_CLIENT_BINARY) OkHttpClient okHttpClient) {
        // Reads the same resource and key as the main Retrofit, so both share a base address and
        // differ only in their OkHttpClient.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(NetworkHelper.getAddress(context, R.string.api_base_url, "garrorix.api.url"))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(QUALIFIER_RETROFIT_MAIN)
    Retrofit provideMainRetrofit(Gson gson,
                                 @Named(QUALIFIER_CLIENT_MAIN) OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(NetworkHelper.getAddress(context, R.string.api_base_url, "garrorix.api.url"))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(QUALIFIER_RETROFIT_INSTA)
    Retrofit provideInstagramRetrofit(Gson gson,
                                      @Named(QUALIFIER_CLIENT_INSTA) OkHttpClient okHttpClient) {
        // Built on the INSTA client, so retry and error-response handling are absent and timeouts
        // are OkHttp's defaults.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(NetworkHelper.getAddress(context, R.string.instagram_api_url, "garrorix.instagram.api.url"))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(QUALIFIER_RETROFIT_INSTA_TOKEN)
    Retrofit provideInstagramTokenRetrofit(Gson gson,
                                      @Named(QUALIFIER_CLIENT_INSTA) OkHttpClient okHttpClient) {
        // Because nothing is scoped, this and the Retrofit above each trigger their own call to
        // provideInstagramOkHttpClient, so they do not share a client instance.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(NetworkHelper.getAddress(context, R.string.instagram_auth_url, "garrorix.instagram.auth.url"))
                .client(okHttpClient)
                .build();
    }
    // endregion


    // region: Misc
    @Provides
    Gson provideGson() {
        // Every Retrofit here takes its Gson converter from this binding, so changing it changes
        // JSON mapping for all four.
        return NetworkHelper.createGson();
    }

    @Provides
    CertificatePinner provideCertificatePinner() {
        String host = BASE_URL.split("//")[1];
        // The chain is accepted when any one of the four pins matches a certificate in it, which
        // lets several keys stay valid together.
        return new CertificatePinner.Builder()
                .add(host, "sha256/iary4F3bc7/uk34j+QDLCUPkJXa3l8lI5JUUf1YYMVk=")
                .add(host, "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
                .add(host, "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .add(host, "sha256/lDaDXSoa5RUBky4ULyT40+XvYRZTLRBKTrEbM1diU5g=")
                .build();
    }
    // endregion
}
