/*
 * Provider whose singleton instance, created lazily on the first create() call through the holder
 * class, hands out a fresh TemplateCatalog on each get().
 */
package com.garrorix.garrorix.presentation.editor.template;

import javax.inject.Provider;

public final class TemplateProvider implements Provider<TemplateCatalog> {
  @Override
  public TemplateCatalog get() {
    return newTemplateViewModel();
  }

  public static TemplateProvider create() {
    return SingletonHolder.INSTANCE;
  }

  private static final class SingletonHolder {
    private static final TemplateProvider INSTANCE = new TemplateProvider();
  }

  public static TemplateCatalog newTemplateViewModel(){
    return new TemplateCatalog();
  }
}
