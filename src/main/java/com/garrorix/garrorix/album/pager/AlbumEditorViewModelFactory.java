package com.garrorix.garrorix.album.pager;

import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Provider that builds a new AlbumEditorViewModel on every get(). Each dependency is pulled from
 * its provider at that moment. Field names do not match their types, so only argument order ties
 * each provider to its constructor parameter.
 */
public final class AlbumEditorViewModelFactory implements Provider<AlbumEditorViewModel> {
  private final Provider<Navigator> appProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> userProvider;

  private final Provider<GalleryPhotoLoader> loaderProvider;

  private final Provider<ProductEditor> repositoryProvider;

  private final Provider<GalleryManager> managerProvider;

  private final Provider<AnalyticsManager> fileManagerProvider;

  private final Provider<FileUploadingManager> uploadManagerProvider;

  private final Provider<DesignFontLoader> photoManagerProvider;

  /**
   * Providers are stored unresolved, and nothing is obtained from them until get().
   */
  public AlbumEditorViewModelFactory(
      Provider<Navigator> appProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> userProvider,
      Provider<GalleryPhotoLoader> loaderProvider,
      Provider<ProductEditor> repositoryProvider,
      Provider<GalleryManager> managerProvider,
      Provider<AnalyticsManager> fileManagerProvider,
      Provider<FileUploadingManager> uploadManagerProvider,
      Provider<DesignFontLoader> photoManagerProvider) {
    this.appProvider = appProvider;
    this.bundleProvider = bundleProvider;
    this.userProvider = userProvider;
    this.loaderProvider = loaderProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.photoManagerProvider = photoManagerProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static AlbumEditorViewModelFactory create(
      Provider<Navigator> appProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> userProvider,
      Provider<GalleryPhotoLoader> loaderProvider,
      Provider<ProductEditor> repositoryProvider,
      Provider<GalleryManager> managerProvider,
      Provider<AnalyticsManager> fileManagerProvider,
      Provider<FileUploadingManager> uploadManagerProvider,
      Provider<DesignFontLoader> photoManagerProvider) {
    return new AlbumEditorViewModelFactory(appProvider, bundleProvider, userProvider, loaderProvider, repositoryProvider, managerProvider, fileManagerProvider, uploadManagerProvider, photoManagerProvider);
  }

  /**
   * Arguments pass in AlbumEditorViewModel's constructor order, so reordering either side breaks
   * the wiring.
   */
  public static AlbumEditorViewModel newInstance(Navigator app, Bundle extras,
      CatalogRepository user, GalleryPhotoLoader loader, ProductEditor repository,
      GalleryManager manager, AnalyticsManager fileManager, FileUploadingManager uploadManager,
      DesignFontLoader photoManager) {
    return new AlbumEditorViewModel(app, extras, user, loader, repository, manager, fileManager, uploadManager, photoManager);
  }

  @Override
  public AlbumEditorViewModel get() {
    // Returns a distinct instance per call and resolves all nine providers each time.
    return newInstance(appProvider.get(), bundleProvider.get(), userProvider.get(), loaderProvider.get(), repositoryProvider.get(), managerProvider.get(), fileManagerProvider.get(), uploadManagerProvider.get(), photoManagerProvider.get());
  }
}
