/*
 * Connects layout attributes to list refreshes, a custom address editor, padding, visibility and a
 * fragment's progress indicator. Data binding picks each static method by attribute name and view
 * type, so the two "app:invalidateData" methods split between RecyclerView and AddressEditorLayout
 * targets.
 */
package com.garrorix.garrorix.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.ui.widget.AddressEditorLayout;

public class CommonBindingAdapters {

    /**
     * The bound value only acts as a trigger: any change makes the adapter rebind every row.
     */
    @BindingAdapter("app:invalidateData")
    public static void invalidateData(RecyclerView recyclerView, Object data) {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @BindingAdapter("app:invalidateData")
    public static void refreshAddressEditor(AddressEditorLayout addressEditorLayout, Object data) {
        addressEditorLayout.invalidateData();
    }

    /**
     * Expects a HeaderFooterAdapter to be set on the list already. A null selection leaves the
     * rows alone; otherwise only the row at that adapter position is rebound.
     */
    @BindingAdapter("app:itemSelected")
    public static void setSelectedItem(RecyclerView recyclerView, Integer selectedItem) {
        HeaderFooterAdapter adapter;
        if (selectedItem != null) {
            adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
            adapter.refreshItem(selectedItem);
        }
    }

    /**
     * Replaces only the top padding and keeps the other three sides.
     */
    @BindingAdapter("app:paddingTop")
    public static void setPaddingTop(View view, int paddingTop) {
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter("app:visibleElseGone")
    public static void setVisibleElseGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("app:visibleElseInvisible")
    public static void setVisibleElseInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Both attributes are required, and a null flag leaves the fragment's progress state
     * unchanged.
     */
    @BindingAdapter({"app:onShowProgressBar", "app:progressContext"})
    public static void setProgressVisible(View progressView, Boolean showProgress, BaseFragment baseFragment) {
        if (showProgress != null) {
            baseFragment.showProgress(showProgress);
        }
    }
}
