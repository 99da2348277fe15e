/*
 * Binds a featured banner layout: the SimpleDraweeView avatar is fixed at construction, and the
 * FeaturedBannerViewModel in item is what the layout's expressions read.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.main.items.FeaturedBannerViewModel;

public abstract class FeaturedItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    /**
     * Unlike the m-prefixed fields in sibling bindings, this one is named item, and data binding
     * derives the property id from that name.
     */
    @Bindable
    protected FeaturedBannerViewModel item;

    protected FeaturedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               SimpleDraweeView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

}
