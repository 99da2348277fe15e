package com.garrorix.garrorix.i.d.lowres;

import android.content.Context;

import javax.inject.Provider;

/**
 * Every get builds a new IconToggleViewModel with the Context the provider supplies at that
 * moment.
 */
public final class LowResolutionPresenterFactory implements Provider<IconToggleViewModel> {
  private final Provider<Context> contextProvider;

  public LowResolutionPresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LowResolutionPresenterFactory create(Provider<Context> contextProvider) {
    return new LowResolutionPresenterFactory(contextProvider);
  }

  public static IconToggleViewModel newInstance(Context context) {
    return new IconToggleViewModel(context);
  }

  @Override
  public IconToggleViewModel get() {
    return newInstance(contextProvider.get());
  }
}
