/*
 * Dagger members injector that copies an InstagramRepository from its provider into an
 * InstagramActivity's instagramRepository field.
 */
package com.garrorix.garrorix.data.instagram;

import com.garrorix.garrorix.account.repository.InstagramRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the field-injected instagramRepository on InstagramActivity.
 */
public final class InstagramActivityMembersInjector implements MembersInjector<InstagramActivity> {
  private final Provider<InstagramRepository> instagramRepositoryProvider;

  public InstagramActivityMembersInjector(Provider<InstagramRepository> instagramRepositoryProvider) {
    this.instagramRepositoryProvider = instagramRepositoryProvider;
  }

  @Override
  public void injectMembers(InstagramActivity instance) {
    // Fetches a fresh value from the provider on each injection.
    injectInstagramRepository(instance, instagramRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectInstagramRepository(InstagramActivity instance,
      InstagramRepository instagramRepository) {
    instance.instagramRepository = instagramRepository;
  }
}
