/*
 * Binds the photo processing layout to a GalleryPhotosViewModel. It exposes no view fields, so
 * code reaches the screen only through the view model variable and the root view. Create it with
 * inflate, then hand over the model through setViewModel, which a concrete subclass implements.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModel;

public abstract class FragmentPhotoProcessingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected GalleryPhotosViewModel mViewModel;

    /**
     * No view references are passed, because the layout names none for direct access.
     */
    protected FragmentPhotoProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPhotoProcessingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhotoProcessingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Builds the binding registered for the photo processing layout and casts it to this type.
        return (FragmentPhotoProcessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_processing, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable GalleryPhotosViewModel viewModel);
}
