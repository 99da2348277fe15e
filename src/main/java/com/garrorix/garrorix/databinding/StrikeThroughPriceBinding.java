/*
 * Abstract binding for an item preview row that holds title and subtitle text views, a
 * StrikeThroughTextView for the price, and a bindable ItemPreviewViewModel held for the concrete
 * subclass. The subclass passes the three views to the constructor, which stores each one in the
 * final field of the same name.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.items.ItemPreviewViewModel;
import com.garrorix.garrorix.ui.widget.StrikeThroughTextView;

public abstract class StrikeThroughPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final StrikeThroughTextView strikePrice;
    @Bindable
    protected ItemPreviewViewModel item;

    protected StrikeThroughPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, StrikeThroughTextView strikePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.strikePrice = strikePrice;
    }

}
