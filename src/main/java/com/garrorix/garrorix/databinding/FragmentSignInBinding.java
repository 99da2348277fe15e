/*
 * Declares the binding for the sign-in fragment layout: the sign-in button, the remember checkbox,
 * the email and password fields, their containers, a progress container, a forgot password text
 * and an included toolbar binding. Subclasses get a SignInViewModel and a SignInFragment through
 * the two abstract setters, and mLoading is a third bindable field.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garrorix.garrorix.auth.SignInFragment;
import com.garrorix.garrorix.auth.SignInViewModel;
import com.garrorix.garrorix.ui.widget.PasswordEditText;

public abstract class FragmentSignInBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected SignInViewModel mViewModel;
    /**
     * Typed as SignInFragment and set through setSignInViewModel.
     */
    @Bindable
    protected SignInFragment mSignInViewModel;
    /**
     * A bindable boolean that stays false until something assigns it.
     */
    @Bindable
    protected boolean mLoading;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final FrameLayout passwordContainer;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final PasswordEditText passwordField;
    /**
     * The toolbar is an included layout, so it is exposed as its own ToolbarBinding rather than as
     * a view.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TextView forgotPasswordText;
    /**
     * The base class records the root and the observed field count first, then the view references
     * passed in by the subclass are stored.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button signInButton, CheckBox rememberCheckBox, FrameLayout passwordContainer, EditText emailField, PasswordEditText passwordField, ToolbarBinding toolbar, FrameLayout progressContainer, TextView forgotPasswordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.rememberCheckBox = rememberCheckBox;
        this.passwordContainer = passwordContainer;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.toolbar = toolbar;
        this.progressContainer = progressContainer;
        this.forgotPasswordText = forgotPasswordText;
    }
    public abstract void setViewModel(@Nullable SignInViewModel ViewModel);
    public abstract void setSignInViewModel(@Nullable SignInFragment SignInViewModel);
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates fragment_sign_in and casts the result, so that layout must be bound by a
        // subclass of this type.
        return (FragmentSignInBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrorix.garrorix.R.layout.fragment_sign_in, root, attachToRoot, dataBindingComponent);
    }
}
