package com.garrorix.garrorix.countryregion.country;

import dagger.MembersInjector;

public final class CountrySearchFragmentMembersInjector implements MembersInjector<CountrySearchFragment> {
  @Override
  public void injectMembers(CountrySearchFragment instance) {
    injectViewModel(instance, instance.viewModel);
  }

  /**
   * Writes the package-private field directly, so that field must not become private.
   */
  public static void injectViewModel(CountrySearchFragment instance, CountryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
