/*
 * Wraps the InputMethodManager system service to show or hide the soft keyboard. The View
 * overloads act on that view. The Context overloads act on an Activity's focused view, and each
 * falls back differently when nothing has focus: showKeyboard toggles the keyboard for any
 * non-null context, while hideKeyboard does nothing for a context that is not an Activity. Every
 * method does nothing for a null argument, and the hideKeyboardFrom pair forward to hideKeyboard
 * unchanged.
 */
package com.garrorix.garrorix.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, for a view or for an activity's focused view.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            // Focus comes first because showSoftInput acts for the view currently served as the
            // input target, so an unfocused view would get no keyboard.
            view.requestFocus();
            inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(Context context) {
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            showKeyboard(((Activity) context).getCurrentFocus());
        } else if (context != null) {
            // With no focused view to target, the keyboard is toggled for the context instead;
            // this is also the path for an Activity with nothing focused.
            inputMethodManager(context).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            // Hiding goes by the view's window token, so any view attached to the window works,
            // not only the focused one.
            inputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            hideKeyboard(activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboardFrom(View view) {
        hideKeyboard(view);
    }

    public static void hideKeyboardFrom(Context context) {
        hideKeyboard(context);
    }
}
