package com.garrorix.garrorix.countryregion.language;

import dagger.MembersInjector;

public final class LanguageSearchFragmentMembersInjector implements MembersInjector<LanguageSearchFragment> {
  @Override
  public void injectMembers(LanguageSearchFragment instance) {
    injectViewModel(instance, instance.viewModel);
  }

  /**
   * Writes the package-private field directly, so that field must not become private.
   */
  public static void injectViewModel(LanguageSearchFragment instance, LanguageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
