package com.garrorix.garrorix.presentation.editor.album.model;

import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;

import javax.inject.Provider;

/**
 * Each get() builds a new AlbumEditor and resolves TemplateCatalog again from its provider.
 */
public final class AlbumEditorFactory implements Provider<AlbumEditor> {
  private final Provider<TemplateCatalog> templateProvider;

  public AlbumEditorFactory(Provider<TemplateCatalog> templateProvider) {
    this.templateProvider = templateProvider;
  }

  @Override
  public AlbumEditor get() {
    return newInstance(templateProvider.get());
  }

  public static AlbumEditorFactory create(Provider<TemplateCatalog> templateProvider) {
    return new AlbumEditorFactory(templateProvider);
  }

  public static AlbumEditor newInstance(TemplateCatalog templateProvider) {
    return new AlbumEditor(templateProvider);
  }
}
