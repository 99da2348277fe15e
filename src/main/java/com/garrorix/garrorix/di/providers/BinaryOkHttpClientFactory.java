/*
 * Supplies the binary OkHttpClient for dependency injection. Each get() asks its four providers
 * for the logging, auth and retry interceptors and the certificate pinner, then passes them in
 * that order to NetworkModule.provideBinaryOkHttpClient. No result is stored, so the module method
 * runs again on every call.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Produces the binary OkHttpClient through provideBinaryOkHttpClient. Its providers must be the logging, auth and retry interceptor
 * bindings plus the certificate pinner.
 */
public final class BinaryOkHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> retryInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  public BinaryOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> retryInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three interceptors share one type, so swapping two of these arguments still compiles and
    // silently changes which interceptor fills which parameter.
    return proxyProvideBinaryOkHttpClient(
        module,
        loggingInterceptorProvider.get(),
        authInterceptorProvider.get(),
        retryInterceptorProvider.get(),
        certificatePinnerProvider.get());
  }

  /**
   * Static factory with the constructor's argument order; it adds no checks of its own.
   */
  public static BinaryOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> retryInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new BinaryOkHttpClientFactory(
        module,
        loggingInterceptorProvider,
        authInterceptorProvider,
        retryInterceptorProvider,
        certificatePinnerProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideBinaryOkHttpClient(Interceptor, Interceptor, Interceptor, CertificatePinner)}.
   */
  public static OkHttpClient proxyProvideBinaryOkHttpClient(NetworkModule instance,
      Interceptor loggingInterceptor, Interceptor authInterceptor, Interceptor retryInterceptor,
      CertificatePinner certificatePinner) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands null to its caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideBinaryOkHttpClient(
            loggingInterceptor,
            authInterceptor,
            retryInterceptor,
            certificatePinner));
  }
}
