/*
 * A TextWatcher that switches an EditText's input type, acting only on KitKat and later when
 * LocaleUtils.isRtl reports a right-to-left context. The constructor sets the starting plain type
 * and afterTextChanged switches between plain and password, with a flag so each switch happens
 * once per change between empty and non-empty.
 */
package com.garrorix.garrorix.util;

import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the field as plain text while it is empty and switches it to a masked
 * password once text is entered.
 */
public class PasswordMaskWatcher implements TextWatcher {

    private EditText editText;

    private boolean passwordMasked;

    public PasswordMaskWatcher(EditText editText) {
        this.editText = editText;

        // On older API levels, or when the context is not right-to-left, neither the constructor
        // nor afterTextChanged touches the field, so it keeps whatever input type it had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (LocaleUtils.isRtl(editText.getContext())) {
                this.editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (LocaleUtils.isRtl(editText.getContext())) {
                if (s.length() > 0) {
                    // The flag stops setInputType from being called again on every keystroke once
                    // the field is masked.
                    if (!passwordMasked) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        // Puts the cursor back at the end of the text after the type change.
                        editText.setSelection(s.length());
                        passwordMasked = true;
                    }
                } else {
                    // Runs on every edit that leaves the field empty and resets the flag, so the
                    // next typed character masks again.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    passwordMasked = false;
                }
            }
        }
    }
}
