/*
 * Abstract binding for a category cell with a Fresco SimpleDraweeView avatar and a title text,
 * plus a bindable CategoryItem. It declares no inflate methods and no setter, so instances come
 * only from a subclass.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.main.category.sections.CategoryItem;

public abstract class SelfFullCategoryBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView title;
    @Bindable
    protected CategoryItem mViewModel;

    /**
     * Views are passed avatar first, then title, and assigned to the matching fields.
     */
    protected SelfFullCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avatar, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
    }
}
