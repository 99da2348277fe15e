/*
 * Data-binding adapters for the shipping address screen. Most take a value plus the fragment, and
 * when the value is set (true or non-empty) they call one of the fragment's show or action
 * methods. Two feed autocomplete views: one sets a chosen item and closes the popup, and the other
 * installs an AutoCompleteStringAdapter for a new choice array. Item clicks go to an
 * OnItemSelected handler, and a field list is pushed into AddressEditorLayout and rebuilt.
 */
package com.garrorix.garrorix.presentation.shipping;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.garrorix.garrorix.ui.widget.AddressEditorLayout;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

public class ShippingBindingAdapters {
	@BindingAdapter("app:fieldsEnabled")
	public static void setFieldsEnabled(AddressEditorLayout layout, boolean enabled) {
		layout.setFieldsEnabled(enabled);
	}

	@BindingAdapter({"app:onAddressInvalid", "app:addressInvalidContext"})
	public static void bindAddressInvalid(View view, boolean invalid, ShippingAddressFragment fragment) {
		if (invalid) {
			fragment.showValidationError();
		}
	}

	@BindingAdapter({"app:onAddressUpdateSuccess", "app:addressUpdateContext"})
	public static void bindAddressUpdateSuccess(View view, boolean success, ShippingAddressFragment fragment) {
		if (success) {
			fragment.showUpdateSuccess();
		}
	}

	@BindingAdapter({"app:onError", "app:errorContext"})
	public static void bindError(View view, String error, ShippingAddressFragment fragment) {
		if (!TextUtils.isEmpty(error)) {
			fragment.showError(error);
		}
	}

	@BindingAdapter({"app:onFieldClickAction", "app:actionContext"})
	public static void bindFieldClickAction(View view, AddressFieldType type, ShippingAddressFragment fragment) {
		// Ignores a null type or fragment; the fragment clears the picker type afterwards, so the
		// same type can arrive again.
		if (type != null && fragment != null) {
			fragment.onFieldAction(type);
		}
	}

	@BindingAdapter({"app:onMessage", "app:messageContext"})
	public static void bindMessage(View view, String message, ShippingAddressFragment fragment) {
		if (!TextUtils.isEmpty(message)) {
			fragment.showMessage(message);
		}
	}

	@BindingAdapter("app:autocompleteItem")
	public static void setAutocompleteItem(AutoCompleteTextView view, String item) {
		if (item == null) return;
		// The false argument sets the text without running the filter, so the chosen item opens no
		// dropdown.
		view.setText(item, false);
		view.dismissDropDown();
		view.clearFocus();
	}

	// Sets the data for the AutoCompleteTextView when it becomes available
	@BindingAdapter("app:autocompleteItems")
	public static void setAutocompleteItems(AutoCompleteTextView view, String[] values) {
		Timber.d("setAutocompleteItems %s", Arrays.toString(values));
		// A null array removes the adapter, so the editor offers no suggestions.
		if (values == null) {
			view.setAdapter(null);
			return;
		}
		// Builds a new adapter for every array. The dropdown opens at once only when the editor is
		// empty and focused, and it takes the editor's width once that is measured.
		AutoCompleteStringAdapter adapter = new AutoCompleteStringAdapter(view.getContext(), values);
		view.setAdapter(adapter);
		if (view.getText().toString().isEmpty() && view.hasFocus()) {
			view.showDropDown();
		}
		int width = view.getMeasuredWidth();
		if (width > 0) {
			view.setDropDownWidth(width);
		}
	}

	@BindingAdapter("app:fields")
	public static void setFields(AddressEditorLayout layout, List<AddressField> fields) {
		layout.setFields(fields);
		layout.rebuildFields();
	}

	@BindingAdapter(requireAll = false, value = "app:onItemSelected")
	public static void setOnItemSelected(AutoCompleteTextView adapterView, AdapterViewBindingAdapter.OnItemSelected selected) {
		Timber.d("setOnItemSelectedListener selected=%s", selected);
		// A null handler removes the click listener; otherwise each dropdown item click is
		// forwarded as a selection.
		if (selected == null) {
			adapterView.setOnItemClickListener(null);
		} else {
			adapterView.setOnItemClickListener((parent, view, position, id) -> selected.onItemSelected(parent, view, position, id));
		}
	}
}
