/*
 * Builds the token Retrofit through NetworkModule.provideInstagramTokenRetrofit, using the same
 * pair of Gson and OkHttpClient providers as its sibling factory but a different module method.
 * get() resolves both providers on every call and hands them to the static method, which calls the
 * module and throws on a null result.
 */
package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InstagramTokenRetrofitFactory implements Provider {
    private final NetworkModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    public InstagramTokenRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
                                   Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Both dependencies are fetched fresh on each call, Gson first and then the client, so any
        // reuse comes from the providers themselves.
        return provideInstagramTokenRetrofit(module, gsonProvider.get(), clientProvider.get());
    }

    public static InstagramTokenRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
                                                 Provider<OkHttpClient> clientProvider) {
        return new InstagramTokenRetrofitFactory(module, gsonProvider, clientProvider);
    }

    /**
     * The argument order of Gson and then OkHttpClient matches the module method; the two types
     * differ, so a swap would not compile.
     */
    public static Retrofit provideInstagramTokenRetrofit(NetworkModule instance, Gson gson,
                                                   OkHttpClient client) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramTokenRetrofit(gson, client));
    }
}
