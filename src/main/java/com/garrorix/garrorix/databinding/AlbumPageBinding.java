/*
 * Holds the views and bound state of an album page layout: the PagePreview view is fixed once at
 * construction, and the ItemViewModel field is the value the layout's binding expressions read.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.ItemViewModel;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;

public abstract class AlbumPageBinding extends ViewDataBinding {
    @NonNull
    public final PagePreview pagePreview;

    @Bindable
    protected ItemViewModel mViewModel;

    protected AlbumPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  PagePreview pagePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagePreview = pagePreview;
    }

}
