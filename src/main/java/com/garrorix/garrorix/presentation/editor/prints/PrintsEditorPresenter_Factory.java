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
 * Injection factory for PrintsEditorPresenter. get() resolves every provider again, so each call
 * builds a new presenter, and any sharing depends on how the providers are scoped.
 */
public final class PrintsEditorPresenter_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Field names do not describe their contents, so go by the generic type. For example,
   * aliasProvider supplies the Navigator, navigatorProvider the GalleryPhotoLoader, dataProvider
   * the ProductEditor and presenterProvider the AnalyticsManager.
   */
  private final Provider<Navigator> aliasProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> productProvider;

  private final Provider<GalleryPhotoLoader> navigatorProvider;

  private final Provider<AlbumEditorViewModel> modelProvider;

  private final Provider<PrintsEditorViewModel> viewModelProvider;

  private final Provider<ProductEditor> dataProvider;

  private final Provider<ProductRepositoryImpl> repositoryProvider;

  private final Provider<AnalyticsManager> presenterProvider;

  public PrintsEditorPresenter_Factory(Provider<Context> contextProvider,
      Provider<Navigator> aliasProvider, Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> productProvider, Provider<GalleryPhotoLoader> navigatorProvider,
      Provider<AlbumEditorViewModel> modelProvider,
      Provider<PrintsEditorViewModel> viewModelProvider, Provider<ProductEditor> dataProvider,
      Provider<ProductRepositoryImpl> repositoryProvider,
      Provider<AnalyticsManager> presenterProvider) {
    this.contextProvider = contextProvider;
    this.aliasProvider = aliasProvider;
    this.bundleProvider = bundleProvider;
    this.productProvider = productProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.viewModelProvider = viewModelProvider;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PrintsEditorPresenter get() {
    return newInstance(contextProvider.get(), aliasProvider.get(), bundleProvider.get(), productProvider.get(), navigatorProvider.get(), modelProvider.get(), viewModelProvider.get(), dataProvider.get(), repositoryProvider.get(), presenterProvider.get());
  }

  public static PrintsEditorPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> aliasProvider, Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> productProvider, Provider<GalleryPhotoLoader> navigatorProvider,
      Provider<AlbumEditorViewModel> modelProvider,
      Provider<PrintsEditorViewModel> viewModelProvider, Provider<ProductEditor> dataProvider,
      Provider<ProductRepositoryImpl> repositoryProvider,
      Provider<AnalyticsManager> presenterProvider) {
    return new PrintsEditorPresenter_Factory(contextProvider, aliasProvider, bundleProvider, productProvider, navigatorProvider, modelProvider, viewModelProvider, dataProvider, repositoryProvider, presenterProvider);
  }

  /**
   * The arguments are positional and must keep the constructor's order. The catalog repository
   * comes before the product repository here, although the presenter passes them to its base class
   * the other way round.
   */
  public static PrintsEditorPresenter newInstance(Context context, Navigator navigator,
      Bundle extras, CatalogRepository catalogRepository, GalleryPhotoLoader galleryPhotoLoader,
      AlbumEditorViewModel albumEditorViewModel, PrintsEditorViewModel productViewModel,
      ProductEditor productEditor, ProductRepositoryImpl productRepository,
      AnalyticsManager analyticsManager) {
    return new PrintsEditorPresenter(context, navigator, extras, catalogRepository, galleryPhotoLoader, albumEditorViewModel, productViewModel, productEditor, productRepository, analyticsManager);
  }
}
