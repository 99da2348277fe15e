/*
 * Builds PrintsEditorPresenter objects for injection from ten providers, one for each constructor
 * argument. The constructor or create only stores the providers. Each get() queries every provider
 * and forwards the values to newInstance, which calls the presenter constructor in its parameter
 * order. Nothing is cached here, so whether two presenters share a dependency depends entirely on
 * the providers supplied.
 */
package com.garrorix.garrorix.presentation.editor.prints;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.album.pager.AlbumEditorViewModel;
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers typed only as Provider see get() return Object. The
 * covariant override below returns the presenter.
 */
public final class PrintsEditorPresenter_Factory implements Provider {
  /**
   * Each field holds one provider, kept final and queried only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;

  private final Provider<AlbumEditorViewModel> albumEditorViewModelProvider;

  /**
   * Supplies the view model that the presenter receives as its productViewModel argument.
   */
  private final Provider<PrintsEditorViewModel> viewModelProvider;

  private final Provider<ProductEditor> productEditorProvider;

  /**
   * Supplies the product repository, which the presenter passes to its base ahead of the catalog
   * repository.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PrintsEditorPresenter_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<AlbumEditorViewModel> albumEditorViewModelProvider,
      Provider<PrintsEditorViewModel> viewModelProvider, Provider<ProductEditor> productEditorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
    this.albumEditorViewModelProvider = albumEditorViewModelProvider;
    this.viewModelProvider = viewModelProvider;
    this.productEditorProvider = productEditorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Providers are queried in the order of the presenter constructor's arguments, so a provider
   * that throws stops construction before the presenter exists.
   */
  @Override
  public PrintsEditorPresenter get() {
    return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), galleryPhotoLoaderProvider.get(), albumEditorViewModelProvider.get(), viewModelProvider.get(), productEditorProvider.get(), productRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it wraps the providers and queries none of them.
   */
  public static PrintsEditorPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<AlbumEditorViewModel> albumEditorViewModelProvider,
      Provider<PrintsEditorViewModel> viewModelProvider, Provider<ProductEditor> productEditorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PrintsEditorPresenter_Factory(contextProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider, albumEditorViewModelProvider, viewModelProvider, productEditorProvider, productRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Builds a presenter straight from ready values without any provider. The presenter constructor
   * reorders them for its base, passing the product repository before the catalog repository.
   */
  public static PrintsEditorPresenter newInstance(Context context, Navigator navigator,
      Bundle extras, CatalogRepository catalogRepository, GalleryPhotoLoader galleryPhotoLoader,
      AlbumEditorViewModel albumEditorViewModel, PrintsEditorViewModel productViewModel,
      ProductEditor productEditor, ProductRepositoryImpl productRepository,
      AnalyticsManager analyticsManager) {
    return new PrintsEditorPresenter(context, navigator, extras, catalogRepository, galleryPhotoLoader, albumEditorViewModel, productViewModel, productEditor, productRepository, analyticsManager);
  }
}
