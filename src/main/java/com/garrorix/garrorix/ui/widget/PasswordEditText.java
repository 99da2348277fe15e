package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password field shown or hidden by its input type (the bindings switch between a password and
 * a plain text type). Switching keeps the typeface, which a password type would turn monospace,
 * and the cursor.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(@NonNull Context context) {
        this(context, null);
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setInputType(int type) {
        Typeface typeface = getTypeface();
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        super.setInputType(type);
        setTypeface(typeface);
        if (selectionStart >= 0 && selectionEnd <= length()) {
            setSelection(selectionStart, selectionEnd);
        }
    }
}
