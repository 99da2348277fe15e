/*
 * Builds a new GalleryPhotosViewModel on each get() call, from a loader and a context taken from
 * their providers at that moment. The static create and provideViewModel methods let callers build
 * either the factory or a view model without holding an instance.
 */
package com.garrorix.garrorix.gallery.processing;

import android.content.Context;

import javax.inject.Provider;

// Factory
public final class GalleryPhotosViewModelFactory implements Provider {

    private final Provider<GalleryPhotoLoader> loaderProvider;

    private final Provider<Context> contextProvider;

    public GalleryPhotosViewModelFactory(final Provider<GalleryPhotoLoader> loaderProvider, final Provider<Context> contextProvider) {
        this.loaderProvider = loaderProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GalleryPhotosViewModel get() {
        // Both providers are queried on every call; whether the loader is shared between view
        // models depends only on what loaderProvider returns.
        return provideViewModel(loaderProvider.get(), contextProvider.get());
    }

    public static GalleryPhotosViewModelFactory create(final Provider<GalleryPhotoLoader> loaderProvider, final Provider<Context> contextProvider) {
        return new GalleryPhotosViewModelFactory(loaderProvider, contextProvider);
    }

    public static GalleryPhotosViewModel provideViewModel(final GalleryPhotoLoader loader, final Context context) {
        return new GalleryPhotosViewModel(loader, context);
    }
}
