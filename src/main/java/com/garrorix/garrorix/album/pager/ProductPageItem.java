/*
 * Adapter item that renders one album page with layout_product_page. It sizes the page from the
 * catalogue item's dimensions and the product's orientation, and forwards slot taps to
 * AlbumEditorViewModel.onPhotoClicked.
 */
package com.garrorix.garrorix.album.pager;

import android.view.View;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.editor.ItemViewModel;
import com.garrorix.garrorix.editor.product.ProductEditor;
import timber.log.Timber;

public class ProductPageItem extends ItemViewModel {

    private ProductEditor productEditor;

    public ProductPageItem(AlbumEditorViewModel viewModel, ProductEditor productEditor) {
        super(R.layout.layout_product_page, viewModel);
        this.productEditor = productEditor;
    }

    @Override public HeaderFooterAdapter.ItemDescriptor<AlbumPage> copy() {
        // Copies keep the same view model and editor; the cast needs the editor to be an
        // AlbumEditorViewModel.
        return new ProductPageItem((AlbumEditorViewModel) editor, productEditor);
    }

    @Override
    protected float computeScale() {
        // Without an item, the page is drawn at scale 1.
        if (getValue().getItem() == null) {
            return 1;
        }
        Item item = getValue().getItem();
        float aspectRatio;
        // Portrait orientation counts only for rotatable items; in that case the larger ratio from
        // AspectRatioUtils is used, otherwise the smaller one.
        if (item.isRotatable() && productEditor.getProduct(getPosition()).getOrientation() != null &&
                productEditor.getProduct(getPosition()).getOrientation().equals(OrientationRotate.Portrait.name())) {
            aspectRatio = AspectRatioUtils.maxRatio(item.getDimensions().getWidth(),
                    item.getDimensions().getHeight());
        } else {
            aspectRatio = AspectRatioUtils.minRatio(item.getDimensions().getWidth(),
                    item.getDimensions().getHeight());
        }
        Timber.d("calculateAspectRatio: aspectRatio : %s", aspectRatio);
        return aspectRatio;
    }


    /**
     * The tapped slot's parent view becomes the menu anchor, and position is the slot index within
     * the page.
     */
    @Override public void onClick(View view, int position) {
        ((AlbumEditorViewModel) editor).onPhotoClicked((View) view.getParent(), getValue(), position);
    }

    /**
     * Lets subclasses such as PageRatioCalculator reach the editor.
     */
    protected ProductEditor getProductEditor() {
        return productEditor;
    }

}
