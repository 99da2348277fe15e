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
 * Hands out a new AlbumPageEditorViewModel on every get(). Field names do not describe their
 * types; each field is used purely by position.
 */
public final class AlbumPageEditorViewModelFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<Bundle> bundleProvider;
    private final Provider<CatalogRepository> dataProvider;
    private final Provider<AlbumFillPresenter> repositoryProvider;
    private final Provider<GalleryManager> managerProvider;
    private final Provider<GalleryPhotoLoader> uploadProvider;
    private final Provider<AnalyticsManager> fileManagerProvider;
    private final Provider<FileUploadingManager> uploadManagerProvider;
    private final Provider<DesignFontLoader> frameManagerProvider;

    public AlbumPageEditorViewModelFactory(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> dataProvider, Provider<AlbumFillPresenter> repositoryProvider, Provider<GalleryManager> managerProvider, Provider<GalleryPhotoLoader> uploadProvider, Provider<AnalyticsManager> fileManagerProvider, Provider<FileUploadingManager> uploadManagerProvider, Provider<DesignFontLoader> frameManagerProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.bundleProvider = bundleProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.uploadProvider = uploadProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.frameManagerProvider = frameManagerProvider;
    }

    public static AlbumPageEditorViewModelFactory create(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> dataProvider, Provider<AlbumFillPresenter> repositoryProvider, Provider<GalleryManager> managerProvider, Provider<GalleryPhotoLoader> uploadProvider, Provider<AnalyticsManager> fileManagerProvider, Provider<FileUploadingManager> uploadManagerProvider, Provider<DesignFontLoader> frameManagerProvider) {
        return new AlbumPageEditorViewModelFactory(contextProvider, navigatorProvider, bundleProvider, dataProvider, repositoryProvider, managerProvider, uploadProvider, fileManagerProvider, uploadManagerProvider, frameManagerProvider);
    }

    /**
     * Arguments must keep the constructor's order: context, navigator, bundle, catalog repository,
     * fill presenter, gallery manager, photo loader, analytics, uploading manager, font loader.
     */
    public static AlbumPageEditorViewModel newInstance(Context context, Navigator navigator, Bundle bundle, CatalogRepository data, AlbumFillPresenter repository, GalleryManager manager, GalleryPhotoLoader upload, AnalyticsManager fileManager, FileUploadingManager uploadManager, DesignFontLoader frameManager) {
        return new AlbumPageEditorViewModel(context, navigator, bundle, data, repository, manager, upload, fileManager, uploadManager, frameManager);
    }

    @Override
    public AlbumPageEditorViewModel get() {
        // Each provider is queried on every call, so nothing is cached here and dependencies are
        // resolved at the moment of creation.
        return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), dataProvider.get(), repositoryProvider.get(), managerProvider.get(), uploadProvider.get(), fileManagerProvider.get(), uploadManagerProvider.get(), frameManagerProvider.get());
    }
}
