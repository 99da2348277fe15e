/*
 * Adapts ScreenModule.provideArguments to a Provider, and get calls the module again on each
 * request through the static helper.
 */
package com.garrorix.garrorix.di.providers;

import android.os.Bundle;

import javax.inject.Provider;

public final class BundleFactory implements Provider {
  private final ScreenModule module;

  public BundleFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideArguments(module);
  }

  public static BundleFactory create(ScreenModule module) {
    return new BundleFactory(module);
  }

  public static Bundle provideArguments(ScreenModule instance) {
    // A ScreenModule built with a null Bundle makes this throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideArguments());
  }
}
