/*
 * Provider that builds CasesEditorViewModel from ten injected providers. Construction only stores
 * the providers. Each get call asks every provider for a value and passes them in constructor
 * order to newInstance, which calls the view model's constructor. The static create builds the
 * same factory as the constructor.
 */
package com.garrorix.garrorix.editor.gallery;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

public final class CasesEditorViewModel_Factory implements Provider {
  /**
   * Each provider field is read only in get, so a new view model receives whatever each provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GalleryPhotoLoader> photoLoaderProvider;

  /**
   * Supplies the page editor, which the view model keeps as editorHost and gives a listener.
   */
  private final Provider<AlbumPageEditorViewModel> pageEditorProvider;

  private final Provider<CasesProductViewModel> productVmProvider;

  /**
   * Supplies the session the view model returns from getProductHolder.
   */
  private final Provider<AlbumFillPresenter> albumFillPresenterProvider;

  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get.
   */
  public CasesEditorViewModel_Factory(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<GalleryPhotoLoader> photoLoaderProvider, Provider<AlbumPageEditorViewModel> pageEditorProvider, Provider<CasesProductViewModel> productVmProvider, Provider<AlbumFillPresenter> albumFillPresenterProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.photoLoaderProvider = photoLoaderProvider;
    this.pageEditorProvider = pageEditorProvider;
    this.productVmProvider = productVmProvider;
    this.albumFillPresenterProvider = albumFillPresenterProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CasesEditorViewModel get() {
    return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), photoLoaderProvider.get(), pageEditorProvider.get(), productVmProvider.get(), albumFillPresenterProvider.get(), productRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same ten providers.
   */
  public static CasesEditorViewModel_Factory create(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<GalleryPhotoLoader> photoLoaderProvider, Provider<AlbumPageEditorViewModel> pageEditorProvider, Provider<CasesProductViewModel> productVmProvider, Provider<AlbumFillPresenter> albumFillPresenterProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CasesEditorViewModel_Factory(contextProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, photoLoaderProvider, pageEditorProvider, productVmProvider, albumFillPresenterProvider, productRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model straight from ready values, with no provider involved.
   */
  public static CasesEditorViewModel newInstance(Context context, Navigator navigator, Bundle arguments, CatalogRepository catalogRepository, GalleryPhotoLoader photoLoader, AlbumPageEditorViewModel pageEditorViewModel, CasesProductViewModel productViewModel, AlbumFillPresenter albumFillPresenter, ProductRepositoryImpl productRepository, AnalyticsManager analyticsManager) {
    return new CasesEditorViewModel(context, navigator, arguments, catalogRepository, photoLoader, pageEditorViewModel, productViewModel, albumFillPresenter, productRepository, analyticsManager);
  }
}
