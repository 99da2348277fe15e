/*
 * Wires the eight dependencies of a ProductEditorViewModel, each from its own provider, into
 * PresenterModule.provideProductEditorViewModel. The constructor and create() store the providers.
 * get() resolves all eight left to right and passes them, with the module, to the static method,
 * which makes the module call and throws on a null result. The parameter order is identical in the
 * constructor, create(), the static method and the module method.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ProductEditorViewModel through PresenterModule.provideProductEditorViewModel each time get() is
 * called. It keeps no instance, so any scoping comes from whoever wraps this provider.
 */
public final class PresenterModule_ProvideProductEditorViewModelFactory implements Provider<ProductEditorViewModel> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * This field needs a provider of the concrete ProductRepositoryImpl type, unlike the catalog
   * field, which takes the CatalogRepository type.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * Whatever Bundle this provider returns when get() runs reaches the module as the parameter
   * named arguments, so a fresh view model sees the Bundle current at that moment.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PresenterModule_ProvideProductEditorViewModelFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<Bundle> bundleProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.bundleProvider = bundleProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProductEditorViewModel get() {
    // All eight providers are called before the module is reached, in argument order. If one of
    // them throws, no view model is built and the providers after it are not called.
    return provideProductEditorViewModel(module, contextProvider.get(), navigatorProvider.get(), productRepositoryProvider.get(), catalogRepositoryProvider.get(), priceFormatterProvider.get(), bundleProvider.get(), userLocalDataSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static PresenterModule_ProvideProductEditorViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<Bundle> bundleProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PresenterModule_ProvideProductEditorViewModelFactory(module, contextProvider, navigatorProvider, productRepositoryProvider, catalogRepositoryProvider, priceFormatterProvider, bundleProvider, userLocalDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Every dependency has a distinct type, so a misplaced argument fails to compile. A null module
   * instance throws NullPointerException at the module call.
   */
  public static ProductEditorViewModel provideProductEditorViewModel(PresenterModule instance,
      Context context, Navigator navigator, ProductRepositoryImpl productRepository,
      CatalogRepository catalogRepository, PriceFormatter priceFormatter, Bundle arguments,
      UserLocalDataSource userLocalDataSource, AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides turns a null view model from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductEditorViewModel(context, navigator, productRepository, catalogRepository, priceFormatter, arguments, userLocalDataSource, analyticsManager));
  }
}
