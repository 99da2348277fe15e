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
    public c.d.a.a get() {
        return provideNavigatorHolder(module);
    }

    public static NavigatorHolderFactory create(ScreenModule module) {
        return new NavigatorHolderFactory(module);
    }

    public static c.d.a.a provideNavigatorHolder(ScreenModule instance) {
        return dagger.a.f_2.e(instance.provideNavigatorHolder());
    }
}
