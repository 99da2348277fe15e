/*
 * Abstract binding for the product screen layout. It exposes the layout's views, including an
 * image pager with a circle indicator, price and discount texts, and a nested ToolbarBinding for
 * the included toolbar, plus one bindable ProductEditorViewModel set through setViewModel. A
 * subclass maps the views and passes them to the constructor, and callers get an instance from
 * inflate.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel;
import com.garrorix.garrorix.ui.widget.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class ProductFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout clickableContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final ImageView imageView;
    /**
     * Binding of the included toolbar layout, so its views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView discountedPriceText;
    @NonNull
    public final TextView highlightsTitle;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView variationText;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View discountGroup;
    @NonNull
    public final CustomViewPager imagePager;
    /**
     * Written through the abstract setViewModel; the setter's annotation allows null.
     */
    @Bindable
    protected ProductEditorViewModel viewModel;

    /**
     * Arguments map by position: frameLayout1 becomes clickableContainer, and textView1 to
     * textView7 become descriptionText, detailsText, discountedPriceText, highlightsTitle,
     * priceText, title and variationText. view4 becomes discountGroup and viewPager becomes
     * imagePager. Reordering arguments of the same type in a subclass would swap views without any
     * compile error.
     */
    protected ProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout1, ConstraintLayout rootLayout, FrameLayout frameLayout2,
        CircleIndicator pageIndicator, ImageView imageView, ToolbarBinding toolbar,
        ScrollView scrollView, TextView textView1, TextView textView2, TextView textView3,
        TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view1,
        View view2, View view3, View view4, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableContainer = frameLayout1;
        this.rootLayout = rootLayout;
        this.frameLayout2 = frameLayout2;
        this.pageIndicator = pageIndicator;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.descriptionText = textView1;
        this.detailsText = textView2;
        this.discountedPriceText = textView3;
        this.highlightsTitle = textView4;
        this.priceText = textView5;
        this.title = textView6;
        this.variationText = textView7;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.discountGroup = view4;
        this.imagePager = viewPager;
    }

    public abstract void setViewModel(@Nullable ProductEditorViewModel viewModel);

    @NonNull
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout params; with attachToRoot
        // true the view is added to root.
        return ViewDataBinding.<ProductFragmentBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, bindingComponent);
    }
}
