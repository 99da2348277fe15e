package com.garrorix.garrorix.presentation.sidemenu;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.presentation.sidemenu.model.SideMenuItem;

/**
 * Row model of a side menu entry (layout_menu_item): count is the number shown beside the entry,
 * limit the entry's title string resource. A tap goes to the listener with the entry.
 */
public class MenuItemViewModel extends HeaderFooterAdapter.ItemDescriptor<SideMenuItem> {

    public interface OnItemClickListener {
        void onItemClick(SideMenuItem item);
    }

    public final ObservableField<Integer> count = new ObservableField<>(0);

    public final ObservableField<Integer> limit = new ObservableField<>();

    private final OnItemClickListener listener;

    public MenuItemViewModel(OnItemClickListener listener) {
        super(R.layout.layout_menu_item);
        this.listener = listener;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<SideMenuItem> copy() {
        return new MenuItemViewModel(listener);
    }

    @Override
    public void setValue(SideMenuItem value) {
        super.setValue(value);
        count.set(value.getCount());
        limit.set(value.getTitleResId());
    }

    public void onItemClicked() {
        listener.onItemClick(getValue());
    }
}
