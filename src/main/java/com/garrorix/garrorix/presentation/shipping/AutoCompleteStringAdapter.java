/*
 * Feeds an AutoCompleteTextView's dropdown from a fixed string array. Its Filter keeps the items
 * that contain the typed text ignoring case, or all items when the input is empty. publishResults
 * then replaces the adapter's contents with that list. getView bolds the first occurrence of the
 * last non-empty filter text in each row. The items array stays unchanged as the source for every
 * pass, while the adapter's own list is a mutable copy that filtering clears and refills.
 */
package com.garrorix.garrorix.presentation.shipping;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.LocaleUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AutoCompleteStringAdapter extends ArrayAdapter<String> {
	/**
	 * Source for every filtering pass; filtering never changes it.
	 */
	private String[] items;
	/**
	 * Last non-empty constraint; empty input leaves it as it was, so highlighting keeps using the
	 * previous text.
	 */
	private String filterText;
	private List<String> filtered;
	private Filter filter = new Filter() {
		@Override
		public CharSequence convertResultToString(Object resultValue) {
			return (String) resultValue;
		}

		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			Timber.d("performFiltering. Search \"%s\" from %d items", constraint, items.length);
			// A fresh list is built and returned on every call, so published results do not
			// share it.
			List<String> filtered = new ArrayList<>();
			// If the constraint passes StringUtils.isNotEmpty, only items for which StringUtils.containsIgnoreCase holds are kept. Otherwise
			// every item is shown.
			if (StringUtils.isNotEmpty(constraint)) {
				filterText = constraint.toString();
				for (String item : items) {
					if (StringUtils.containsIgnoreCase(item, constraint)) {
						filtered.add(item);
					}
				}
				Timber.d("performFiltering %s: %s", constraint, Arrays.toString(filtered.toArray()));
				Filter.FilterResults filterResults = new Filter.FilterResults();
				filterResults.values = filtered;
				filterResults.count = filtered.size();
				return filterResults;
			} else {
				filtered.addAll(Arrays.asList(items));
				Filter.FilterResults filterResults = new Filter.FilterResults();
				filterResults.values = filtered;
				filterResults.count = filtered.size();
				return filterResults;
			}
		}

		@Override
		protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			// The clear-and-refill runs only when count is above zero, so with no matches the
			// previous list stays shown. Example: with items {"Kyiv","Lviv"}, input "iv" keeps
			// both, and input "x" leaves the list as it was.
			List<String> list = (List<String>) results.values;
			if (results.count > 0) {
				AutoCompleteStringAdapter.this.clear();
				AutoCompleteStringAdapter.this.addAll(list);
				AutoCompleteStringAdapter.this.notifyDataSetChanged();
			}
		}
	};

	public AutoCompleteStringAdapter(Context context, String[] items) {
		// The superclass gets its own ArrayList copy because clear and addAll need a list that can
		// grow and shrink; Arrays.asList alone is fixed-size.
		super(context, R.layout.dropdown_address, new ArrayList<>(Arrays.asList(items)));
		Timber.d("AutoCompleteStringAdapter items size=%d", items.length);
		this.items = items;
		this.filtered = new ArrayList<>();
	}

	@Override
	@NonNull
	public Filter getFilter() {
		return filter;
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		// Inflates a row only when none is recycled; RTL end alignment is applied only to freshly
		// inflated rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_address, parent, false);
			if (LocaleUtils.isRtl(parent.getContext())) {
				convertView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
			}
		}
		String item = getItem(position);
		SpannableString spannable = null;
		// The bold span starts at a case-insensitive search and ends after the filter text's
		// length. Example: item "Kyiv" with filter "yi" gives start 1 and end 3.
		if (StringUtils.containsIgnoreCase(item, filterText)) {
			int start = StringUtils.indexOfIgnoreCase(item, filterText);
			int end = start + filterText.length();
			spannable = new SpannableString(item);
			spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		if (item != null) {
			TextView textView = convertView.findViewById(android.R.id.text1);
			if (textView != null) {
				textView.setText(spannable != null ? spannable : item);
			}
		}
		return convertView;
	}
}
