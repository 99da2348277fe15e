package com.garrorix.garrorix.countryregion;

import dagger.MembersInjector;

public final class CountryRegionFragmentMembersInjector implements MembersInjector<CountryRegionFragment> {
  @Override
  public void injectMembers(CountryRegionFragment instance) {
    injectViewModel(instance, instance.viewModel);
  }

  /**
   * Writes the package-private field directly, so that field must not become private.
   */
  public static void injectViewModel(CountryRegionFragment instance, LocaleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
