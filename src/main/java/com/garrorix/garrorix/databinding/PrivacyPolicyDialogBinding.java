/*
 * Declares the binding for the privacy policy dialog layout: six view references fixed at
 * construction and a bindable PrivacyPolicyViewModel that subclasses set through setViewModel. The
 * static inflate methods build the binding from R.layout.privacy_policy_dialog, and the
 * three-argument form uses DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView linkText;
    @Bindable
    protected PrivacyPolicyViewModel viewModel;

    /**
     * The view arguments come in the order positive, negative, logo, title, body, link, which
     * differs from the field declaration order. Callers must keep this order.
     */
    protected PrivacyPolicyDialogBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button positiveButton,
        Button negativeButton,
        ImageView logoImage,
        TextView titleText,
        TextView bodyText,
        TextView linkText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.linkText = linkText;
    }

    @NonNull
    public static PrivacyPolicyDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacyPolicyDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        // inflateInternal inflates the layout into root and returns the binding created for it.
        // attachToRoot decides whether the new view is added to root.
        return inflateInternal(
            inflater,
            R.layout.privacy_policy_dialog,
            root,
            attachToRoot,
            bindingComponent
        );
    }

    public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);
}
