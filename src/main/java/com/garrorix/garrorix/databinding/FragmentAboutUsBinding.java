/*
 * Holds typed references to the views of the fragment_about_us layout and to two bindable
 * variables. A caller gets an instance from inflate, which hands the default binding component to
 * inflateWithComponent. That method inflates R.layout.fragment_about_us through
 * ViewDataBinding.inflateInternal and casts the result to this type. The subclass that comes back
 * has passed every view to the constructor, which stores each one in a final field. The bindable
 * variables change only through the abstract setters, which a concrete subclass implements.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.about.AboutViewModel;
import com.garrorix.garrorix.about.AboutFragment;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

    /**
     * Every view field is final and non-null, so the constructor must supply each one exactly once
     * and nothing can reassign it later.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @Bindable
    protected AboutViewModel mAboutViewModel;

    @Bindable
    protected AboutFragment mVersionViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, where it sizes the table of observable fields this
     * binding can watch. Each view is stored under the field with the same name as its parameter.
     */
    protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider,
            View middleDivider, View bottomDivider, View footerDivider, Guideline guidelineStart,
            Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, NestedScrollView scrollView,
            View headerDivider, View sectionDivider, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.scrollView = scrollView;
        this.headerDivider = headerDivider;
        this.sectionDivider = sectionDivider;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    /**
     * Uses DataBindingUtil's default component, so any binding adapters registered on that default
     * apply. root and attachToRoot act as in LayoutInflater.inflate: for example, a null root with
     * attachToRoot false gives a view tree that is not attached to any parent.
     */
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate also runs through this path. The cast holds only because the fragment_about_us
     * layout resource maps to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static FragmentAboutUsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, root,
                attachToRoot, bindingComponent);
    }

    public abstract void setAboutViewModel(@Nullable AboutViewModel value);

    public abstract void setVersionViewModel(@Nullable AboutFragment value);
}
