package com.garrorix.garrorix.presentation.dropbox.gallery;

import android.view.View;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFileItem;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.PhotoItemListener;

/**
 * Descriptor for one photo cell. copy() gives each cell its own observable fields while sharing
 * the item listener and layout id.
 */
public class GalleryPhotoViewModel extends HeaderFooterAdapter.ItemDescriptor<GalleryFileItem> {
    public final ObservableField<String> caption = new ObservableField<>();
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(false);
    public final ObservableField<Boolean> offlineAvailable = new ObservableField<>(false);
    public final ObservableField<Boolean> highlighted = new ObservableField<>(false);
    public final ObservableField<ImageBindingAdapters.ImageLoadListener> downloadCallback = new ObservableField<>(null);
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    protected PhotoItemListener itemListener;
    protected int layoutId;


    public GalleryPhotoViewModel(final PhotoItemListener itemListener, final int layoutId) {
        super(layoutId);
        this.itemListener = itemListener;
        this.layoutId = layoutId;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<GalleryFileItem> copy() {
        return new GalleryPhotoViewModel(itemListener, layoutId);
    }

    // Clicks are handled only once the thumbnail has been loaded.
    public void refreshSelection() {
        // loading turns true only when onImageSet fires for the listener installed in bind. It
        // turns false again on every bind and on load failure.
        if (loading.get()) {
            GalleryPhoto photo = (GalleryPhoto) getValue();
            itemListener.onItemClick(photo);
            // Selection is read back from the item listener after the click is reported, not toggled
            // locally.
            selected.set(itemListener.canSelect(photo));
        }
    }

    public boolean onLongClick(View view) {
        itemListener.onItemLongClick((GalleryPhoto) getValue(), view);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public void bind(final GalleryFileItem item) {
        super.bind(item);
        downloadCallback.set(null);
        GalleryPhoto photo = (GalleryPhoto) item;
        // A rebound cell starts unclickable again until its own thumbnail is set.
        loading.set(false);
        // A new listener is installed on each bind. It writes only to this descriptor's loading
        // field.
        downloadCallback.set(new ImageBindingAdapters.ImageLoadListener() {
            @Override
            public void onImageSet() {
                loading.set(true);
            }

            @Override
            public void onFailure(Throwable err) {
                loading.set(false);
            }
        });
        thumbnailUrl.set(photo.getThumbnail());
        offlineAvailable.set(itemListener.isItemSelected(photo));
        selected.set(itemListener.canSelect(photo));
        caption.set(null);
        highlighted.set(false);
    }

}
