/*
 * Builds AlbumPageEditorViewModel instances for dependency injection. The factory keeps one
 * Provider per constructor argument, and get() pulls one value from each and passes them to the
 * view model constructor in declaration order. The constructor and create only store providers, so
 * no dependency is resolved until get() runs.
 */
package com.garrorix.garrorix.editor.gallery;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Hands out a new AlbumPageEditorViewModel on every get().
 */
public final class AlbumPageEditorViewModelFactory implements Provider {
    /**
     * Each provider is queried once per get(); whether it returns a fresh or a shared object is up
     * to the provider.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<Bundle> bundleProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<AlbumFillPresenter> albumFillPresenterProvider;
    private final Provider<GalleryManager> galleryManagerProvider;
    private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<FileUploadingManager> fileUploadingManagerProvider;
    private final Provider<DesignFontLoader> designFontLoaderProvider;

    public AlbumPageEditorViewModelFactory(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<AlbumFillPresenter> albumFillPresenterProvider, Provider<GalleryManager> galleryManagerProvider, Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FileUploadingManager> fileUploadingManagerProvider, Provider<DesignFontLoader> designFontLoaderProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.bundleProvider = bundleProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.albumFillPresenterProvider = albumFillPresenterProvider;
        this.galleryManagerProvider = galleryManagerProvider;
        this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
        this.designFontLoaderProvider = designFontLoaderProvider;
    }

    /**
     * Wraps the constructor and performs no checks, so a null provider only fails later, inside
     * get().
     */
    public static AlbumPageEditorViewModelFactory create(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<AlbumFillPresenter> albumFillPresenterProvider, Provider<GalleryManager> galleryManagerProvider, Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FileUploadingManager> fileUploadingManagerProvider, Provider<DesignFontLoader> designFontLoaderProvider) {
        return new AlbumPageEditorViewModelFactory(contextProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, albumFillPresenterProvider, galleryManagerProvider, galleryPhotoLoaderProvider, analyticsManagerProvider, fileUploadingManagerProvider, designFontLoaderProvider);
    }

    /**
     * Builds the view model from values that are already resolved, with no providers involved. The
     * argument order matches the view model constructor, with the presenter fifth.
     */
    public static AlbumPageEditorViewModel newInstance(Context context, Navigator navigator, Bundle bundle, CatalogRepository catalogRepository, AlbumFillPresenter albumFillPresenter, GalleryManager galleryManager, GalleryPhotoLoader galleryPhotoLoader, AnalyticsManager analyticsManager, FileUploadingManager fileUploadingManager, DesignFontLoader designFontLoader) {
        return new AlbumPageEditorViewModel(context, navigator, bundle, catalogRepository, albumFillPresenter, galleryManager, galleryPhotoLoader, analyticsManager, fileUploadingManager, designFontLoader);
    }

    @Override
    public AlbumPageEditorViewModel get() {
        return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), albumFillPresenterProvider.get(), galleryManagerProvider.get(), galleryPhotoLoaderProvider.get(), analyticsManagerProvider.get(), fileUploadingManagerProvider.get(), designFontLoaderProvider.get());
    }
}
