/*
 * Binds one gift-wrap design to a list row. setValue publishes the design's image URL and a
 * background drawable that shows whether the design's id equals the id held in the shared
 * GiftWrapViewModel. onSelect writes this design's id into that view model.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;

public class GiftWrapDesignItem extends HeaderFooterAdapter.ItemDescriptor<GiftWrapDesign> {
    private Context context;
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<Drawable> background = new ObservableField<>();
    private int designId;
    private GiftWrapViewModel selection;

    public GiftWrapDesignItem(int layoutId, Context context, GiftWrapViewModel selection) {
        super(layoutId);
        // The layout id is also kept as designId so copy() can rebuild an item with the same
        // layout, context and shared selection view model.
        this.designId = layoutId;
        this.context = context;
        this.selection = selection;
    }

    private void updateBackground() {
        if (getValue().getId() == selection.designId.get()) {
            background.set(context.getResources().getDrawable(R.drawable.bg_gift_design_item_selected));
        } else {
            background.set(context.getResources().getDrawable(R.drawable.bg_gift_design_item_unselected));
        }
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<GiftWrapDesign> copy() {
        return new GiftWrapDesignItem(designId, context, selection);
    }

    public void onSelect() {
        // selectDesign is skipped when this design is already the chosen one. The background is
        // recomputed either way, and only for this item.
        if (getValue().getId() != selection.designId.get()) {
            selection.selectDesign(getValue().getId());
        }
        updateBackground();
    }

    @Override
    public void setValue(GiftWrapDesign value) {
        super.setValue(value);
        imageUrl.set(value.getImage().getImage().getU3x());
        updateBackground();
    }
}
