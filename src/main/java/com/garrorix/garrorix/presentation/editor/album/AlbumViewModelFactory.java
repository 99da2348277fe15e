/*
 * Builds AlbumViewModel instances from twelve Providers, one per constructor argument. The
 * constructor only stores them. get() asks each provider for a value in argument order and passes
 * the values to newInstance, so each get() call creates a new view model. create() is a static
 * shortcut for the constructor, and newInstance builds a view model directly from values already
 * at hand.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

public final class AlbumViewModelFactory implements Provider {
  /**
   * Providers, not values, are held, so each dependency is resolved on every get(), and whether
   * two view models share an object depends on the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * Supplies the editor state whose pages the view model previews and whose cover title gates
   * add-to-cart.
   */
  private final Provider<AlbumEditor> albumEditorProvider;

  /**
   * Supplies the manager whose thumbnails the view model caches by photo path.
   */
  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<PhotoFileManager> photoFileManagerProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public AlbumViewModelFactory(Provider<Context> contextProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<AlbumEditor> albumEditorProvider,
      Provider<GalleryManager> galleryManagerProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.albumEditorProvider = albumEditorProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.photoFileManagerProvider = photoFileManagerProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Values are fetched in constructor order and handed over unchanged: the AlbumEditor becomes
    // the view model's editor state and the GalleryManager its thumbnail source.
    return newInstance(contextProvider.get(), rxPermissionsProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), albumEditorProvider.get(), galleryManagerProvider.get(), cartLocalDataSourceProvider.get(), productRepositoryProvider.get(), photoFileManagerProvider.get(), priceFormatterProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Same as calling the constructor with the same providers.
   */
  public static AlbumViewModelFactory create(Provider<Context> contextProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<AlbumEditor> albumEditorProvider,
      Provider<GalleryManager> galleryManagerProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AlbumViewModelFactory(contextProvider, rxPermissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, albumEditorProvider, galleryManagerProvider, cartLocalDataSourceProvider, productRepositoryProvider, photoFileManagerProvider, priceFormatterProvider, analyticsManagerProvider);
  }

  /**
   * Calls the AlbumViewModel constructor directly, so arguments must follow its order: context and
   * permission requester first, analytics manager last.
   */
  public static AlbumViewModel newInstance(Context context, RxPermissions permissionRequester,
      Navigator navigator, Bundle bundle, CatalogRepository catalogRepository, AlbumEditor editorState,
      GalleryManager photoManager, CartLocalDataSource cartLocalDataSource, ProductRepositoryImpl productRepository,
      PhotoFileManager photoFileManager, PriceFormatter priceFormatter,
      AnalyticsManager analyticsManager) {
    return new AlbumViewModel(context, permissionRequester, navigator, bundle, catalogRepository, editorState, photoManager, cartLocalDataSource, productRepository, photoFileManager, priceFormatter, analyticsManager);
  }
}
