/*
 * Supplies FacebookLoginHelper objects: get() resolves the context provider and calls newInstance.
 * Each helper owns its own CallbackManager, so a login result only reaches the callback registered
 * by login() if onActivityResult is called on that same helper.
 */
package com.garrorix.garrorix.data.facebook;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that creates a new FacebookLoginHelper on each get() from its dependencies' providers.
 */
public final class FacebookLoginHelperFactory implements Provider<FacebookLoginHelper> {
  private final Provider<Context> contextProvider;

  public FacebookLoginHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookLoginHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FacebookLoginHelperFactory create(Provider<Context> contextProvider) {
    return new FacebookLoginHelperFactory(contextProvider);
  }

  public static FacebookLoginHelper newInstance(Context context) {
    return new FacebookLoginHelper(context);
  }
}
