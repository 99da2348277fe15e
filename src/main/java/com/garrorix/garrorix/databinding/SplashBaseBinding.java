/*
 * Holds references to an ImageView, a ProgressBar and the root ConstraintLayout, with no bindable
 * variables and no inflate method; a subclass passes the three views to the constructor in that
 * order.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView image,
        android.widget.ProgressBar progressBar,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
