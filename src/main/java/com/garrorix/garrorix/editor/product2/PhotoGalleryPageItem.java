/*
 * Binds one album page to layout_product_page and forwards taps on its photo slots to the owning
 * PhotoGalleryViewModel; copy makes a fresh item tied to the same view model.
 */
package com.garrorix.garrorix.editor.product2;

import android.view.View;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.editor.ItemViewModel;

public class PhotoGalleryPageItem extends ItemViewModel {

    public PhotoGalleryPageItem(PhotoGalleryViewModel viewModel) {
        super(R.layout.layout_product_page, viewModel);
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<AlbumPage> copy() {
        return new PhotoGalleryPageItem((PhotoGalleryViewModel) editor);
    }

    /**
     * Passes the tapped view's parent as the anchor, together with this item's page and the slot
     * index.
     */
    @Override
    public void onClick(View view, int photoPosition) {
        ((PhotoGalleryViewModel) editor).onPhotoClicked(((View) view.getParent()), getValue(), photoPosition);
    }
}
