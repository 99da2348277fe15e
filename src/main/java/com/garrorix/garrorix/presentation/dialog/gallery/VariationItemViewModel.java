/*
 * Describes one row of the variation list and exposes the row's localized title and a checked flag
 * to data binding. A tap on the row calls select, which reports the row's item id to the shared
 * DataListViewModel. VariationListDialog gives the adapter one such row as a template. copy makes
 * new rows with the same layout, view model and checked id, and setValue fills each one with its
 * Data.
 */
package com.garrorix.garrorix.presentation.dialog.gallery;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Data;

public class VariationItemViewModel extends HeaderFooterAdapter.ItemDescriptor<Data> {
    public final ObservableField<String> title = new ObservableField<String>();

    public final ObservableField<Boolean> checked = new ObservableField<>(false);

    /**
     * -1 means no variation is preselected. setValue compares this id with the item id of each
     * row.
     */
    private int checkedVariationId = -1;

    private final DataListViewModel viewModel;

    public VariationItemViewModel(int layoutId, DataListViewModel viewModel,
                                  int checkedVariationId) {
        super(layoutId);
        this.viewModel = viewModel;
        this.checkedVariationId = checkedVariationId;
    }

    private String localizedTitle(Data variation) {
        return variation.getTitle().getLocalizedText();
    }

    /**
     * Returns a new row with the same layout, view model and checked id, but no value.
     */
    @Override
    public HeaderFooterAdapter.ItemDescriptor<Data> copy() {
        return new VariationItemViewModel(getLayoutId(), viewModel, checkedVariationId);
    }

    /**
     * Publishes the row's item id as the "selected index", not the row's position;
     * VariationListDialog listens for this change.
     */
    public void select() {
        viewModel.setSelectedIndex(getValue().getItemId());
    }

    @Override
    public void setValue(Data value) {
        super.setValue(value);
        title.set(localizedTitle(value));

        // Only the row whose item id equals the preselected id becomes checked. For example, if id
        // 7 was passed in, only the Data with item id 7 shows as checked.
        if (checkedVariationId == getValue().getItemId()) {
            checked.set(true);
        }

    }
}
