/*
 * Base validator that listens to a string ObservableField. Each change stores the text, recomputes
 * validity through computeValid, and publishes the result both in valid and in the bindable
 * validState. Both stay false until the first change. Subclasses combine their checks with
 * super.computeValid().
 */
package com.garrorix.garrorix.validation;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public class FieldValidator extends Observable.OnPropertyChangedCallback {

    protected String text;
    protected boolean valid = false;

    public final ObservableField<Boolean> validState = new ObservableField<>(false);

    public FieldValidator(ObservableField<String> field) {
        field.addOnPropertyChangedCallback(this);
    }

    private void updateValid() {
        valid = computeValid();
        validState.set(valid);
    }

    @CallSuper
    protected boolean computeValid() {
        // Returns false for null or empty text. Subclasses that test super first can then use text
        // without a null check.
        return !TextUtils.isEmpty(text);
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        //noinspection unchecked
        String value = ((ObservableField<String>) sender).get();
        text = value;
        updateValid();
    }
}
