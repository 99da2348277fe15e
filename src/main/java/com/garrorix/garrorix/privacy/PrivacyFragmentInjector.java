package com.garrorix.garrorix.privacy;

import dagger.MembersInjector;

// MembersInjector
public final class PrivacyFragmentInjector implements MembersInjector<PrivacyPolicyFragment> {

    // injectViewModel(PrivacyPolicyFragment, PolicyViewModel)
    public static void injectViewModel(final PrivacyPolicyFragment instance, final PolicyViewModel viewModel) {
        // viewModel stays package-private because this assigns it directly from the same package.
        instance.viewModel = viewModel;
    }
}
