/*
 * Supplies a Navigator from ScreenModule. get() calls the static method, which asks the module
 * each time and rejects null.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

public final class NavigatorFactory implements Provider {
  private final ScreenModule module;

  public NavigatorFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static NavigatorFactory create(ScreenModule module) {
    return new NavigatorFactory(module);
  }

  public static Navigator provideNavigator(ScreenModule instance) {
    // A null Navigator from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
