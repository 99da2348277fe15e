/*
 * Holds every view of the gift notes dialog layout. These are a submit button, a checkbox, six
 * dividers, a note EditText, two guidelines, a close ImageView, a RecyclerView and seven text
 * views. A GiftWrapViewModel is the one bindable variable. The constructor stores each view as
 * passed, and setting the view model is left to subclasses. inflate builds the binding from
 * R.layout.dialog_fragment_gift_notes, with the three-argument form supplying the default binding
 * component.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapViewModel;

public abstract class GiftNotesDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox noteCheckBox;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView errorText;
    /**
     * Assigned only through a subclass's setViewModel; nothing in this class reads it.
     */
    @Bindable
    protected GiftWrapViewModel mViewModel;

    /**
     * Argument order must match the fields exactly. Many views share a type (six Views, seven
     * TextViews), so a swapped argument still compiles but binds the wrong view.
     */
    protected GiftNotesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, CheckBox noteCheckBox, View divider1, View divider2,
            View divider3, View divider4, View divider5, View divider6, EditText noteInput,
            Guideline startGuide, Guideline endGuide, ImageView closeButton, RecyclerView list,
            TextView titleText, TextView messageText, TextView cancelText, TextView confirmText,
            TextView hintText, TextView counterText, TextView errorText) {
        // The base class is set up first, then each view reference is kept for direct access from
        // callers.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.noteCheckBox = noteCheckBox;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.noteInput = noteInput;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.closeButton = closeButton;
        this.list = list;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable GiftWrapViewModel viewModel);

    @NonNull
    public static GiftNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() to the deprecated four-argument form, so
        // callers never need to supply a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for this layout cast to this type; with attachToRoot
        // false, root may be null.
        return ViewDataBinding.<GiftNotesDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_gift_notes, root, attachToRoot, component);
    }
}
