/*
 * Builds AlbumEditorTabsViewModel instances from ten injected Providers, one per constructor
 * argument. The constructor only stores the providers, and nothing is resolved until get(). get()
 * asks each provider for a value and hands the values, in order, to newInstance, so every get()
 * call constructs a new view model. create() is a static shortcut for the constructor, and
 * newInstance can be called directly when the dependencies are already at hand.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;

import javax.inject.Provider;

public final class AlbumEditorTabsViewModelFactory implements Provider {
  /**
   * Each field holds a provider rather than a value, so how long a dependency lives is up to the
   * provider passed in; a provider may return a shared object or a new one on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;

  private final Provider<AlbumEditorViewModel> albumEditorViewModelProvider;

  private final Provider<AlbumViewModel> albumViewModelProvider;

  private final Provider<AlbumEditor> albumEditorProvider;

  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers as given; none is called here, so a provider that throws only does so
   * later, inside get().
   */
  public AlbumEditorTabsViewModelFactory(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider, Provider<AlbumEditorViewModel> albumEditorViewModelProvider,
      Provider<AlbumViewModel> albumViewModelProvider, Provider<AlbumEditor> albumEditorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
    this.albumEditorViewModelProvider = albumEditorViewModelProvider;
    this.albumViewModelProvider = albumViewModelProvider;
    this.albumEditorProvider = albumEditorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AlbumEditorTabsViewModel get() {
    // Providers are called in argument order, context first and analytics last, once each per
    // call.
    return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), galleryPhotoLoaderProvider.get(), albumEditorViewModelProvider.get(), albumViewModelProvider.get(), albumEditorProvider.get(), productRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static AlbumEditorTabsViewModelFactory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider, Provider<AlbumEditorViewModel> albumEditorViewModelProvider,
      Provider<AlbumViewModel> albumViewModelProvider, Provider<AlbumEditor> albumEditorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AlbumEditorTabsViewModelFactory(contextProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider, albumEditorViewModelProvider, albumViewModelProvider, albumEditorProvider, productRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Passes every argument straight to the AlbumEditorTabsViewModel constructor in the same order;
   * the GalleryPhotoLoader becomes its image loader and the AlbumViewModel its preview view model.
   */
  public static AlbumEditorTabsViewModel newInstance(Context context, Navigator navigator, Bundle args,
      CatalogRepository catalogRepository, GalleryPhotoLoader imageLoader, AlbumEditorViewModel editorViewModel,
      AlbumViewModel previewViewModel, AlbumEditor albumEditor, ProductRepositoryImpl productRepository,
      AnalyticsManager analyticsManager) {
    return new AlbumEditorTabsViewModel(context, navigator, args, catalogRepository, imageLoader, editorViewModel, previewViewModel, albumEditor, productRepository, analyticsManager);
  }
}
