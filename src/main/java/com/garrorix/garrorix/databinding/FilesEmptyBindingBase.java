/*
 * Holds direct references to the views of the fragment_gallery_tab_dropbox layout, plus two
 * bindable slots for a DropboxGalleryFragment and a DropboxGalleryViewModel. The static inflate
 * methods create the binding for that layout. A concrete subclass passes the views to the
 * protected constructor and implements the two abstract setters, which are how callers hand in the
 * fragment and the view model before binding. Callers normally use the three-argument inflate,
 * which delegates to the four-argument form with the default binding component.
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

import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryViewModel;

public abstract class FilesEmptyBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button accessButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.Group emptyGroup;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.Group noPhotosGroup;
    @NonNull
    public final android.widget.ImageView iconFirst;
    @NonNull
    public final android.widget.ImageView iconSecond;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView folderList;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photoGrid;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView captionText;
    @Bindable
    protected DropboxGalleryFragment mFilesState;
    @Bindable
    protected DropboxGalleryViewModel mFilesViewModel;

    /**
     * Parameter names do not match the fields they fill: headerGroup is stored as noPhotosGroup,
     * actionButton as accessButton, itemsRecycler as folderList and secondRecycler as photoGrid,
     * so a subclass must pass views by position, not by name. _localFieldCount goes to
     * ViewDataBinding as the number of observables a subclass may register.
     */
    protected FilesEmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Group headerGroup,
        android.widget.Button actionButton,
        android.view.View divider,
        androidx.constraintlayout.widget.Group contentGroup,
        android.widget.ImageView iconFirst,
        android.widget.ImageView iconSecond,
        androidx.constraintlayout.widget.Group emptyGroup,
        androidx.recyclerview.widget.RecyclerView itemsRecycler,
        androidx.recyclerview.widget.RecyclerView secondRecycler,
        androidx.core.widget.NestedScrollView scrollView,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.widget.TextView captionText,
        android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noPhotosGroup = headerGroup;
        this.accessButton = actionButton;
        this.divider = divider;
        this.contentGroup = contentGroup;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.emptyGroup = emptyGroup;
        this.folderList = itemsRecycler;
        this.photoGrid = secondRecycler;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    public abstract void setHandler(@Nullable DropboxGalleryFragment handler);

    public abstract void setViewModel(@Nullable DropboxGalleryViewModel viewModel);

    @NonNull
    public static FilesEmptyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FilesEmptyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FilesEmptyBindingBase)ViewDataBinding.inflateInternal(inflater, com.garrorix.garrorix.R.layout.fragment_gallery_tab_dropbox, root, attachToRoot, bindingComponent);
    }
}
