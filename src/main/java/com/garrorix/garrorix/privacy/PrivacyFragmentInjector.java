/*
 * Member injector that sets PrivacyPolicyFragment's package-private viewModel field. injectMembers
 * takes the value from the provider on each call, and the static injectViewModel lets callers set
 * the field directly without an injector instance.
 */
package com.garrorix.garrorix.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

// MembersInjector
public final class PrivacyFragmentInjector implements MembersInjector<PrivacyPolicyFragment> {
    private final Provider<PolicyViewModel> viewModelProvider;

    public PrivacyFragmentInjector(Provider<PolicyViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PrivacyPolicyFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    // injectViewModel(PrivacyPolicyFragment, PolicyViewModel)
    public static void injectViewModel(final PrivacyPolicyFragment instance, final PolicyViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
