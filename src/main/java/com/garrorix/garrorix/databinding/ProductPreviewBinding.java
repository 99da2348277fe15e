/*
 * Abstract binding for the cases preview tab. It exposes one ProductPreview view and one bindable
 * CasesProductViewModel, whose abstract setter setPreviewState a subclass implements. The
 * three-argument inflate adds the default component and forwards to the four-argument form that
 * inflates R.layout.layout_cases_preview_tab.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.gallery.CasesProductViewModel;
import com.garrorix.garrorix.ui.widget.preview.ProductPreview;

public abstract  class ProductPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ProductPreview productPreview;


    /**
     * Bindable preview state that the subclass reads when it binds productPreview.
     */
    @Bindable
    protected CasesProductViewModel previewState;

    protected ProductPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProductPreview productPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productPreview = productPreview;
    }

    @NonNull
    public static ProductPreviewBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductPreviewBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // Returns the binding for the newly inflated layout, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ProductPreviewBinding>inflateInternal(inflater, R.layout.layout_cases_preview_tab, root, attachToRoot, component);
    }

    public abstract void setPreviewState(@Nullable CasesProductViewModel PreviewState);

}
