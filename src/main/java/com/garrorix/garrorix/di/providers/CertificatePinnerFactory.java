/*
 * Lets Dagger obtain the module's CertificatePinner; having no dependencies, get() just forwards
 * to the static proxy, which a component may also call directly.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

public final class CertificatePinnerFactory implements Provider {
  private final NetworkModule module;

  public CertificatePinnerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return proxyProvideCertificatePinner(module);
  }

  public static CertificatePinnerFactory create(NetworkModule module) {
    return new CertificatePinnerFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideCertificatePinner()}.
   */
  public static CertificatePinner proxyProvideCertificatePinner(NetworkModule instance) {
    // A null pinner from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideCertificatePinner());
  }
}
