/*
 * Abstract binding for the dialog_fragment_text_design layout, holding its title TextView and
 * divider view plus two bindable variables: a click listener and a page index. The inflate methods
 * create the concrete binding for that layout with the default or a given component and cast it to
 * this type.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public abstract class TextDesignDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Only setClickListener is declared abstract here; no setter is declared for pageIndex.
     */
    @Bindable
    protected int pageIndex;

    protected TextDesignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.title = title;
      this.divider = divider;
    }

    @NonNull
    public static TextDesignDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextDesignDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast relies on the binding mapped to that layout extending this class.
      return (TextDesignDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_text_design, root, attachToRoot, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
