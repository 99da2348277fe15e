/*
 * Holds a mug preview layout with front and back MugSideView children. A MugPreview state is its
 * bindable variable, set through a subclass's setState. inflate builds it from
 * R.layout.layout_mug_preview. The three-argument form passes DataBindingUtil's default component
 * to the deprecated four-argument form.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.preview.MugPreview;
import com.garrorix.garrorix.ui.widget.preview.MugSideView;

public abstract class MugPreviewBinding extends ViewDataBinding {
    @NonNull
    public final MugSideView frontView;
    @NonNull
    public final MugSideView backView;
    /**
     * Null until a subclass's setState assigns it; this class only declares the storage for it.
     */
    @Bindable
    protected MugPreview mState;

    protected MugPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MugSideView frontView, MugSideView backView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frontView = frontView;
        this.backView = backView;
    }

    public abstract void setState(@Nullable MugPreview state);

    @NonNull
    public static MugPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MugPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is cast to this type, so frontView and backView are usable right
        // after inflation.
        return ViewDataBinding.<MugPreviewBinding>inflateInternal(inflater, R.layout.layout_mug_preview, root, attachToRoot, component);
    }
}
