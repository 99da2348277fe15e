/*
 * Data-binding adapters that make "textControls" a two-way attribute of ThemePagePreview. The
 * setter passes the bound list into the view, and the inverse getter reads the view's live list
 * back. The listener adapter wraps the caller's listener so each onTextControlsChanged also
 * signals the inverse binding, which then reads the list through the getter.
 */
package com.garrorix.garrorix.ui.widget.preview.themes;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import timber.log.Timber;

import java.util.List;

public class ThemePagePreviewBindingAdapter {
    @BindingAdapter("textControls")
    public static void setTextControls(ThemePagePreview view, List<TextControl> textControls) {
        Timber.d("setTextControls view id = %d, textControls size = %d, textControls = %s", view.getId(), textControls != null ? textControls.size() : 0, textControls);
        view.setTextControls(textControls);
    }

    @InverseBindingAdapter(attribute = "textControls")
    public static List<TextControl> getTextControls(ThemePagePreview view) {
        Timber.d("getTextControls view id = %d", view.getId());
        return view.getTextControls();
    }

    /**
     * Either attribute may be missing; when only the inverse listener is present, the wrapper
     * still forwards the change to it.
     */
    @BindingAdapter(value = {"onTextControlsChange", "textControlsAttrChanged"}, requireAll = false)
    public static void setTextControlsListeners(ThemePagePreview view,
                                                ThemePagePreview.TextControlsChangeListener textControlsChangeListener,
                                                InverseBindingListener inverseBindingListener) {
        Timber.d("setListeners view id = %d", view.getId());
        if (inverseBindingListener != null) {
            ThemePagePreview.TextControlsChangeListener givenListener = textControlsChangeListener;
            textControlsChangeListener = (view1, textControls) -> {
                if (givenListener != null) {
                    givenListener.onTextControlsChanged(view1, textControls);
                }
                inverseBindingListener.onChange();
            };
        }
        // When both arguments are null, the view keeps whatever listener it already had.
        if (textControlsChangeListener != null) {
            view.setTextControlsChangeListener(textControlsChangeListener);
        }
    }
}
