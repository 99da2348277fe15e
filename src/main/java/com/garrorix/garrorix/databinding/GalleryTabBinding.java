/*
 * Abstract binding for a gallery tab layout. It keeps final references to twelve views: three
 * constraint Groups, a button, a divider, two icons, a RecyclerView and four text views. It also
 * keeps two bindable variables, a FacebookGalleryViewModel and a FacebookGalleryFragment, whose
 * abstract setters a subclass implements. Callers inflate through the three-argument inflate,
 * which adds the default binding component and forwards to the four-argument form that inflates
 * R.layout.fragment_gallery_tab_facebook_new.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryViewModel;

public abstract  class GalleryTabBinding extends ViewDataBinding {

    @NonNull
    public final Group group;

    @NonNull
    public final Button button;

    @NonNull
    public final View divider;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * Filled from the constructor's contentGroup argument, so the field name differs from the
     * parameter name.
     */
    @NonNull
    public final Group galleryContent;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerTitleView;

    @NonNull
    public final TextView footerView;


    /**
     * Bindable view model. setViewState takes the same type.
     */
    @Bindable
    protected FacebookGalleryViewModel viewState;
    /**
     * Bindable despite its name: it holds the fragment, and its setter is setTabItem, which takes
     * the same FacebookGalleryFragment type.
     */
    @Bindable
    protected FacebookGalleryFragment itemViewModel;

    /**
     * Stores the views the subclass has already looked up. Each field is final, so these
     * references stay fixed for the binding's whole life.
     */
    protected GalleryTabBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group, Button button, View divider, Group emptyGroup, ImageView iconLeft, ImageView iconRight, Group contentGroup, RecyclerView list, TextView titleView, TextView subtitleView, TextView footerTitleView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.button = button;
        this.divider = divider;
        this.emptyGroup = emptyGroup;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.galleryContent = contentGroup;
        this.list = list;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerTitleView = footerTitleView;
        this.footerView = footerView;
    }

    @NonNull
    public static GalleryTabBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses DataBindingUtil's default component, so callers that never registered one pass null
        // through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GalleryTabBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<GalleryTabBinding>inflateInternal(inflater, R.layout.fragment_gallery_tab_facebook_new, root, attachToRoot, component);
    }

    public abstract void setViewState(@Nullable FacebookGalleryViewModel ViewState);
    public abstract void setTabItem(@Nullable FacebookGalleryFragment TabItem);

}
