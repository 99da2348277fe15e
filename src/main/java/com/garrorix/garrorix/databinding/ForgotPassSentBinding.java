/*
 * Abstract binding for the forgot-password "sent" fragment layout. It exposes that layout's
 * button, icon and two text views, and two bindable variables: a ForgotPasswordViewModel and, as
 * secondaryViewModel, a ForgotPasswordFragment. Subclasses implement the two setters, and the
 * static inflate methods create an instance from R.layout.fragment_forgot_pass_sent.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public abstract class ForgotPassSentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected com.garrorix.garrorix.auth.ForgotPasswordViewModel viewModel;
    @Bindable
    protected com.garrorix.garrorix.auth.ForgotPasswordFragment secondaryViewModel;

    protected ForgotPassSentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button, android.widget.ImageView icon, android.widget.TextView messageText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable com.garrorix.garrorix.auth.ForgotPasswordViewModel viewModel);

    public abstract void setSecondaryViewModel(@Nullable com.garrorix.garrorix.auth.ForgotPasswordFragment secondaryViewModel);

    @NonNull
    public static ForgotPassSentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPassSentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fragment_forgot_pass_sent layout into root when
        // attachToRoot is true and returns its binding. The component is handed on for use by
        // binding adapters.
        return ViewDataBinding.<ForgotPassSentBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass_sent, root, attachToRoot, component);
    }
}
