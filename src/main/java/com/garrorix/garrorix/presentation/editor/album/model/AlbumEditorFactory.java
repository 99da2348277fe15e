/*
 * Provider that creates a new AlbumEditor on each get(), taking the TemplateCatalog from the
 * supplied provider at that moment. create wraps a catalog provider, and newInstance builds an
 * editor directly from a catalog.
 */
package com.garrorix.garrorix.presentation.editor.album.model;

import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;

import javax.inject.Provider;

public final class AlbumEditorFactory implements Provider<AlbumEditor> {
  private final Provider<TemplateCatalog> templateCatalogProvider;

  public AlbumEditorFactory(Provider<TemplateCatalog> templateCatalogProvider) {
    this.templateCatalogProvider = templateCatalogProvider;
  }

  @Override
  public AlbumEditor get() {
    return newInstance(templateCatalogProvider.get());
  }

  public static AlbumEditorFactory create(Provider<TemplateCatalog> templateCatalogProvider) {
    return new AlbumEditorFactory(templateCatalogProvider);
  }

  public static AlbumEditor newInstance(TemplateCatalog templateCatalog) {
    return new AlbumEditor(templateCatalog);
  }
}
