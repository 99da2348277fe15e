/*
 * Wraps ScreenModule.provideRxPermissions as a Provider. Both get() and the static method reach
 * the module, and a null result becomes a NullPointerException instead of being injected.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

/**
 * Returns the router ScreenModule was constructed with. It is the same reference every call.
 */
public final class RxPermissionsFactory implements Provider {
  private final ScreenModule module;

  public RxPermissionsFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public com.tbruyelle.rxpermissions2.RxPermissions get() {
    return provideRxPermissions(module);
  }

  /**
   * Static equivalent of the constructor, taking the same single module argument.
   */
  public static RxPermissionsFactory create(ScreenModule module) {
    return new RxPermissionsFactory(module);
  }

  public static com.tbruyelle.rxpermissions2.RxPermissions provideRxPermissions(ScreenModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRxPermissions());
  }
}
