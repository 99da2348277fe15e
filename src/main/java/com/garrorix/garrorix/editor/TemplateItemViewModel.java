/*
 * Binding model for one template choice in a HeaderFooterAdapter list. The listener decides
 * whether a template is selected when a value is bound and receives the selection when the user
 * picks one.
 */
package com.garrorix.garrorix.editor;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

public class TemplateItemViewModel extends HeaderFooterAdapter.ItemDescriptor<TemplateConfiguration>{
    public final ObservableField<TemplateConfiguration> template = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(Boolean.FALSE);
    private Listener listener;

    public TemplateItemViewModel(Listener listener) {
        super(R.layout.layout_template);
        this.listener = listener;
    }

    /**
     * Reports the bound template with animation on.
     */
    public void onSelected() {
        listener.onTemplateSelected(getValue(), true);
    }

    public interface Listener {
        boolean isTemplateSelected(TemplateConfiguration template);
        void onTemplateSelected(TemplateConfiguration template, boolean animate);
    }

    /**
     * The copy shares the listener but not the bound template.
     */
    @Override
    public HeaderFooterAdapter.ItemDescriptor copy() {
        return new TemplateItemViewModel(listener);
    }

    /**
     * The selected flag is computed once per bind; it changes later only when the item is bound
     * again.
     */
    @Override
    public void setValue(TemplateConfiguration template) {
        super.setValue(template);
        this.template.set(template);
        boolean flag = listener.isTemplateSelected(template);
        selected.set(flag);
    }
}
