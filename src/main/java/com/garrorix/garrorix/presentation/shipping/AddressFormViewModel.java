/*
 * Backs one address input in a data-bound form. setField copies an AddressField into observables
 * for label, hint, flags, input type and dropdown items, and text edits flow back into the field's
 * value. Touch, click, focus, text-change and item-selection handlers share two pieces of state:
 * lastText and selectionMade, which record the last text accepted as a choice. When the value
 * equals one of the field's choices ignoring case, the listener gets that choice's index, and
 * touching a field with no choices is reported too. If the field has localized choices, a locale
 * callback rebuilds the item strings whenever the locale observable changes.
 */
package com.garrorix.garrorix.presentation.shipping;

import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.util.LocaleUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddressFormViewModel {
	public final ObservableField<String> label = new ObservableField<>();
	public final ObservableField<String> hint = new ObservableField<>();
	public final ObservableField<Boolean> required = new ObservableField<>();
	public final ObservableField<Boolean> valid = new ObservableField<>();
	public final ObservableField<Boolean> enabled = new ObservableField<>(true);
	/**
	 * Starts at a fixed integer; setField replaces it with either the phone or the text input
	 * class.
	 */
	public final ObservableField<Integer> inputType = new ObservableField<>(524289);
	/**
	 * Five lines normally, six in multi-line mode; see setMultiLine.
	 */
	public final ObservableField<Integer> maxLines = new ObservableField<>(5);
	public final ObservableField<String[]> items = new ObservableField<>();
	public final ObservableField<String> value = new ObservableField<>();
	public final ObservableField<String> text = new ObservableField<>();  // for binding to two-way data
	/**
	 * Starts from LocaleUtils.getSupportedLanguage(); a change fires localeChangedCallback while
	 * it is registered.
	 */
	public final ObservableField<String> locale = new ObservableField<>(LocaleUtils.getSupportedLanguage());
	/**
	 * Holds the same field as currentField; the text callback writes into whichever field it holds
	 * at the moment it fires.
	 */
	public final ObservableField<AddressField> fieldObservable = new ObservableField<>();
	/**
	 * ShippingBindingAdapters.setOnItemSelected calls this from the dropdown's item click
	 * listener.
	 */
	public AdapterViewBindingAdapter.OnItemSelected itemSelectedListener = this::onItemSelected;

	private final Context context;
	private final AddressFieldListener listener;
	private AddressField currentField;
	/**
	 * Snapshot of the current field's choices taken in setField; null or empty makes onTouch
	 * report that there are no items.
	 */
	private String[] currentValues;
	/**
	 * True after the text matched a choice or came back to lastText; a click or an edit away from
	 * lastText clears it.
	 */
	private boolean selectionMade = false;
	/**
	 * Text last accepted: set from the field value in setField, from a match, or from the editor
	 * when it is clicked.
	 */
	private String lastText = "";
	private final LocaleChangedCallback localeChangedCallback = new LocaleChangedCallback();

	public AddressFormViewModel(Context context, AddressFieldListener listener) {
		this.context = context;
		this.listener = listener;
		// Two-way binding writes edits into text; this copies each change into the bound field's
		// value, where notifyMatchingItem reads it.
		text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				if (fieldObservable.get() != null) {
					fieldObservable.get().setValue(text.get());
				}
			}
		});
		this.items.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
			}
		});
	}

	/**
	 * True only when the view lost focus, the field has choices, no choice is marked as made, and
	 * the text differs from lastText. Example: with choices loaded, the user clicks the empty
	 * editor (lastText ""), types "Par" and leaves; all four conditions hold, so onFocusChanged
	 * clears the text.
	 */
	private boolean shouldShowDropDown(boolean hasFocus, @NonNull AutoCompleteTextView e) {
		return currentValues != null && !hasFocus && !selectionMade && !lastText.equals(e.getText().toString());
	}

	private void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		notifyMatchingItem();
	}

	/**
	 * Compares the field's value with each choice ignoring case. Only the first match is reported,
	 * and it becomes lastText with the selection marked as made. Returns without action when the
	 * value is null or there are no choices.
	 */
	private void notifyMatchingItem() {
		AddressField addressField = fieldObservable.get();
		String value = addressField.getValue();
		String[] values = addressField.getValues();
		if (value == null || values == null || values.length <= 0) return;
		for (int i = 0; i < values.length; i++) {
			if (StringUtils.equalsIgnoreCase(value, values[i])) {
				listener.onItemMatched(addressField, i);
				lastText = value;
				selectionMade = true;
				break;
			}
		}
	}

	/**
	 * Resets the selection flag and takes the current text as lastText, so leaving the editor with
	 * the text unchanged does not clear it. The dropdown opens here only when the editor is empty
	 * and already focused.
	 */
	public void onEditorClicked(View view) {
		if (view instanceof AutoCompleteTextView) {
			AutoCompleteTextView editText = (AutoCompleteTextView) view;
			selectionMade = false;
			lastText = editText.getText().toString();
			if (editText.getText().length() == 0) {
				if (editText.isFocused()) {
					editText.showDropDown();
				}
			}
			if (currentField != null && currentField.isCursorAtEnd()) {
				// Place cursor at the end of text
				editText.setSelection(editText.getText().length());
			}
		}
	}

	/**
	 * Example: after a match, lastText is "Paris" and selectionMade is true; inserting one
	 * character (count 1) clears the flag. While the flag is false, text that again equals
	 * lastText sets it back, so restoring the accepted text counts as a choice.
	 */
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		if (selectionMade && (count == 1 || !lastText.equals(sequence.toString()))) {
			selectionMade = false;
		} else if (!selectionMade && lastText.contentEquals(sequence)) {
			selectionMade = true;
		}
	}

	/**
	 * On press: re-notifies the field observable so bindings refresh, reports a field without
	 * choices to the listener, and requests focus. Returning false lets the view handle the touch
	 * as usual.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			fieldObservable.notifyChange();
			if (currentValues == null || currentValues.length == 0) {
				listener.onNoItemsTouched(currentField);
			}
			view.requestFocus();
		}
		return false;
	}

	public void onFocusChanged(View v, boolean hasFocus) {
		Timber.d("placeCursorToTheEndOfText hasFocus=%s", String.valueOf(hasFocus));
		if (v instanceof EditText) {
			AutoCompleteTextView editText = (AutoCompleteTextView) v;
			if (hasFocus) {
				// Place cursor at the end of text
				editText.setSelection(editText.getText().length());
			}

			if (shouldShowDropDown(hasFocus, editText)) {
				// Drop text that was typed without picking one of the suggestions
				editText.setText("");
			}
		}
	}

	public void setMultiLine(boolean multiLine) {
		maxLines.set(multiLine ? 6 : 5);
	}

	/**
	 * A null or empty value clears both value and text, and lastText keeps whatever it held
	 * before.
	 */
	public void setField(AddressField field) {
		if (StringUtils.isNotEmpty(field.getValue())) {
			value.set(field.getValue());
			text.set(field.getValue());
			lastText = field.getValue();
		} else {
			value.set(null);
			text.set(null);
		}
		currentField = field;
		fieldObservable.set(field);
		fieldObservable.notifyChange();
		// Required fields get " *" appended to the label; for example, a label "City" becomes
		// "City *".
		label.set(context.getString(field.getLabelResId()) + (field.isRequired() ? " *" : ""));
		hint.set(context.getString(field.getHintResId()));
		required.set(field.isRequired());
		valid.set(field.isValid());
		// Fields that put the cursor at the end get the phone input class; all others get plain
		// text.
		inputType.set(field.isCursorAtEnd() ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
		enabled.set(field.isEnabled());
		// One callback is kept registered at most. It reads currentField when it fires, so it
		// acts on the field set last.
		locale.removeOnPropertyChangedCallback(localeChangedCallback);
		if (field.getLocalizedValues() != null && !field.getLocalizedValues().isEmpty()) {
			locale.addOnPropertyChangedCallback(localeChangedCallback);
		}
		// onTouch and shouldShowDropDown test this snapshot. notifyChange fires even when set
		// received the same array reference, which set alone would not report.
		currentValues = field.getValues();
		items.set(currentValues);
		items.notifyChange();
	}

	/**
	 * Keeps the order of the localized values, so position i in items is localized value i
	 * rendered in the new locale.
	 */
	private class LocaleChangedCallback extends Observable.OnPropertyChangedCallback {
		@Override
		public void onPropertyChanged(Observable observable, int i) {
			Timber.d("OnLocaleChangedCallback onPropertyChanged");
			if (currentField == null || currentField.getLocalizedValues() == null) {
				return;
			}
			String newLocale = locale.get();
			Timber.d("new locale: %s", newLocale);
			List<String> strings = new ArrayList<>();
			for (TextWithLocalization item : currentField.getLocalizedValues()) {
				strings.add(item.getLocalizedText(newLocale));
			}
			items.set(strings.toArray(new String[0]));
			items.notifyChange();
		}
	}

	/**
	 * The index in onItemMatched points into the field's values array. onNoItemsTouched fires when
	 * a field with no choices is touched.
	 */
	public interface AddressFieldListener {
		void onItemMatched(AddressField addressField, int index);

		void onNoItemsTouched(AddressField field);
	}
}
