/*
 * Dagger members injector that sets CountrySearchFragment's package-private viewModel field to
 * whatever the provider returns on each injectMembers call. The static injectViewModel does the
 * same assignment for a given view model.
 */
package com.garrorix.garrorix.countryregion.country;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySearchFragmentMembersInjector implements MembersInjector<CountrySearchFragment> {
  private final Provider<CountryViewModel> viewModelProvider;

  public CountrySearchFragmentMembersInjector(Provider<CountryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CountrySearchFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CountrySearchFragment instance, CountryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
