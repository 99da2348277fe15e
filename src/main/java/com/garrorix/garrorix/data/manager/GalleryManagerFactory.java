/*
 * Provides a new GalleryManager on every get() call, pulling a Context and a UriResolver from
 * their providers at that moment. The static create builds the factory itself, and newInstance
 * builds a manager directly from values already at hand.
 */
package com.garrorix.garrorix.data.manager;

import android.content.Context;

import app.picker.UriResolver;

import javax.inject.Provider;

public final class GalleryManagerFactory implements Provider<GalleryManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UriResolver> uriResolverProvider;

  public GalleryManagerFactory(Provider<Context> contextProvider,
      Provider<UriResolver> uriResolverProvider) {
    this.contextProvider = contextProvider;
    this.uriResolverProvider = uriResolverProvider;
  }

  @Override
  public GalleryManager get() {
    return newInstance(contextProvider.get(), uriResolverProvider.get());
  }

  public static GalleryManagerFactory create(Provider<Context> contextProvider,
      Provider<UriResolver> uriResolverProvider) {
    return new GalleryManagerFactory(contextProvider, uriResolverProvider);
  }

  public static GalleryManager newInstance(Context context, UriResolver uriResolver) {
    return new GalleryManager(context, uriResolver);
  }
}
