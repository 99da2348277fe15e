package com.garrorix.garrorix.presentation.dropbox.gallery;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.dropbox.DropboxRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import javax.inject.Provider;

/**
 * get() builds a new view model on each call. Its constructor calls initializeClient on the
 * repository every time.
 */
public final class DropboxGalleryViewModel_Factory implements Provider<DropboxGalleryViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<GalleryViewModel> presenterProvider;

    private final Provider<PhotoSelectionManager> helperProvider;

    private final Provider<AnalyticsManager> dataManagerProvider;

    private final Provider<DropboxRepository> dropboxProvider;

    private final Provider<Bundle> bundleProvider;

    public DropboxGalleryViewModel_Factory(Provider<Context> contextProvider,
                                           Provider<GalleryViewModel> presenterProvider, Provider<PhotoSelectionManager> helperProvider,
                                           Provider<AnalyticsManager> dataManagerProvider, Provider<DropboxRepository> dropboxProvider,
                                           Provider<Bundle> bundleProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.dropboxProvider = dropboxProvider;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public DropboxGalleryViewModel get() {
        // Each dependency is fetched from its provider at the moment of creation, not when the
        // factory is built.
        return newInstance(contextProvider.get(), presenterProvider.get(), helperProvider.get(), dataManagerProvider.get(), dropboxProvider.get(), bundleProvider.get());
    }

    public static DropboxGalleryViewModel_Factory create(
            Provider<Context> contextProvider, Provider<GalleryViewModel> presenterProvider,
            Provider<PhotoSelectionManager> helperProvider,
            Provider<AnalyticsManager> dataManagerProvider,
            Provider<DropboxRepository> dropboxProvider,
            Provider<Bundle> bundleProvider) {
        return new DropboxGalleryViewModel_Factory(contextProvider, presenterProvider, helperProvider, dataManagerProvider, dropboxProvider, bundleProvider);
    }

    /**
     * Argument order must match the DropboxGalleryViewModel constructor exactly. Context,
     * presenter, selection manager, analytics, repository, then arguments.
     */
    public static DropboxGalleryViewModel newInstance(
            Context context, GalleryViewModel presenter, PhotoSelectionManager photoSelectionHelper, AnalyticsManager dataManager, DropboxRepository dropboxClient, Bundle arguments) {
        return new DropboxGalleryViewModel(context, presenter, photoSelectionHelper, dataManager, dropboxClient, arguments);
    }
}
