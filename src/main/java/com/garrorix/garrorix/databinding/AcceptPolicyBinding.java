/*
 * Exposes the views of the fragment_accept_policy layout (a LinearLayout, a ScrollView, a divider
 * View and a WebView) and a bindable PolicyViewModel as an abstract data binding. Callers get an
 * instance through inflate, which picks the concrete binding for that layout.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.privacy.PolicyViewModel;

public abstract class AcceptPolicyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final WebView webView;

    @Bindable
    protected PolicyViewModel viewModel;

    /**
     * Takes views the concrete subclass has already found; localFieldCount is how many observable
     * slots it may register, and is handed unchanged to ViewDataBinding.
     */
    protected AcceptPolicyBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , ScrollView scrollView
            , View divider
            , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.webView = webView;
    }

    /**
     * Abstract, so the concrete binding class made by inflateInternal decides how the model
     * reaches the views.
     */
    public abstract void setViewModel(@Nullable PolicyViewModel viewModel);

    @NonNull
    public static AcceptPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, so these bindings use
        // whatever adapters that component supplies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcceptPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // inflateInternal builds the concrete binding class for this layout, and the cast holds
        // because that class extends AcceptPolicyBinding.
        return (AcceptPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accept_policy, root, attachToRoot, bindingComponent);
    }
}
