/*
 * Inflates the fragment_album_selector layout and exposes it as a binding that holds an
 * AlbumTypeSelectorViewModel. Callers use inflate, which forwards to inflateWithComponent with the
 * default binding component, and that in turn hands the layout id to inflateInternal. A concrete
 * subclass supplies setViewModel and the view wiring.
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

public abstract class FragmentAlbumSelectorBinding extends ViewDataBinding {
    @Bindable
    protected com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel viewModel;

    protected FragmentAlbumSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel viewModel);

    @NonNull
    public static FragmentAlbumSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlbumSelectorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Pass attachToRoot as false when the caller adds the root view itself, as a fragment's
        // onCreateView does.
        return ViewDataBinding.<FragmentAlbumSelectorBinding>inflateInternal(inflater, R.layout.fragment_album_selector, root, attachToRoot, component);
    }
}
