/*
 * Provides GalleryViewModel instances for dependency injection. Each get call asks every provider
 * once, in constructor order, and passes the results to newInstance, which simply calls the
 * constructor. Whether the selection manager or Bundle is shared between view models therefore
 * depends on those providers. create and newInstance are static entry points that build the
 * factory or a view model without an existing instance.
 */
package com.garrorix.garrorix.gallery;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.AccountRepository;

import javax.inject.Provider;

public final class GalleryViewModelFactory implements Provider<GalleryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PhotoSelectionManager> selectionManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Supplies the arguments Bundle whose keys set the photo limits and the buffered and previewed
   * lists.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GalleryViewModelFactory(Provider<Context> contextProvider,
                                 Provider<PhotoSelectionManager> selectionManagerProvider,
                                 Provider<AnalyticsManager> analyticsProvider,
                                 Provider<Bundle> bundleProvider,
                                 Provider<AccountRepository> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.selectionManagerProvider = selectionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.bundleProvider = bundleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Calls each provider anew and builds a new view model per get. The constructor reads the
    // Bundle at once, so the Bundle must be ready when get runs.
    return newInstance(contextProvider.get(), selectionManagerProvider.get(), analyticsProvider.get(), bundleProvider.get(), accountRepositoryProvider.get());
  }

  public static GalleryViewModelFactory create(Provider<Context> contextProvider,
                                               Provider<PhotoSelectionManager> selectionManagerProvider,
                                               Provider<AnalyticsManager> analyticsProvider,
                                               Provider<Bundle> bundleProvider,
                                               Provider<AccountRepository> accountRepositoryProvider) {
    return new GalleryViewModelFactory(contextProvider, selectionManagerProvider, analyticsProvider, bundleProvider, accountRepositoryProvider);
  }

  public static GalleryViewModel newInstance(Context context,
                                             PhotoSelectionManager selectionManager,
                                             AnalyticsManager analytics,
                                             Bundle arguments,
                                             AccountRepository config) {
    return new GalleryViewModel(context, selectionManager, analytics, arguments, config);
  }
}
