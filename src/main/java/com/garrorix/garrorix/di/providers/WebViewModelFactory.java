/*
 * Wraps PresenterModule.provideWebViewModel as a Provider whose only input is the screen's
 * argument Bundle. get() reads the Bundle provider and passes the Bundle through the static
 * method, which forwards it to the module and turns a null result into a NullPointerException.
 */
package com.garrorix.garrorix.di.providers;

import android.os.Bundle;

import com.garrorix.garrorix.presentation.webview.WebViewModel;

import javax.inject.Provider;

/**
 * Needs only the screen Bundle. It produces a WebViewModel through provideWebViewModel, and each
 * get() yields a fresh module call.
 */
public final class WebViewModelFactory implements Provider {
  private final PresenterModule module;

  private final Provider<Bundle> argumentsProvider;

  public WebViewModelFactory(PresenterModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public WebViewModel get() {
    // The Bundle is read at call time, so each view model is built from what the provider holds
    // then.
    return provideWebViewModel(module, argumentsProvider.get());
  }

  public static WebViewModelFactory create(PresenterModule module,
      Provider<Bundle> argumentsProvider) {
    return new WebViewModelFactory(module, argumentsProvider);
  }

  public static WebViewModel provideWebViewModel(
      PresenterModule instance, Bundle arguments) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebViewModel(arguments));
  }
}
