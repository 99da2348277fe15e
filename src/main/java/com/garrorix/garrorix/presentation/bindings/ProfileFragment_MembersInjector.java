package com.garrorix.garrorix.presentation.bindings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model straight into the package-private field, so it must stay in the fragment's
 * package.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {

    private final Provider<ProductEditorViewModel> presenterProvider;

    public ProfileFragment_MembersInjector(Provider<ProductEditorViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // Takes a fresh value from the provider on every injection.
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(ProfileFragment instance, ProductEditorViewModel presenter) {
        instance.viewModel = presenter;
    }
}
