/*
 * Supplies an AppContextHolder by taking a Context from its provider and passing it to
 * StorageModule.provideAppContextHolder. get() goes through the static provideAppContextHolder,
 * which throws if the module returns null.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.util.AppContextHolder;

import javax.inject.Provider;

/**
 * Produces AppContextHolder through provideAppContextHolder. StorageModule constructs a new holder
 * around the Context on every call.
 */
public final class AppContextHolderFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public AppContextHolderFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on every call, so each holder is built from whatever Context the
   * provider returns at that time.
   */
  @Override
  public AppContextHolder get() {
    return provideAppContextHolder(module, contextProvider.get());
  }

  public static AppContextHolderFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new AppContextHolderFactory(module, contextProvider);
  }

  public static AppContextHolder provideAppContextHolder(StorageModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppContextHolder(context));
  }
}
