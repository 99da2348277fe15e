package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * All four interceptor inputs share the type Provider<Interceptor>, so the compiler cannot catch
 * them being swapped.
 */
public final class MainOkHttpClientFactory implements Provider {
    private final NetworkModule module;

    private final Provider<Interceptor> firstInterceptorProvider;

    private final Provider<Interceptor> secondInterceptorProvider;

    private final Provider<Interceptor> thirdInterceptorProvider;

    private final Provider<Interceptor> fourthInterceptorProvider;

    private final Provider<CertificatePinner> certificatePinnerProvider;

    /**
     * Positional order is the contract: logging, error-response handling, authentication, token
     * refresh. It must match the parameter order of provideMainOkHttpClient.
     */
    public MainOkHttpClientFactory(NetworkModule module,
                                     Provider<Interceptor> firstInterceptorProvider,
                                     Provider<Interceptor> secondInterceptorProvider,
                                     Provider<Interceptor> thirdInterceptorProvider,
                                     Provider<Interceptor> fourthInterceptorProvider,
                                     Provider<CertificatePinner> certificatePinnerProvider) {
        this.module = module;
        this.firstInterceptorProvider = firstInterceptorProvider;
        this.secondInterceptorProvider = secondInterceptorProvider;
        this.thirdInterceptorProvider = thirdInterceptorProvider;
        this.fourthInterceptorProvider = fourthInterceptorProvider;
        this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public OkHttpClient get() {
        // The four interceptors and the pinner are resolved in this order on each call. A new set
        // goes to the module every time.
        return provideMainOkHttpClient(module,
                firstInterceptorProvider.get(),
                secondInterceptorProvider.get(),
                thirdInterceptorProvider.get(),
                fourthInterceptorProvider.get(),
                certificatePinnerProvider.get());
    }

    public static MainOkHttpClientFactory create(NetworkModule module,
                                                   Provider<Interceptor> firstInterceptorProvider,
                                                   Provider<Interceptor> secondInterceptorProvider,
                                                   Provider<Interceptor> thirdInterceptorProvider,
                                                   Provider<Interceptor> fourthInterceptorProvider,
                                                   Provider<CertificatePinner> certificatePinnerProvider) {
        return new MainOkHttpClientFactory(module,
                firstInterceptorProvider,
                secondInterceptorProvider,
                thirdInterceptorProvider,
                fourthInterceptorProvider,
                certificatePinnerProvider);
    }

    /**
     * Parameter names record which interceptor each slot expects. Keep this order identical to the
     * constructor and to provideMainOkHttpClient when adding or removing one.
     */
    public static OkHttpClient provideMainOkHttpClient(NetworkModule instance,
                                                         Interceptor httpLoggingInterceptor,
                                                         Interceptor errorResponseHandlerInterceptor,
                                                         Interceptor authenticationInterceptor,
                                                         Interceptor tokenRefreshInterceptor,
                                                         CertificatePinner certificatePinner) {
        return dagger.internal.Preconditions
                .checkNotNullFromProvides(instance.provideMainOkHttpClient(httpLoggingInterceptor,
                        errorResponseHandlerInterceptor,
                        authenticationInterceptor,
                        tokenRefreshInterceptor,
                        certificatePinner));
    }
}
