/*
 * Supplies AlbumFillPresenter instances for injection. get() takes a TemplateCatalog from the
 * wrapped provider on each call and builds a new presenter, while newInstance builds one from a
 * catalog already at hand.
 */
package com.garrorix.garrorix.editor.album.fill;

import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;

import javax.inject.Provider;

public final class AlbumFillPresenterFactory implements Provider<AlbumFillPresenter> {
  private final Provider<TemplateCatalog> templateRepositoryProvider;

  public AlbumFillPresenterFactory(Provider<TemplateCatalog> templateRepositoryProvider) {
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  public static AlbumFillPresenterFactory create(Provider<TemplateCatalog> templateRepositoryProvider) {
    return new AlbumFillPresenterFactory(templateRepositoryProvider);
  }

  public static AlbumFillPresenter newInstance(TemplateCatalog templateRepository) {
    return new AlbumFillPresenter(templateRepository);
  }

  @Override
  public AlbumFillPresenter get() {
    return newInstance(templateRepositoryProvider.get());
  }
}
