/*
 * Holds the view references and the bindable country item for one flag row. A concrete subclass
 * finds the flag image, name text and icon views and passes them to the constructor, which stores
 * them once after the base class records the root view.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.countryregion.country.CountryItem;

public abstract class FlagItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.haipq.android.flagkit.FlagImageView flag;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.ImageView icon;
    // variables
    @Bindable
    protected CountryItem item;

    /**
     * _localFieldCount tells the base class how many observable slots this binding may register
     * listeners on.
     */
    protected FlagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.haipq.android.flagkit.FlagImageView flag, android.widget.TextView name, android.widget.ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flag = flag;
        this.name = name;
        this.icon = icon;
    }
}
