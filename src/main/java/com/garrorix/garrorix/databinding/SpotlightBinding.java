/*
 * Abstract binding for a layout with a single image and one int variable, position, which a
 * subclass stores and binds through setPosition.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public abstract class SpotlightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    /**
     * Holds 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    protected SpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setPosition(int position);

    @NonNull
    public static SpotlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotlightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached and
        // the caller must add it to a container. Without a parent, the layout root's XML layout
        // params are not applied.
        return ViewDataBinding.<SpotlightBinding>inflateInternal(inflater, R.layout.layout_design_spotlight, null, false, bindingComponent);
    }
}
