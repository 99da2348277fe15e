/*
 * Inflates one child view per adapter position through the adapter's own createViewHolder and
 * bindViewHolder, so rows look as they would in a RecyclerView but are never recycled or scrolled.
 * setAdapter moves the single observer from the old adapter to the new one. Every observer
 * callback, whatever range it names, runs the same full rebuild.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;

/**
 * A vertical list that lays out every row of its adapter at once, for short lists inside a
 * scrolling screen. Any change the adapter announces rebuilds the rows.
 */
public class ListLayout<T> extends LinearLayout {
    private HeaderFooterAdapter<?, T, ?> adapter;
    /**
     * One observer instance for the view's lifetime, so the same object can be unregistered from
     * an adapter being replaced.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildRows();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuildRows();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildRows();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildRows();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildRows();
        }
    };

    public ListLayout(@NonNull Context context) {
        this(context, null);
    }

    public ListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public HeaderFooterAdapter<?, T, ?> getAdapter() {
        return adapter;
    }

    public void setAdapter(HeaderFooterAdapter<?, T, ?> adapter) {
        // Unregistering first keeps a replaced adapter from rebuilding this view's rows on its
        // later changes.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuildRows();
    }

    private void rebuildRows() {
        // Each rebuild discards all old rows and creates fresh holders, so a change to one item
        // costs a pass over the whole list; a null adapter leaves the list empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            HeaderFooterAdapter.BindingViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
