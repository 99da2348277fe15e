/*
 * Assembles the main OkHttpClient by feeding four Interceptors and a CertificatePinner, each from
 * its own provider, into NetworkModule.provideMainOkHttpClient. The constructor and create() only
 * store the providers. get() resolves all five on every call, in declaration order, and the static
 * method then forwards them to the module and rejects a null client. The four interceptor
 * providers share one type, so only their position tells them apart.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class MainOkHttpClientFactory implements Provider {
    private final NetworkModule module;

    /**
     * All four interceptor providers share the type Provider<Interceptor>, so the compiler cannot
     * catch two of them swapped; each field must receive the provider its name states.
     */
    private final Provider<Interceptor> loggingInterceptorProvider;

    private final Provider<Interceptor> authInterceptorProvider;

    private final Provider<Interceptor> errorResponseInterceptorProvider;

    private final Provider<Interceptor> retryInterceptorProvider;

    private final Provider<CertificatePinner> certificatePinnerProvider;

    /**
     * Positional order is the contract: logging, auth, error response, retry. It must match the
     * parameter order of provideMainOkHttpClient.
     */
    public MainOkHttpClientFactory(NetworkModule module,
                                     Provider<Interceptor> loggingInterceptorProvider,
                                     Provider<Interceptor> authInterceptorProvider,
                                     Provider<Interceptor> errorResponseInterceptorProvider,
                                     Provider<Interceptor> retryInterceptorProvider,
                                     Provider<CertificatePinner> certificatePinnerProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
        this.retryInterceptorProvider = retryInterceptorProvider;
        this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call resolves all five providers anew, left to right, so an unscoped interceptor
        // provider yields fresh interceptors for each client built. If any provider throws, the
        // module is never called.
        return provideMainOkHttpClient(module,
                loggingInterceptorProvider.get(),
                authInterceptorProvider.get(),
                errorResponseInterceptorProvider.get(),
                retryInterceptorProvider.get(),
                certificatePinnerProvider.get());
    }

    /**
     * create() takes the same positional order as the constructor and forwards it unchanged, so an
     * ordering mistake at either entry point reaches the module.
     */
    public static MainOkHttpClientFactory create(NetworkModule module,
                                                   Provider<Interceptor> loggingInterceptorProvider,
                                                   Provider<Interceptor> authInterceptorProvider,
                                                   Provider<Interceptor> errorResponseInterceptorProvider,
                                                   Provider<Interceptor> retryInterceptorProvider,
                                                   Provider<CertificatePinner> certificatePinnerProvider) {
        return new MainOkHttpClientFactory(module,
                loggingInterceptorProvider,
                authInterceptorProvider,
                errorResponseInterceptorProvider,
                retryInterceptorProvider,
                certificatePinnerProvider);
    }

    /**
     * The parameters mirror the module method's order; swapping two Interceptor arguments here or
     * at the call site still compiles.
     */
    public static OkHttpClient provideMainOkHttpClient(NetworkModule instance,
                                                         Interceptor loggingInterceptor,
                                                         Interceptor authInterceptor,
                                                         Interceptor errorResponseInterceptor,
                                                         Interceptor retryInterceptor,
                                                         CertificatePinner certificatePinner) {
        // A null client from the module throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions
                .checkNotNullFromProvides(instance.provideMainOkHttpClient(loggingInterceptor,
                        authInterceptor,
                        errorResponseInterceptor,
                        retryInterceptor,
                        certificatePinner));
    }
}
