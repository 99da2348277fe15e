/*
 * Binds the gifts preview tab layout, exposing its ProductPreview widget and a
 * ProductEditorViewModel variable. inflate creates the concrete binding for the layout resource.
 * setViewModel, implemented in a subclass, then attaches the editor model. The preview reference
 * is set once in the constructor and stays final.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.product2.ProductEditorViewModel;

public abstract class LayoutGiftsPreviewTabBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.garrorix.garrorix.ui.widget.preview.ProductPreview preview;
    // variables
    @Bindable
    protected ProductEditorViewModel viewModel;

    /**
     * The preview widget comes in already resolved from the layout, so later code can use it
     * without a lookup.
     */
    protected LayoutGiftsPreviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.garrorix.garrorix.ui.widget.preview.ProductPreview preview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preview = preview;
    }

    @NonNull
    public static LayoutGiftsPreviewTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGiftsPreviewTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Builds the binding for layout_gifts_preview_tab and casts it. If attachToRoot is false,
        // the parent supplies only layout parameters.
        return (LayoutGiftsPreviewTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gifts_preview_tab, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ProductEditorViewModel viewModel);
}
