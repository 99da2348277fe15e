package com.garrorix.garrorix.data.instagram;

import com.garrorix.garrorix.account.repository.InstagramRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the field-injected presenter on InstagramActivity.
 */
public final class InstagramActivityMembersInjector implements MembersInjector<InstagramActivity> {
  private final Provider<InstagramRepository> presenterProvider;

  public InstagramActivityMembersInjector(Provider<InstagramRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InstagramActivity instance) {
    // A fresh provider lookup runs on each injection; scoping decides whether it is the same
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InstagramActivity instance,
      InstagramRepository presenter) {
    instance.instagramRepository = presenter;
  }
}
