/*
 * Abstract data-binding class for the keychain preview layout, holding its front and back side
 * views and a bindable DoublePagePreview. The static inflate methods inflate
 * R.layout.layout_keychain_preview through ViewDataBinding.inflateInternal. The three-argument
 * form passes the default component to the four-argument form. A concrete subclass implements
 * setPreview to store the preview and schedule a rebind.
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
import com.garrorix.garrorix.ui.widget.preview.BaseKeychainSideView;
import com.garrorix.garrorix.ui.widget.preview.DoublePagePreview;

public abstract class KeychainPreviewBinding extends ViewDataBinding {
    @NonNull
    public final BaseKeychainSideView frontSideView;
    @NonNull
    public final BaseKeychainSideView backSideView;
    /**
     * Null until setPreview is called. The subclass reads it when binding the two side views.
     */
    @Bindable
    protected DoublePagePreview mPreview;

    protected KeychainPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseKeychainSideView frontSideView, BaseKeychainSideView backSideView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frontSideView = frontSideView;
        this.backSideView = backSideView;
    }

    public abstract void setPreview(@Nullable DoublePagePreview preview);

    @NonNull
    public static KeychainPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KeychainPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding class registered for layout_keychain_preview must extend
        // KeychainPreviewBinding, or this cast throws.
        return (KeychainPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keychain_preview, root, attachToRoot, component);
    }

}
