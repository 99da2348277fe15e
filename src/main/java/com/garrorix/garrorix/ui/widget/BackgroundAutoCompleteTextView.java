/*
 * Picks the field's background from its state and reapplies it whenever that state can change. The
 * static setter stores three drawable ids. The dropdown show and dismiss overrides and the focus
 * override each call the shared updateBackground after the superclass has updated the state it
 * reads.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field whose background tells its state: one drawable while its dropdown shows,
 * one while it has focus, one otherwise. Until setBackgroundDrawables is called it keeps its own.
 */
public class BackgroundAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    @DrawableRes
    private int focusedBackground;
    @DrawableRes
    private int normalBackground;
    @DrawableRes
    private int dropDownBackground;

    public BackgroundAutoCompleteTextView(@NonNull Context context) {
        this(context, null);
    }

    public BackgroundAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Writes all three ids straight into the view, then applies the choice at once, so the
     * background matches the current state without waiting for a focus or dropdown change.
     */
    public static void setBackgroundDrawables(BackgroundAutoCompleteTextView view, @DrawableRes int focused,
                                              @DrawableRes int normal, @DrawableRes int dropDown) {
        view.focusedBackground = focused;
        view.normalBackground = normal;
        view.dropDownBackground = dropDown;
        view.updateBackground();
    }

    @Override
    public void showDropDown() {
        // The superclass call comes first, so isPopupShowing already reports the new state when
        // updateBackground reads it.
        super.showDropDown();
        updateBackground();
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        updateBackground();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateBackground();
    }

    private void updateBackground() {
        // The dropdown wins over focus: a focused field with its list open gets
        // dropDownBackground.
        int background = isPopupShowing() ? dropDownBackground : isFocused() ? focusedBackground : normalBackground;
        // An id of 0, the default before setBackgroundDrawables, leaves the current background as
        // it is; this holds per state, so passing 0 for one state keeps whatever was shown before
        // it.
        if (background != 0) {
            setBackgroundResource(background);
        }
    }
}
