/*
 * Defines the base data binding for the order details screen. It holds final references to the
 * layout's views, which a concrete subclass constructor hands in once, and a bindable
 * OrderDetailsViewModel slot that the subclass's setViewModel fills. Callers get an instance
 * through the static inflate methods, which inflate R.layout.fragment_order_details and let
 * ViewDataBinding create the concrete binding. A view model is then attached so later binding
 * passes can write to these views.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

/**
 * Abstract binding for fragment_order_details. It exposes the header, content and footer layouts,
 * an included toolbar, the items list and the labels.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {

    /**
     * The three ConstraintLayouts split the screen into header, content and footer sections. Like
     * every view field here, each is final and is set only in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * The toolbar comes from an included layout, so it is exposed as its own binding rather than
     * as a view.
     */
    @NonNull
    public final com.garrorix.garrorix.databinding.ToolbarBinding toolbar;
    /**
     * Typed as the RecyclerView itself, so callers reach its adapter and layout manager through
     * this field without a cast.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final android.widget.TextView orderIdLabel;
    @NonNull
    public final android.widget.TextView dateLabel;
    @NonNull
    public final android.widget.TextView statusLabel;
    @NonNull
    public final android.widget.TextView totalLabel;
    @NonNull
    public final android.widget.TextView subtotalLabel;
    @NonNull
    public final android.widget.TextView shippingLabel;
    @NonNull
    public final android.widget.TextView discountTitleLabel;
    @NonNull
    public final android.widget.TextView discountLabel;
    @NonNull
    public final android.widget.TextView paymentLabel;
    @NonNull
    public final android.widget.TextView addressLabel;
    @NonNull
    public final android.widget.TextView phoneLabel;
    @NonNull
    public final android.widget.TextView itemsCountLabel;
    @NonNull
    public final android.widget.TextView nameLabel;
    @NonNull
    public final android.widget.TextView notesLabel;
    @NonNull
    public final android.widget.TextView trackingLabel;
    @NonNull
    public final android.widget.TextView placedLabel;
    @NonNull
    public final android.widget.TextView reorderLabel;
    @NonNull
    public final android.widget.TextView cancelLabel;
    @NonNull
    public final android.view.View divider;

    @Bindable
    protected com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel mViewModel;

    /**
     * The view arguments arrive in a fixed order, which must match the order the subclass passes
     * them from its bindings array.
     */
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout footerLayout, com.garrorix.garrorix.databinding.ToolbarBinding toolbar, androidx.recyclerview.widget.RecyclerView itemsList, android.widget.TextView orderIdLabel, android.widget.TextView dateLabel, android.widget.TextView statusLabel, android.widget.TextView totalLabel, android.widget.TextView subtotalLabel, android.widget.TextView shippingLabel, android.widget.TextView taxLabel, android.widget.TextView discountLabel, android.widget.TextView paymentLabel, android.widget.TextView addressLabel, android.widget.TextView phoneLabel, android.widget.TextView emailLabel, android.widget.TextView nameLabel, android.widget.TextView notesLabel, android.widget.TextView trackingLabel, android.widget.TextView deliveryLabel, android.widget.TextView reorderLabel, android.widget.TextView cancelLabel, android.view.View divider) {
        // _localFieldCount tells ViewDataBinding how many observable registration slots to
        // allocate. It must equal the number of slots the subclass registers through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once, here, so the views cannot be swapped after
        // construction. The @NonNull annotations depend on the subclass passing a non-null view
        // for every argument.
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.itemsList = itemsList;
        this.orderIdLabel = orderIdLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.totalLabel = totalLabel;
        this.subtotalLabel = subtotalLabel;
        this.shippingLabel = shippingLabel;
        this.discountTitleLabel = taxLabel;
        this.discountLabel = discountLabel;
        this.paymentLabel = paymentLabel;
        this.addressLabel = addressLabel;
        this.phoneLabel = phoneLabel;
        this.itemsCountLabel = emailLabel;
        this.nameLabel = nameLabel;
        this.notesLabel = notesLabel;
        this.trackingLabel = trackingLabel;
        this.placedLabel = deliveryLabel;
        this.reorderLabel = reorderLabel;
        this.cancelLabel = cancelLabel;
        this.divider = divider;
    }

    /**
     * Abstract here; the concrete binding for the layout implements it.
     */
    public abstract void setViewModel(@Nullable com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel viewModel);

    /**
     * The returned binding's root view comes from getRoot(). With attachToRoot true, that view has
     * already been added to root.
     */
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout and returns the binding class registered for that layout
     * id, cast to this abstract type.
     */
    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
    }
}
