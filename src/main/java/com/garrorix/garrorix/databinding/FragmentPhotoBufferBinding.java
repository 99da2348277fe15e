/*
 * Abstract base for a photo buffer binding that holds a PickerViewModel and a GalleryViewModel as
 * bindable variables, plus the root frame and the photo list view, which a subclass passes in
 * after mapping the layout.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.gallery.screen.GalleryViewModel;

public abstract class FragmentPhotoBufferBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected PickerViewModel mViewModel;
    @Bindable
    protected GalleryViewModel mListViewModel;
    @NonNull
    public final FrameLayout mRootLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    /**
     * _localFieldCount sets how many observable slots the subclass may register; the
     * implementation here passes 5.
     */
    protected FragmentPhotoBufferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mRootLayout, RecyclerView mRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mRecyclerView = mRecyclerView;
    }
}
