/*
 * Declares the binding for the thumbnail layout, which exposes a single SimpleDraweeView as
 * mThumbnail and has no bindable variables.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutThumbnailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mThumbnail;
    /**
     * The only view reference is assigned once here and cannot change afterward.
     */
    protected LayoutThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView mThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mThumbnail = mThumbnail;
    }
    @NonNull
    public static LayoutThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates layout_thumbnail and casts the result. attachToRoot decides whether the new
        // view is added to root.
        return (LayoutThumbnailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrorix.garrorix.R.layout.layout_thumbnail, root, attachToRoot, dataBindingComponent);
    }
}
