/*
 * Supplies DropboxRepository objects: get() resolves the context provider and calls newInstance,
 * and create is a static form of the constructor. Each get() gives a separate repository with its
 * own client field, so a client built in one isn't seen by another.
 */
package com.garrorix.garrorix.data.dropbox;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that creates a new DropboxRepository on each get() from its dependencies' providers.
 */
public final class DropboxRepositoryFactory implements Provider<DropboxRepository> {
  private final Provider<Context> contextProvider;

  public DropboxRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DropboxRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DropboxRepositoryFactory create(Provider<Context> contextProvider) {
    return new DropboxRepositoryFactory(contextProvider);
  }

  public static DropboxRepository newInstance(Context context) {
    return new DropboxRepository(context);
  }
}
