/*
 * Dagger members injector that writes whatever the provider returns into CountryRegionFragment's
 * package-private viewModel field on each injectMembers call. The static injectViewModel does the
 * same assignment for a view model that has already been obtained.
 */
package com.garrorix.garrorix.countryregion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryRegionFragmentMembersInjector implements MembersInjector<CountryRegionFragment> {
  private final Provider<LocaleViewModel> viewModelProvider;

  public CountryRegionFragmentMembersInjector(Provider<LocaleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CountryRegionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CountryRegionFragment instance, LocaleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
