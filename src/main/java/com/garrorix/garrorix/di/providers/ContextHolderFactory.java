/*
 * Wraps StorageModule.provideContextHolder as a Provider. get() pulls a Context from its provider
 * and hands it to the module. The static methods let component code build the factory or call the
 * module directly.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.util.ContextHolder;

import javax.inject.Provider;

/**
 * Produces ContextHolder through provideContextHolder. StorageModule constructs a new holder around
 * the Context on every call.
 */
public final class ContextHolderFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public ContextHolderFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHolder get() {
    return provideContextHolder(module, contextProvider.get());
  }

  public static ContextHolderFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new ContextHolderFactory(module, contextProvider);
  }

  public static ContextHolder provideContextHolder(StorageModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContextHolder(context));
  }
}
