/*
 * Fills a RearrangePagesFragment's view model field: injectMembers takes one value from the stored
 * provider and hands it to injectViewModel, which assigns it.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RearrangePagesFragmentMembersInjector implements MembersInjector<RearrangePagesFragment> {
  private final Provider<RearrangeViewModel> viewModelProvider;

  public RearrangePagesFragmentMembersInjector(Provider<RearrangeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RearrangePagesFragment instance) {
    // The provider is queried on every injection, so injecting again may swap in a different
    // instance, depending on scoping.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to stay in the
   * fragment's package.
   */
  public static void injectViewModel(RearrangePagesFragment instance, RearrangeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
