package com.garrorix.garrorix.validation;

import androidx.databinding.ObservableField;

/**
 * Valid when the password is non-empty and has at least six characters. The super check guards
 * length() against null.
 */
public class PasswordLengthValidator extends FieldValidator {

    public PasswordLengthValidator(ObservableField<String> field) {
        super(field);
    }

    @Override
    protected boolean computeValid() {
        return super.computeValid() && text.length() >= 6;
    }
}
