/*
 * Builds ProductRepositoryImpl instances for javax.inject: get() pulls a Context from the held
 * provider and constructs a new repository on every call, with no caching, while the static create
 * and newInstance expose those two steps directly.
 */
package com.garrorix.garrorix.account.repository;

import android.content.Context;

import javax.inject.Provider;

public final class ProductRepositoryImplFactory implements Provider<ProductRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ProductRepositoryImplFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ProductRepositoryImplFactory create(Provider<Context> contextProvider) {
    return new ProductRepositoryImplFactory(contextProvider);
  }

  public static ProductRepositoryImpl newInstance(Context context) {
    return new ProductRepositoryImpl(context);
  }
}
