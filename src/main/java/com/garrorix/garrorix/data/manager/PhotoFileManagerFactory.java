/*
 * Provider that builds a new PhotoFileManager on each get(), using the Context its wrapped
 * provider supplies at that moment. create and newInstance offer the same construction as static
 * calls.
 */
package com.garrorix.garrorix.data.manager;

import android.content.Context;

import javax.inject.Provider;

public final class PhotoFileManagerFactory implements Provider<PhotoFileManager> {
  private final Provider<Context> contextProvider;

  public PhotoFileManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoFileManager get() {
    return newInstance(contextProvider.get());
  }

  public static PhotoFileManagerFactory create(Provider<Context> contextProvider) {
    return new PhotoFileManagerFactory(contextProvider);
  }

  public static PhotoFileManager newInstance(Context context) {
    return new PhotoFileManager(context);
  }
}
