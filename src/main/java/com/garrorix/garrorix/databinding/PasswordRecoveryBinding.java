/*
 * Abstract binding for the password recovery screen. It holds final references to the form
 * LinearLayout, the email EditText and a status TextView. It also holds two bindable variables, a
 * ForgotPasswordPresenter and a PasswordRecoveryFragment, each with an abstract setter. The
 * three-argument inflate adds the default component and forwards to the four-argument form that
 * inflates R.layout.fragment_password_recovery.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.auth.PasswordRecoveryFragment;
import com.garrorix.garrorix.auth.ForgotPasswordPresenter;

public abstract  class PasswordRecoveryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView statusView;


    /**
     * Bindable presenter, declared with setFormState as its setter.
     */
    @Bindable
    protected ForgotPasswordPresenter mformState;
    /**
     * Bindable fragment, declared with setFormModel as its setter.
     */
    @Bindable
    protected PasswordRecoveryFragment mformModel;

    /**
     * Views arrive already found by the subclass and are stored in argument order.
     */
    protected PasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout formLayout, EditText emailInput, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.statusView = statusView;
    }

    @NonNull
    public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // attachToRoot decides whether the inflated view joins root or only takes layout
        // parameters from it.
        return ViewDataBinding.<PasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_password_recovery, root, attachToRoot, component);
    }

    public abstract void setFormState(@Nullable ForgotPasswordPresenter FormState);
    public abstract void setFormModel(@Nullable PasswordRecoveryFragment FormModel);

}
