/*
 * Fills card views for the standard prints preview from AlbumPage entries. For each position it
 * rebinds the supplied view and shows the page's first photo, focused on its face position. When
 * that photo slot is empty, it shows the item's first preview image instead, or nothing if the
 * item has none. The frame's aspect ratio is height over width of the item's dimensions. It flips
 * to width over height when the item is rotatable and the matching product in the view model's
 * editor is in portrait orientation.
 */
package com.garrorix.garrorix.presentation.editor.prints;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.PreviewContainer;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.databinding.PrintLayoutBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

public class PrintsPageAdapter extends ArrayAdapter<AlbumPage> {
    private PrintsEditorViewModel viewModel;

    /**
     * Resource id 0, because getView binds the view it is given instead of inflating one.
     */
    PrintsPageAdapter(@NonNull Context context, PrintsEditorViewModel viewModel) {
        super(context, 0);
        this.viewModel = viewModel;
    }

    /**
     * A null photo never counts as needing a crop. Otherwise the photo's float width-to-height
     * ratio is compared with the page size.
     */
    private boolean isCropNeeded(GalleryPhoto photo, Dimensions size) {
        if (photo != null) {
            float previewAspectRatio = (float) photo.getWidth() / photo.getHeight();
            return previewAspectRatio < 1 && (size.getWidth() / size.getHeight()) != 1;
        }
        return false;
    }
    /**
     * The adapter position selects the product, so adapter order must match the editor's product
     * order. Example: an item 10 wide and 15 high gives 1.5 normally, or about 0.667 when it is
     * rotatable and its product is portrait.
     */
    private float getPageAspectRatio(AlbumPage page) {
        double a,b;

        if (page.getItem().isRotatable() && viewModel.productModel.getProduct(getPosition(page)).getOrientation() != null
                && viewModel.productModel.getProduct(getPosition(page)).getOrientation().equals(OrientationRotate.Portrait.name()))
        {
            a = page.getItem().getDimensions().getWidth();
            b = page.getItem().getDimensions().getHeight();
        }
        else
        {
            a = page.getItem().getDimensions().getHeight();
            b = page.getItem().getDimensions().getWidth();
        }

        // a and b are doubles, so the ratio keeps its fraction before narrowing to float.
        return (float)(a / b);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The view is bound, not inflated, so the caller must pass a non-null view built from the
        // print layout.
        PrintLayoutBinding binding = PrintLayoutBinding.bind(convertView);

        AlbumPage item = getItem(position);

        GalleryPhoto photo = item.getPhotoList().get(0);
        isCropNeeded(photo, item.getItem().getDimensions());

        String imageUrl = photo == null ?
                !item.getItem().getPreviews().isEmpty() ?
                        item.getItem().getPreviews().get(0).getPreview().getImage().getUrl() :
                        null :
                photo.getPath();

        ImageBindingAdapters.setImageWithFocus(binding.thumbnail, imageUrl, photo != null ? photo.getFacePosition() : null);

        binding.ratioFrame.setAspectRatio(getPageAspectRatio(item));
        return convertView;
    }
}
