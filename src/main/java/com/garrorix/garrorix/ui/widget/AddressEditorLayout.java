package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFormViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The address form: one layout_address_field row a field, each bound to its own
 * AddressFormViewModel. Position i of the rows is position i of the fields last set.
 */
public class AddressEditorLayout extends LinearLayout {
    private final List<AddressFormViewModel> rows = new ArrayList<>();
    private List<AddressField> fields = new ArrayList<>();
    private AddressFormViewModel.AddressFieldListener listener;

    public AddressEditorLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddressEditorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Used by the rows built from now on.
     */
    public void setListener(AddressFormViewModel.AddressFieldListener listener) {
        this.listener = listener;
    }

    public void setFields(List<AddressField> fields) {
        this.fields = fields != null ? fields : new ArrayList<>();
    }

    public void rebuildFields() {
        removeAllViews();
        rows.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AddressField field : fields) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_address_field, this, true);
            AddressFormViewModel row = new AddressFormViewModel(getContext(), listener);
            row.setField(field);
            // generated data binding variable id of autoCompleteModel
            binding.setVariable(24, row);
            rows.add(row);
        }
    }

    /**
     * Shows the field's current value, values and flags again.
     */
    public void refreshField(int position) {
        if (position < rows.size()) {
            rows.get(position).setField(fields.get(position));
        }
    }

    public void invalidateData() {
        for (int i = 0; i < rows.size(); i++) {
            refreshField(i);
        }
    }

    /**
     * False disables every row; true enables the rows whose field is enabled.
     */
    public void setFieldsEnabled(boolean enabled) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).enabled.set(enabled && fields.get(i).isEnabled());
        }
    }
}
