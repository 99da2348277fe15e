/*
 * Injection provider for PhotoSelectionManager. Each get takes a CatalogRepository from its
 * provider and builds a new manager, which starts reset with the no-op strategy; create and
 * newInstance are static shortcuts.
 */
package com.garrorix.garrorix.gallery;

import com.garrorix.garrorix.account.repository.CatalogRepository;

import javax.inject.Provider;

public final class PhotoSelectionManagerFactory implements Provider<PhotoSelectionManager> {
  private final Provider<CatalogRepository> repositoryProvider;

  public PhotoSelectionManagerFactory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoSelectionManager get() {
    return newInstance(repositoryProvider.get());
  }

  public static PhotoSelectionManagerFactory create(Provider<CatalogRepository> repositoryProvider) {
    return new PhotoSelectionManagerFactory(repositoryProvider);
  }

  public static PhotoSelectionManager newInstance(CatalogRepository repository) {
    return new PhotoSelectionManager(repository);
  }
}
