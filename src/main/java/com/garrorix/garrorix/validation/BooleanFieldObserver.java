/*
 * Mirrors an ObservableField<Boolean> as a plain boolean. The constructor subscribes to the field,
 * and each change copies the new value, with null read as false. Until the first change, getValue
 * returns false.
 */
package com.garrorix.garrorix.validation;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public class BooleanFieldObserver extends Observable.OnPropertyChangedCallback {

    private boolean value;

    public BooleanFieldObserver(ObservableField<Boolean> field) {
        field.addOnPropertyChangedCallback(this);
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        Boolean val = ((ObservableField<Boolean>) sender).get();
        value = val != null ? val : false;
    }
}
