/*
 * Pairs the id of a theme text frame with the edit text that shows it and the cursor position
 * chosen for it. ThemePagePreview builds these for editable themes and hands the list to its
 * listeners.
 */
package com.garrorix.garrorix.ui.widget.preview.themes;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.data.model.common.item.themes.ThemeTextCursorPosition;

public class TextControl {
    private int frameId;
    private EditText editText;
    private ThemeTextCursorPosition cursorPosition;

    public TextControl(int frameId, @NonNull EditText editText, @NonNull ThemeTextCursorPosition cursorPosition) {
        this.frameId = frameId;
        this.editText = editText;
        this.cursorPosition = cursorPosition;
    }

    public EditText getEditText() {
        return editText;
    }

    public ThemeTextCursorPosition getCursorPosition() {
        return cursorPosition;
    }
}
