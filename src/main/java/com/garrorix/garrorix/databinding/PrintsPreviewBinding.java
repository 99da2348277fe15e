/*
 * Abstract binding for the prints preview tab. It exposes one CustomCardStack view and one
 * bindable PrintsEditorViewModel, whose abstract setter setPrintsState a subclass implements. The
 * three-argument inflate adds the default component and forwards to the four-argument form that
 * inflates R.layout.layout_prints_preview_tab.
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
import com.garrorix.garrorix.presentation.editor.prints.CustomCardStack;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorViewModel;

public abstract  class PrintsPreviewBinding extends ViewDataBinding {

    @NonNull
    public final CustomCardStack cardStack;


    /**
     * Bindable editor state that the subclass reads when it binds cardStack.
     */
    @Bindable
    protected PrintsEditorViewModel printsState;

    protected PrintsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomCardStack cardStack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardStack = cardStack;
    }

    @NonNull
    public static PrintsPreviewBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintsPreviewBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // Returns the binding for the newly inflated layout, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<PrintsPreviewBinding>inflateInternal(inflater, R.layout.layout_prints_preview_tab, root, attachToRoot, component);
    }

    public abstract void setPrintsState(@Nullable PrintsEditorViewModel PrintsState);

}
