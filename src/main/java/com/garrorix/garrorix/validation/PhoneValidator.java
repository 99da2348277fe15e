package com.garrorix.garrorix.validation;

import android.util.Patterns;

import androidx.databinding.ObservableField;

/**
 * Unlike the other validators, an empty phone field counts as valid. Non-empty text must fully
 * match Patterns.PHONE.
 */
public class PhoneValidator extends FieldValidator {
    public PhoneValidator(ObservableField<String> field) {
        super(field);
    }

    @Override
    protected boolean computeValid() {
        return !super.computeValid() || Patterns.PHONE.matcher(text).matches();
    }
}
