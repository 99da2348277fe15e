/*
 * Fills the presenter field of UploadDialogFragment. injectMembers resolves the provider on every
 * call, and the static injectPresenter writes the package-private field directly, so it only works
 * from within the same package.
 */
package com.garrorix.garrorix.ui.checkout.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDialogFragment_MembersInjector implements MembersInjector<UploadDialogFragment> {
  private final Provider<CheckoutUploadViewModel> presenterProvider;

  public UploadDialogFragment_MembersInjector(Provider<CheckoutUploadViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UploadDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UploadDialogFragment instance,
      CheckoutUploadViewModel presenter) {
    instance.presenter = presenter;
  }
}
