/*
 * Creates GiftsEditorViewModel objects from ten Providers, one for each constructor argument. The
 * static create method only wraps the providers in a new factory; nothing is resolved then. Each
 * get() call asks every provider for a value at that moment and hands the ten values to
 * newInstance. newInstance calls the constructor in the same argument order, so a new view model
 * comes back on every call.
 */
package com.garrorix.garrorix.editor.product2;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * The raw Provider type lets get() narrow its return type to GiftsEditorViewModel; code that holds
 * this object only as a raw Provider receives the result as Object.
 */
public final class GiftsEditorViewModelFactory implements Provider {
  /**
   * Held unresolved; each is queried once per get() call, and whether repeated calls share a
   * dependency depends on that provider alone.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Bundle> bundleProvider;
  private final Provider<CatalogRepository> catalogProvider;
  private final Provider<GalleryPhotoLoader> photoLoaderProvider;
  private final Provider<PhotoGalleryViewModel> photoGalleryProvider;
  private final Provider<ProductEditorViewModel> productEditorProvider;
  private final Provider<AlbumFillPresenter> fillPresenterProvider;
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Parameter order matches create and the view model constructor, so the three can be kept in
   * step when an argument is added.
   */
  public GiftsEditorViewModelFactory(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogProvider, Provider<GalleryPhotoLoader> photoLoaderProvider, Provider<PhotoGalleryViewModel> photoGalleryProvider, Provider<ProductEditorViewModel> productEditorProvider, Provider<AlbumFillPresenter> fillPresenterProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogProvider = catalogProvider;
    this.photoLoaderProvider = photoLoaderProvider;
    this.photoGalleryProvider = photoGalleryProvider;
    this.productEditorProvider = productEditorProvider;
    this.fillPresenterProvider = fillPresenterProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GiftsEditorViewModel get() {
    // Providers are queried left to right in constructor order, so one that throws stops the later
    // ones from being asked and no view model is built.
    return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogProvider.get(), photoLoaderProvider.get(), photoGalleryProvider.get(), productEditorProvider.get(), fillPresenterProvider.get(), productRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, with the same parameter order.
   */
  public static GiftsEditorViewModelFactory create(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogProvider, Provider<GalleryPhotoLoader> photoLoaderProvider, Provider<PhotoGalleryViewModel> photoGalleryProvider, Provider<ProductEditorViewModel> productEditorProvider, Provider<AlbumFillPresenter> fillPresenterProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<AnalyticsManager> analyticsProvider) {
    return new GiftsEditorViewModelFactory(contextProvider, navigatorProvider, bundleProvider, catalogProvider, photoLoaderProvider, photoGalleryProvider, productEditorProvider, fillPresenterProvider, productRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from ready values, skipping the providers; the order here
   * follows the GiftsEditorViewModel constructor, not the order that constructor passes on to its
   * superclass.
   */
  public static GiftsEditorViewModel newInstance(Context context, Navigator navigation, Bundle extras, CatalogRepository catalog, GalleryPhotoLoader loader, PhotoGalleryViewModel gallery, ProductEditorViewModel productEditor, AlbumFillPresenter pageModel, ProductRepositoryImpl productRepository, AnalyticsManager analytics) {
    return new GiftsEditorViewModel(context, navigation, extras, catalog, loader, gallery, productEditor, pageModel, productRepository, analytics);
  }
}
