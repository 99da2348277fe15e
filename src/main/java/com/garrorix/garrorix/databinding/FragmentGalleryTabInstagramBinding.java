/*
 * Declares the binding for the Instagram gallery tab layout: public final references to its
 * groups, button, divider, two images, list and four labels, plus two @Bindable variables, an
 * InstagramGalleryViewModel and an InstagramGalleryFragment (galleryTabPresenter). The inflate
 * methods build an instance through the data-binding runtime for
 * R.layout.fragment_gallery_tab_instagram_new, and the two setters are abstract, so a concrete
 * subclass stores the variables and drives the views.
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
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel;

public abstract class FragmentGalleryTabInstagramBinding extends ViewDataBinding {

    @NonNull
    public final Group group;

    @NonNull
    public final Button button;

    @NonNull
    public final View divider;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * Protected so the implementing subclass can read the variables while binding; this class
     * itself neither reads them nor announces their changes.
     */
    @Bindable
    protected InstagramGalleryViewModel galleryTab;

    @Bindable
    protected InstagramGalleryFragment galleryTabPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views arrive already found in the inflated layout and, being final, stay fixed for the
     * binding's life.
     */
    protected FragmentGalleryTabInstagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 Group group, Button button, View divider, Group emptyGroup, ImageView firstImage, ImageView secondImage,
                                                 Group contentGroup, RecyclerView recyclerView, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                                                 TextView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.button = button;
        this.divider = divider;
        this.emptyGroup = emptyGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentGroup = contentGroup;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @NonNull
    public static FragmentGalleryTabInstagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component, which is
        // null unless one was set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGalleryTabInstagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it;
        // attachToRoot follows LayoutInflater rules, so with a null root nothing is attached.
        return ViewDataBinding.<FragmentGalleryTabInstagramBinding>inflateInternal(inflater, R.layout.fragment_gallery_tab_instagram_new, root, attachToRoot, component);
    }

    /**
     * Both setters accept null, so callers may clear a variable as well as set it.
     */
    public abstract void setGalleryTabPresenter(@Nullable InstagramGalleryFragment galleryTabPresenter);

    public abstract void setGalleryTab(@Nullable InstagramGalleryViewModel galleryTab);
}
