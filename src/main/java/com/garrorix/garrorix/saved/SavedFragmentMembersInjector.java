/*
 * Fills SavedFragment's package-private navigator and viewModel fields from Dagger providers.
 * injectMembers takes one value from each provider per call. The static methods set a single
 * field, so a caller that already holds the value can inject it without a provider.
 */
package com.garrorix.garrorix.saved;

import com.garrorix.garrorix.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedFragmentMembersInjector implements MembersInjector<SavedFragment> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<SavedViewModel> viewModelProvider;

    public SavedFragmentMembersInjector(Provider<Navigator> navigatorProvider, Provider<SavedViewModel> viewModelProvider) {
        this.navigatorProvider = navigatorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SavedFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectNavigator(SavedFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(SavedFragment instance, SavedViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
