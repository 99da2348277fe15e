package com.garrorix.garrorix.presentation.bindings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model straight into the package-private field, so it must stay in the fragment's
 * package.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {

    private final Provider<ProductEditorViewModel> viewModelProvider;

    public ProfileFragment_MembersInjector(Provider<ProductEditorViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // Takes a fresh value from the provider on every injection.
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(ProfileFragment instance, ProductEditorViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
