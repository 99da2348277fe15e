/*
 * Adapts AppModule.provideContext to a Provider, and get routes through the static helper, which
 * the component may also call directly without a factory instance.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
