/*
 * Supplies an app.picker.UriResolver from ScreenModule. get() defers to the static method, which
 * calls the module anew each time and rejects null.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

public final class UriResolverFactory implements Provider {
    private final ScreenModule module;

    public UriResolverFactory(ScreenModule module) {
        this.module = module;
    }

    @Override
    public app.picker.UriResolver get() {
        return provideUriResolver(module);
    }

    public static UriResolverFactory create(ScreenModule module) {
        return new UriResolverFactory(module);
    }

    public static app.picker.UriResolver provideUriResolver(ScreenModule instance) {
        // A null resolver from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUriResolver());
    }
}
