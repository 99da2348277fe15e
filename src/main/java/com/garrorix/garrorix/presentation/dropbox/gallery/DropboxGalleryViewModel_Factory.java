/*
 * Builds DropboxGalleryViewModel instances from six providers, one per constructor argument. get()
 * asks every provider for a value on each call and passes the values through newInstance. Each
 * call therefore yields a new view model, whose constructor also runs the repository's
 * initializeClient. create is a static shortcut for the constructor and adds no state of its own.
 */
package com.garrorix.garrorix.presentation.dropbox.gallery;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.dropbox.DropboxRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import javax.inject.Provider;

public final class DropboxGalleryViewModel_Factory implements Provider<DropboxGalleryViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<GalleryViewModel> galleryViewModelProvider;

    private final Provider<PhotoSelectionManager> photoSelectionManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<DropboxRepository> dropboxRepositoryProvider;

    /**
     * Supplies the arguments Bundle that the view model hands on to its base class.
     */
    private final Provider<Bundle> bundleProvider;

    public DropboxGalleryViewModel_Factory(Provider<Context> contextProvider,
                                           Provider<GalleryViewModel> galleryViewModelProvider, Provider<PhotoSelectionManager> photoSelectionManagerProvider,
                                           Provider<AnalyticsManager> analyticsManagerProvider, Provider<DropboxRepository> dropboxRepositoryProvider,
                                           Provider<Bundle> bundleProvider) {
        this.contextProvider = contextProvider;
        this.galleryViewModelProvider = galleryViewModelProvider;
        this.photoSelectionManagerProvider = photoSelectionManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.dropboxRepositoryProvider = dropboxRepositoryProvider;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public DropboxGalleryViewModel get() {
        // The providers are read in constructor order; whether each returns a shared object or a
        // new one depends on that provider.
        return newInstance(contextProvider.get(), galleryViewModelProvider.get(), photoSelectionManagerProvider.get(), analyticsManagerProvider.get(), dropboxRepositoryProvider.get(), bundleProvider.get());
    }

    public static DropboxGalleryViewModel_Factory create(
            Provider<Context> contextProvider, Provider<GalleryViewModel> galleryViewModelProvider,
            Provider<PhotoSelectionManager> photoSelectionManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<DropboxRepository> dropboxRepositoryProvider,
            Provider<Bundle> bundleProvider) {
        // Only stores the providers; no view model is built until get is called.
        return new DropboxGalleryViewModel_Factory(contextProvider, galleryViewModelProvider, photoSelectionManagerProvider, analyticsManagerProvider, dropboxRepositoryProvider, bundleProvider);
    }

    /**
     * Argument order must match the DropboxGalleryViewModel constructor exactly. Context,
     * parent view model, selection manager, analytics, repository, then arguments.
     */
    public static DropboxGalleryViewModel newInstance(
            Context context, GalleryViewModel viewModelParent, PhotoSelectionManager photoSelectionHelper, AnalyticsManager analytics, DropboxRepository dropboxClient, Bundle arguments) {
        return new DropboxGalleryViewModel(context, viewModelParent, photoSelectionHelper, analytics, dropboxClient, arguments);
    }
}
