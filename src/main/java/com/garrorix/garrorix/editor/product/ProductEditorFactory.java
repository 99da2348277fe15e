/*
 * Dependency injection provider for ProductEditor. create wraps a provider of the template
 * catalog, while newInstance builds an editor directly from a catalog.
 */
package com.garrorix.garrorix.editor.product;

import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;

import javax.inject.Provider;

/**
 * Creates {@link ProductEditor} instances for dependency injection.
 */
public final class ProductEditorFactory implements Provider<ProductEditor> {

  private final Provider<TemplateCatalog> templateCatalogProvider;

  public ProductEditorFactory(Provider<TemplateCatalog> templateCatalogProvider) {
    this.templateCatalogProvider = templateCatalogProvider;
  }

  public static ProductEditorFactory create(Provider<TemplateCatalog> templateCatalogProvider) {
    return new ProductEditorFactory(templateCatalogProvider);
  }

  public static ProductEditor newInstance(TemplateCatalog templateCatalog) {
    return new ProductEditor(templateCatalog);
  }

  @Override
  public ProductEditor get() {
    // Nothing is cached: each call fetches the catalog again and returns a separate editor.
    return newInstance(templateCatalogProvider.get());
  }
}
