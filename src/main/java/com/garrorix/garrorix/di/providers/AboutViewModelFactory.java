package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.about.AboutViewModel;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.navigation.Navigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for AboutViewModel through PresenterModule.provideAboutViewModel. localStoreProvider
 * supplies the Navigator, dataStoreProvider the AnalyticsManager and stageRepositoryProvider the
 * AccountRepository.
 */
public final class AboutViewModelFactory implements Provider {
  private final PresenterModule presenterModule;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> localStoreProvider;

  private final Provider<AnalyticsManager> dataStoreProvider;

  private final Provider<AccountRepository> stageRepositoryProvider;

  public AboutViewModelFactory(
      PresenterModule presenterModule,
      Provider<Context> contextProvider,
      Provider<Navigator> localStoreProvider,
      Provider<AnalyticsManager> dataStoreProvider,
      Provider<AccountRepository> stageRepositoryProvider) {
    this.presenterModule = presenterModule;
    this.contextProvider = contextProvider;
    this.localStoreProvider = localStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.stageRepositoryProvider = stageRepositoryProvider;
  }

  public static AboutViewModelFactory create(
      PresenterModule presenterModule,
      Provider<Context> contextProvider,
      Provider<Navigator> localStoreProvider,
      Provider<AnalyticsManager> dataStoreProvider,
      Provider<AccountRepository> stageRepositoryProvider) {
    return new AboutViewModelFactory(
        presenterModule, contextProvider, localStoreProvider, dataStoreProvider, stageRepositoryProvider);
  }

  /**
   * A null return from the module throws NullPointerException here.
   */
  public static AboutViewModel proxyProvideAboutViewModel(
      PresenterModule instance,
      Context context,
      Navigator navigationFlow,
      AnalyticsManager analyticsManager,
      AccountRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.provideAboutViewModel(context, navigationFlow, analyticsManager, userRepository));
  }

  @Override
  public AboutViewModel get() {
    // The arguments go in as Context, Navigator, AnalyticsManager and AccountRepository, the order
    // provideAboutViewModel declares. Each is resolved anew on every call.
    return proxyProvideAboutViewModel(
        presenterModule,
        contextProvider.get(),
        localStoreProvider.get(),
        dataStoreProvider.get(),
        stageRepositoryProvider.get());
  }
}
