/*
 * Feeds IconToggleViewModel instances to the injection graph. get() resolves the Context provider
 * on each call and hands the result to newInstance, so no view model or Context is cached by the
 * factory.
 */
package com.garrorix.garrorix.i.d.lowres;

import android.content.Context;

import javax.inject.Provider;

/**
 * Every get builds a new IconToggleViewModel with the Context the provider supplies at that
 * moment.
 */
public final class IconToggleViewModelFactory implements Provider<IconToggleViewModel> {
  private final Provider<Context> contextProvider;

  public IconToggleViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static IconToggleViewModelFactory create(Provider<Context> contextProvider) {
    return new IconToggleViewModelFactory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the view model without going through a provider
   * or factory instance.
   */
  public static IconToggleViewModel newInstance(Context context) {
    return new IconToggleViewModel(context);
  }

  @Override
  public IconToggleViewModel get() {
    return newInstance(contextProvider.get());
  }
}
