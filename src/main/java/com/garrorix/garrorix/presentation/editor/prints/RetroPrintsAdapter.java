/*
 * Fills card views for passport and polaroid prints. Each page shows its first photo, focused on
 * its face position. When that slot is empty it shows the item's first preview image, or nothing
 * if there is none. The frame's aspect ratio is item height over width. For polaroid types it
 * waits for the next layout pass, then sets pixel margins on the thumbnail in proportion to its
 * measured size and paints the card with the item's colour.
 */
package com.garrorix.garrorix.presentation.editor.prints;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.PreviewContainer;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.databinding.PrintLayoutBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class RetroPrintsAdapter extends ArrayAdapter<AlbumPage> {
    /**
     * Resource id 0, because getView binds the view it receives instead of inflating one.
     */
    RetroPrintsAdapter(@NonNull Context context) {
        super(context, 0);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        PrintLayoutBinding binding = PrintLayoutBinding.bind(convertView);
        AlbumPage item = getItem(position);

        GalleryPhoto photo = item.getPhotoList().get(0);
        Item pageItem = item.getItem();

        String imageUrl = photo == null ?
                !item.getItem().getPreviews().isEmpty() ?
                        item.getItem().getPreviews().get(0).getPreview().getImage().getUrl() :
                        null :
                photo.getPath();

        ImageBindingAdapters.setImageWithFocus(binding.thumbnail, imageUrl, photo != null ? photo.getFacePosition() : null);

        // Unlike PrintsPageAdapter, orientation plays no part here: the ratio is always height
        // over width.
        binding.ratioFrame.setAspectRatio((float)(pageItem.getDimensions().getHeight() / pageItem.getDimensions().getWidth()));

        // Margins need measured sizes, which exist only after layout, so the work is deferred to a
        // one-shot layout listener.
        if (ItemUtils.isPolaroidType(pageItem.getUIType())) {
            convertView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so each registration runs once; setting layout params below
                    // triggers another layout, which would otherwise call it again.
                    v.removeOnLayoutChangeListener(this);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.thumbnail.getLayoutParams();
                    // Each margin scales the item's margin by measured pixels per item unit on
                    // that axis. Example: a 300 px wide thumbnail, item width 10 and left margin 1
                    // give a 30 px left margin.
                    params.leftMargin = (int)(binding.thumbnail.getMeasuredWidth() * pageItem.getMargins().getLeft() / pageItem.getDimensions().getWidth());
                    params.topMargin = (int)(binding.thumbnail.getMeasuredHeight() * pageItem.getMargins().getTop() / pageItem.getDimensions().getHeight());
                    params.rightMargin = (int)(binding.thumbnail.getMeasuredWidth() * pageItem.getMargins().getRight() / pageItem.getDimensions().getWidth());
                    params.bottomMargin = (int)(binding.thumbnail.getMeasuredHeight() * pageItem.getMargins().getBottom() / pageItem.getDimensions().getHeight());

                    binding.thumbnail.setLayoutParams(params);

                    Timber.i("RetroPrintsPreviewAdapter color = %s", pageItem.getColor());

                    // White is used unless StringUtils.isNotEmpty accepts the item's colour string.
                    int color = StringUtils.isNotEmpty(pageItem.getColor()) ? Color.parseColor(pageItem.getColor()) : Color.WHITE;
                    // Applied after the margins, so the painted card shows around the inset
                    // thumbnail.
                    binding.card.setBackgroundColor(color);
                }
            });
        }
        return convertView;
    }


}
