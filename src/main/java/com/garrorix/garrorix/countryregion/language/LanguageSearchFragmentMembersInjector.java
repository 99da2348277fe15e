/*
 * Dagger members injector that writes whatever the provider returns into LanguageSearchFragment's
 * package-private viewModel field on each injectMembers call. The static injectViewModel does the
 * same assignment for a given view model.
 */
package com.garrorix.garrorix.countryregion.language;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSearchFragmentMembersInjector implements MembersInjector<LanguageSearchFragment> {
  private final Provider<LanguageViewModel> viewModelProvider;

  public LanguageSearchFragmentMembersInjector(Provider<LanguageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LanguageSearchFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LanguageSearchFragment instance, LanguageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
