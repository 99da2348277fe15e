/*
 * Extends HeaderFooterAdapter with a loading footer. While loadingMore is set, one extra row is
 * counted past the adapter's own rows; it is reported as view type -1, created from the
 * progress-bar layout and never bound. setLoadingMore(true) turns the flag on, and setItems or
 * setLoadingMore(false) turns it off again.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;

import java.util.List;

public class LoadMoreAdapter<T> extends HeaderFooterAdapter<Void, T, Void> {

    private boolean loadingMore;

    public LoadMoreAdapter(ItemDescriptor<T> template) {
        super(null, template);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        // A full refresh, because the row count changes by one at the end of the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        final int count = super.getItemCount();
        // Example: 10 rows from super with loadingMore set gives 11, and position 10 becomes the
        // progress row.
        return loadingMore ? count + 1 : count;
    }

    // -1 marks the trailing progress row shown while the next page loads.
    @Override
    public int getItemViewType(int position) {
        if (loadingMore && position == getItemCount() - 1) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The progress row has no item behind it, so binding is skipped for it.
        if (getItemViewType(position) != -1) {
            super.onBindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("rawtypes")
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ProgressViewHolder(inflater.inflate(R.layout.layout_progress_bar, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void setItems(List<T> items) {
        // New items replace the footer, so a finished page load also clears the spinner.
        setLoadingMore(false);
        super.setItems(items);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    private class ProgressViewHolder extends BindingViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView, null);
        }
    }
}
