package com.garrorix.garrorix.presentation.editor.album.loader;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Provider that builds a RearrangeViewModel from a bundle provider, giving a new instance on each
 * get.
 */
public final class RearrangeViewModelFactory implements Provider<RearrangeViewModel> {
    private final Provider<Bundle> bundleProvider;

    public RearrangeViewModelFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    @Override
    public RearrangeViewModel get() {
        // The bundle is fetched from its provider at each call, not when the factory is created.
        return newInstance(bundleProvider.get());
    }

    public static RearrangeViewModelFactory create(Provider<Bundle> bundleProvider) {
        return new RearrangeViewModelFactory(bundleProvider);
    }

    public static RearrangeViewModel newInstance(Bundle bundle) {
        return new RearrangeViewModel(bundle);
    }
}
