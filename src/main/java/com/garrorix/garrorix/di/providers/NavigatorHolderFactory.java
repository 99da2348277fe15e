package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

/**
 * Each get() reaches the activity's support FragmentManager through ScreenModule, so call it only
 * while that activity exists.
 */
public final class NavigatorHolderFactory implements Provider {
    private final ScreenModule module;

    public NavigatorHolderFactory(ScreenModule module) {
        this.module = module;
    }

    @Override
    public app.picker.UriResolver get() {
        return provideUriResolver(module);
    }

    public static NavigatorHolderFactory create(ScreenModule module) {
        return new NavigatorHolderFactory(module);
    }

    public static app.picker.UriResolver provideUriResolver(ScreenModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUriResolver());
    }
}
