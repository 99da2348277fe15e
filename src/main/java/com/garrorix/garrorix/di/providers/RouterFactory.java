package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

/**
 * Returns the router ScreenModule was constructed with. It is the same reference every call.
 */
public final class RouterFactory implements Provider {
  private final ScreenModule module;

  public RouterFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public com.tbruyelle.rxpermissions2.RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static RouterFactory create(ScreenModule module) {
    return new RouterFactory(module);
  }

  public static com.tbruyelle.rxpermissions2.RxPermissions provideRxPermissions(ScreenModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRxPermissions());
  }
}
