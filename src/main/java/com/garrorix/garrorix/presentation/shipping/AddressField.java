/*
 * Holds the state of one address form input: its kind, label and hint resource ids, flags for
 * required, editable, enabled, cursor placement and validity, the typed value, and optional
 * dropdown choices as plain strings and as localized texts. The two shorter constructors delegate
 * to the full one with type Other and enabled true. Every constructor starts the field as valid.
 * After construction only the value, the choices, the localized choices, enabled and valid can
 * change. The fragment's applyFieldItems sets both choice lists together.
 */
package com.garrorix.garrorix.presentation.shipping;

import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class AddressField {
	private AddressFieldType type;
	private int labelResId;
	private int hintResId;
	private boolean required;
	private boolean editable;
	private boolean enabled;
	private boolean cursorAtEnd;
	/**
	 * Starts true in every constructor and changes only through setValid; the form view model
	 * copies it into its valid observable.
	 */
	private boolean valid;
	private String[] values;  // predefined set of values for dropdown list
	private String value;
	private List<TextWithLocalization> localizedValues;

	/**
	 * Short form: type Other, enabled, cursor not moved to the end of the text.
	 */
	public AddressField(int labelResId, int hintResId, boolean required, boolean editable) {
		this(AddressFieldType.Other, labelResId, hintResId, required, editable, true, false);
	}

	/**
	 * Same defaults as above, but the caller chooses whether the cursor goes to the end of the
	 * text.
	 */
	public AddressField(int labelResId, int hintResId, boolean required, boolean editable, boolean placeCursorToTheEndOfText) {
		this(AddressFieldType.Other, labelResId, hintResId, required, editable, true, placeCursorToTheEndOfText);
	}

	public AddressField(AddressFieldType type, int labelResId, int hintResId, boolean required, boolean editable, boolean enabled, boolean cursorAtEnd) {
		this.type = type;
		this.labelResId = labelResId;
		this.hintResId = hintResId;
		this.required = required;
		this.editable = editable;
		this.valid = true;
		this.enabled = enabled;
		this.cursorAtEnd = cursorAtEnd;
	}

	public int getHintResId() {
		return hintResId;
	}

	public int getLabelResId() {
		return labelResId;
	}

	public List<TextWithLocalization> getLocalizedValues() {
		return localizedValues;
	}

	public AddressFieldType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String[] getValues() {
		return values;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isCursorAtEnd() {
		return cursorAtEnd;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isValid() {
		return valid;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLocalizedValues(List<TextWithLocalization> localizedValues) {
		this.localizedValues = localizedValues;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Stores the array reference as given; the form view model later publishes this same array as
	 * its dropdown items.
	 */
	public void setValues(String[] values) {
		this.values = values;
	}

	@Override
	public String toString() {
		// cursorAtEnd and localizedValues are not included in the text.
		return new ToStringBuilder(this)
			.append("type", type)
			.append("value", value)
			.append("values", values)
			.append("labelResId", labelResId)
			.append("hintResId", hintResId)
			.append("required", required)
			.append("editable", editable)
			.append("valid", valid)
			.append("enabled", enabled)
			.toString();
	}
}
