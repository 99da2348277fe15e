/*
 * Supplies SharedPreferences by resolving a Context from contextProvider and passing it to
 * AppModule, which opens the APPLICATION_SHARED_PREFS file in private mode.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is looked up per request, but Android returns the same preferences object for
    // the same file name, so repeated calls share data.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
