/*
 * Sets ProductFragment's package-private viewModel field: injectMembers takes one instance from
 * the Provider on each call and passes it to the static injectViewModel, which only assigns the
 * field.
 */
package com.garrorix.garrorix.presentation.bindings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {

    private final Provider<ProductEditorViewModel> viewModelProvider;

    public ProductFragment_MembersInjector(Provider<ProductEditorViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(ProductFragment instance) {
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(ProductFragment instance, ProductEditorViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
