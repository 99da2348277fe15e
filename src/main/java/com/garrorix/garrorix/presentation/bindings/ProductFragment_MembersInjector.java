package com.garrorix.garrorix.presentation.bindings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model straight into the package-private field, so it must stay in the fragment's
 * package.
 */
public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {

    private final Provider<ProductEditorViewModel> presenterProvider;

    public ProductFragment_MembersInjector(Provider<ProductEditorViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProductFragment instance) {
        // Takes a fresh value from the provider on every injection.
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(ProductFragment instance, ProductEditorViewModel presenter) {
        instance.viewModel = presenter;
    }
}
