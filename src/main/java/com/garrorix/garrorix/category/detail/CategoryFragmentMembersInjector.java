/*
 * Fills the presenter field of a CategoryFragment. injectMembers takes a value from the provider
 * on each call, and injectPresenter lets a caller assign one directly.
 */
package com.garrorix.garrorix.category.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragmentMembersInjector
    implements MembersInjector<CategoryFragment> {

  @Override
  public void injectMembers(CategoryFragment categoryFragment) {
    injectPresenter(categoryFragment, presenterProvider.get());
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<SubCategoryViewModel> presenterProvider) {
    return new CategoryFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(CategoryFragment instance,
      SubCategoryViewModel presenter) {
    // Writes the protected field directly, which works because both classes are in the same
    // package.
    instance.presenter = presenter;
  }

  private final Provider<SubCategoryViewModel> presenterProvider;

  private CategoryFragmentMembersInjector(
      Provider<SubCategoryViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
