/*
 * Adapter for TemplateConfiguration rows, with Void header and footer types, where the supplied
 * item descriptor binds each template.
 */
package com.garrorix.garrorix.presentation.editor.template;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;

public class TemplateAdapter extends HeaderFooterAdapter<Void, TemplateConfiguration, Void> {

  public TemplateAdapter(ItemDescriptor<TemplateConfiguration> itemDescriptor) {
    super(null, itemDescriptor);
  }

}
