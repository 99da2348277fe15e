/*
 * Abstract binding for the upload screen layout, exposing a frame, a progress bar and three text
 * views. It has two bindable variables, uploadState and viewModel, each written through its own
 * abstract setter that a subclass implements, and callers obtain an instance through inflate.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModel;
import com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment;

public abstract class UploadFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView processingText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView uploadedText;
    /**
     * The two variables are independent: setting one leaves the other unchanged, and both setters
     * accept null.
     */
    @Bindable
    protected CheckoutUploadViewModel uploadState;
    @Bindable
    protected UploadDialogFragment viewModel;

    /**
     * textView1 to textView3 become processingText, statusText and uploadedText in that order, so
     * swapping arguments in a subclass would swap those texts without any compile error.
     */
    protected UploadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, ProgressBar progressBar, TextView textView1, TextView textView2,
        TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.processingText = textView1;
        this.statusText = textView2;
        this.uploadedText = textView3;
    }

    public abstract void setUploadState(@Nullable CheckoutUploadViewModel uploadState);

    public abstract void setViewModel(@Nullable UploadDialogFragment viewModel);

    @NonNull
    public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_upload; root and attachToRoot follow LayoutInflater.inflate
        // rules.
        return ViewDataBinding.<UploadFragmentBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, bindingComponent);
    }
}
