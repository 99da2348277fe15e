/*
 * Abstract data-binding type for the fragment_choose_arrange_variant layout, holding two bindable
 * variables: an array of choice strings and an ArrangeVariantDialogFragment reference. Callers get
 * an instance from the static inflate factories and then supply both values through the abstract
 * setters, whose implementations live in a concrete subclass.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.dialog.ArrangeVariantDialogFragment;

public abstract class ChooseArrangeVariantBinding extends ViewDataBinding {
    @Bindable
    protected String[] choices;
    @Bindable
    protected ArrangeVariantDialogFragment variant;

    @NonNull
    public static ChooseArrangeVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload, so all
        // inflation goes through that one method.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChooseArrangeVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_choose_arrange_variant and returns its binding, which
        // is then cast to this abstract type.
        return (ChooseArrangeVariantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_arrange_variant, root, attachToRoot, component);
    }

    public abstract void setChoices(@Nullable String[] strArr);

    protected ChooseArrangeVariantBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setVariant(@Nullable ArrangeVariantDialogFragment arrangeVariantDialogFragment);
}
