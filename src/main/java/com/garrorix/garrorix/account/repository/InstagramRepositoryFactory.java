/*
 * Builds InstagramRepository instances for injection: get() resolves each of the three held
 * providers and passes their values to newInstance, which calls the repository constructor, and
 * create() builds the factory itself.
 */
package com.garrorix.garrorix.account.repository;

import android.content.Context;
import com.garrorix.garrorix.data.network.service.InstagramApiService;
import com.garrorix.garrorix.data.network.service.InstagramTokenApiService;

import javax.inject.Provider;

/**
 * Provider that creates a new InstagramRepository on each get() from its dependencies' providers.
 */
public final class InstagramRepositoryFactory implements Provider<InstagramRepository> {
  /**
   * The providers are held rather than their values, so no dependency is resolved until get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InstagramApiService> apiServiceProvider;

  private final Provider<InstagramTokenApiService> tokenApiServiceProvider;

  public InstagramRepositoryFactory(Provider<Context> contextProvider, Provider<InstagramApiService> apiServiceProvider, Provider<InstagramTokenApiService> tokenApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.tokenApiServiceProvider = tokenApiServiceProvider;
  }

  @Override
  public InstagramRepository get() {
    // Every call yields a separate repository, and each has its own nextPageUrl, lastPageLoaded
    // and loginResult, so paging and login state are not shared between instances.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), tokenApiServiceProvider.get());
  }

  public static InstagramRepositoryFactory create(Provider<Context> contextProvider, Provider<InstagramApiService> apiServiceProvider, Provider<InstagramTokenApiService> tokenApiServiceProvider) {
    return new InstagramRepositoryFactory(contextProvider, apiServiceProvider, tokenApiServiceProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a repository without providers;
   * nothing is cached.
   */
  public static InstagramRepository newInstance(Context context, InstagramApiService apiService, InstagramTokenApiService tokenApiService) {
    return new InstagramRepository(context, apiService, tokenApiService);
  }
}
