/*
 * Provider that builds CasesProductViewModel from eleven injected providers. Construction only
 * stores them. Each get call resolves every provider and passes the values to newInstance in
 * constructor order, and newInstance calls the view model's constructor directly. The static
 * create gives the same result as calling the constructor.
 */
package com.garrorix.garrorix.editor.gallery;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;

import javax.inject.Provider;

public final class CasesProductViewModel_Factory implements Provider {
  /**
   * Provider fields are read only inside get, so each new view model gets whatever each provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxPermissions> permissionsRequesterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * Supplies the session that the view model keeps as pageSession and also hands to its base
   * class.
   */
  private final Provider<AlbumFillPresenter> presenterProvider;

  private final Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  /**
   * Supplies the product store that the view model passes to its base class.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<PhotoFileManager> photoFileManagerProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public CasesProductViewModel_Factory(Provider<Context> contextProvider, Provider<RxPermissions> permissionsRequesterProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<AlbumFillPresenter> presenterProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.photoFileManagerProvider = photoFileManagerProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CasesProductViewModel get() {
    // Asks all eleven providers again on every call. Navigator comes before Bundle and the
    // presenter before the cart data source, matching the view model constructor's parameter
    // order.
    return newInstance(contextProvider.get(), permissionsRequesterProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), presenterProvider.get(), cartLocalDataSourceProvider.get(), productRepositoryProvider.get(), photoFileManagerProvider.get(), priceFormatterProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eleven providers.
   */
  public static CasesProductViewModel_Factory create(Provider<Context> contextProvider, Provider<RxPermissions> permissionsRequesterProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<AlbumFillPresenter> presenterProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CasesProductViewModel_Factory(contextProvider, permissionsRequesterProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, presenterProvider, cartLocalDataSourceProvider, productRepositoryProvider, photoFileManagerProvider, priceFormatterProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model from ready values, with no provider involved.
   */
  public static CasesProductViewModel newInstance(Context context, RxPermissions permissionsRequester, Navigator navigator, Bundle arguments, CatalogRepository catalogRepository, AlbumFillPresenter productEditorState, CartLocalDataSource cartLocalDataSource, ProductRepositoryImpl productStore, PhotoFileManager fileManager, PriceFormatter priceFormatter, AnalyticsManager analyticsManager) {
    return new CasesProductViewModel(context, permissionsRequester, navigator, arguments, catalogRepository, productEditorState, cartLocalDataSource, productStore, fileManager, priceFormatter, analyticsManager);
  }
}
