/*
 * Holds references to an image view, two text views and three guidelines of a card layout, plus a
 * protected bindable SubCategoryItemViewModel slot. It declares no setter or inflate method, so a
 * subclass fills the views through the constructor.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.category.detail.SubCategoryItemViewModel;

public abstract class ProductCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView nameView;
    @Bindable
    protected SubCategoryItemViewModel viewModel;

    /**
     * Parameters are assigned by position, not by name: image goes to imageView, titleText to
     * nameView and subtitleText to descriptionView.
     */
    protected ProductCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline leftGuideline,
        androidx.constraintlayout.widget.Guideline rightGuideline,
        androidx.constraintlayout.widget.Guideline topGuideline,
        com.facebook.drawee.view.SimpleDraweeView image,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
        this.imageView = image;
        this.descriptionView = subtitleText;
        this.nameView = titleText;
    }
}
