package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.ThemeItemViewModel;

/**
 * An abstract class to handle mapping of the layout data into the fields.
 */
public abstract class ThemeItemBinding extends ViewDataBinding {
    // view model
    @Bindable
    protected ThemeItemViewModel mViewModel;
    /**
     * This constructor will be called by the view DataBinding classes.
     *
     * @param bindingComponent The binding components.
     * @param root             The view root.
     * @param index            The local field count.
     */
    protected ThemeItemBinding(Object bindingComponent, View root
            , int index) {
        // index is passed on as the number of observable slots the subclass registers.
        super(bindingComponent, root, index);
    }
}
