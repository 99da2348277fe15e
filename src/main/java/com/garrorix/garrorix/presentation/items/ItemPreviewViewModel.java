/*
 * Item view model for preview rows that also exposes the item's height-to-width ratio and prefers
 * the first preview image as the thumbnail. It keeps its own copy of parentCategoryId so that
 * copy() can build an equivalent new view model.
 */
package com.garrorix.garrorix.presentation.items;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

public class ItemPreviewViewModel extends ItemViewModel{

    public final ObservableField<Float> previewRatio = new ObservableField<>();
    private final int parentCategoryId;

    public ItemPreviewViewModel(Context context,
                                ItemClickListener itemClickListener,
                                PhotoSelectionManager selectionManager,
                                PriceFormatter currencyHelper,
                                CatalogRepository catalogRepository,
                                int parentCategoryId) {
        super(context, itemClickListener, selectionManager, currencyHelper, catalogRepository, null, parentCategoryId);
        this.parentCategoryId = parentCategoryId;
    }

    int getParentCategoryId() {
        return parentCategoryId;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Item> copy(){
        // Builds a fresh instance with the same dependencies and parent category.
        return new ItemPreviewViewModel(context, clickListener,selectionManager, priceFormatter, repository, getParentCategoryId());
    }

    @Override
    public void setValue(Item item) {
        super.setValue(item);
        // Divides height by width in the dimensions' own numeric type, then casts the quotient to
        // float.
        previewRatio.set((float) (getValue().getDimensions().getHeight() /getValue().getDimensions().getWidth()));

        // Unless the preview list is non-empty and its first entry has a preview, thumbnailUrl
        // keeps whatever super.setValue left.
        if(getValue().getPreviews() != null && !getValue().getPreviews().isEmpty()) {
            if(getValue().getPreviews().get(0).getPreview() != null){
                thumbnailUrl.set(getValue().getPreviews().get(0).getPreview().getImage().getUrl());
            }
        }
    }


}
