/*
 * An email field is valid when it is non-empty and fully matches Patterns.EMAIL_ADDRESS. The base
 * check runs first, so null text never reaches the matcher.
 */
package com.garrorix.garrorix.validation;

import android.util.Patterns;

import androidx.databinding.ObservableField;

public class EmailValidator extends FieldValidator {

    public EmailValidator(ObservableField<String> field) {
        super(field);
    }

    @Override
    protected boolean computeValid() {
        return super.computeValid() && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
