/*
 * Scales an album page item by its item's height divided by its width, ignoring orientation, so a
 * 200 wide, 300 high item gives 1.5.
 */
package com.garrorix.garrorix.album.pager;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.editor.product.ProductEditor;

public class PageRatioCalculator extends ProductPageItem {

    public PageRatioCalculator(AlbumEditorViewModel viewModel, ProductEditor editor) {
        super(viewModel, editor);
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<AlbumPage> copy() {
        // The copy casts the inherited editor field to AlbumEditorViewModel and pairs it with the
        // same product editor.
        return new PageRatioCalculator((AlbumEditorViewModel) editor, getProductEditor());
    }

    @Override
    protected float computeScale() {
        Item item = getValue().getItem();
        return (float) (item.getDimensions().getHeight() / item.getDimensions().getWidth());
    }
}
