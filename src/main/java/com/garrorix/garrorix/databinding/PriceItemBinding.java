/*
 * Holds the views of one price row, a title, a subtitle and a strike-through price, together with
 * an ItemPreviewViewModel item variable. A concrete subclass resolves the views and passes them to
 * the constructor, which stores each in its final field.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.items.ItemPreviewViewModel;

public abstract class PriceItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final com.garrorix.garrorix.ui.widget.StrikeThroughTextView strikePrice;
    // variables
    @Bindable
    protected ItemPreviewViewModel item;

    /**
     * The three views must be given in title, subtitle, strikePrice order to land in the matching
     * fields.
     */
    protected PriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title, android.widget.TextView subtitle, com.garrorix.garrorix.ui.widget.StrikeThroughTextView strikePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.strikePrice = strikePrice;
    }
}
