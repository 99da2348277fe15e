package com.garrorix.garrorix.presentation.sidemenu;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.presentation.sidemenu.model.SideMenuItem;

public class SideMenuBindings {

    /**
     * Hands the entries to the list's adapter, which SideMenuFragment sets; every change of the
     * list binds them again.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter("data")
    public static void setData(RecyclerView recyclerView, ObservableList<SideMenuItem> items) {
        HeaderFooterAdapter<Object, SideMenuItem, Object> adapter =
                (HeaderFooterAdapter<Object, SideMenuItem, Object>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
}
