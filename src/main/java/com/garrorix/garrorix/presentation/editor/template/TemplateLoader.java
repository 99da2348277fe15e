package com.garrorix.garrorix.presentation.editor.template;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;

/**
 * Header and footer types are Void, and null is passed as the first super argument. Rows come from
 * the given descriptor.
 */
public class TemplateLoader extends HeaderFooterAdapter<Void, TemplateConfiguration, Void> {

  public TemplateLoader(ItemDescriptor<TemplateConfiguration> itemDescriptor) {
    super(null, itemDescriptor);
  }

}
