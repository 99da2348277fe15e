/*
 * Keeps final references to a row's thumbnail, two text views and icon, all fixed at construction,
 * plus a protected item field that a subclass replaces and reads when it binds.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.category.detail.SubCategoryRowViewModel;

/**
 * Holds the row views and the SubCategoryRowViewModel variable. A subclass does the binding.
 */
public abstract class SubcategoryBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Not final, unlike the views, so a subclass setter can swap the model after construction.
     */
    @Bindable
    protected SubCategoryRowViewModel item;

    /**
     * _localFieldCount passes through to the base as the number of observable slots a subclass may
     * register.
     */
    protected SubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView thumbnail, TextView titleText, TextView subtitleText, ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
