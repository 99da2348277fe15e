/*
 * Binds the fragment_photo_preview layout and exposes its FrameLayout container and ImageView as
 * final view references, assigned once in the constructor. The bindable photo field holds the
 * PhotoPreviewDialogFragment itself rather than a view model, and is filled through the abstract
 * setPhoto that a subclass implements. inflate passes DataBindingUtil's default component to
 * inflateWithComponent, which inflates the layout through ViewDataBinding.inflateInternal.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;

public abstract class PhotoPreviewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;

    @Bindable
    protected PhotoPreviewDialogFragment photo;

    protected PhotoPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }

    public abstract void setPhoto(@Nullable PhotoPreviewDialogFragment Photo);


    @NonNull
    public static PhotoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotoPreviewFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root, so root must then be
        // non-null; the cast fails with ClassCastException if the layout yields another binding
        // type.
        return (PhotoPreviewFragmentBinding) inflateInternal(inflater, R.layout.fragment_photo_preview, root, attachToRoot, component);
    }
}
