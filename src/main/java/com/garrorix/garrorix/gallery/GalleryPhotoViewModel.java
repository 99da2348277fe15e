/*
 * Binds one gallery photo cell. bind fills the observable path and the previewed and selected
 * flags by asking the PhotoItemListener, and the click handlers pass the bound photo back to that
 * listener. copy gives the list adapter a fresh descriptor with the same navigator, listener and
 * layout.
 */
package com.garrorix.garrorix.gallery;

import android.view.View;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

public class GalleryPhotoViewModel extends HeaderFooterAdapter.ItemDescriptor<GalleryPhoto> {
    public final ObservableField<String> photoPath = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(false);
    public final ObservableField<Boolean> previewed = new ObservableField<>(false);
    protected Navigator navigator;
    protected PhotoItemListener callbacks;
    protected int layoutId;

    public GalleryPhotoViewModel(Navigator navigator, PhotoItemListener callbacks, int layoutId) {
        super(layoutId);
        this.navigator = navigator;
        this.callbacks = callbacks;
        this.layoutId = layoutId;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<GalleryPhoto> copy() {
        return new GalleryPhotoViewModel(navigator, callbacks, layoutId);
    }

    public void toggleSelection() {
        callbacks.onItemClick(getValue());
        // Re-read after the click because the listener may have changed the selection; this keeps
        // the cell's tick in step with it.
        selected.set(callbacks.canSelect(getValue()));
    }

    public boolean onViewClick(View view) {
        callbacks.onItemLongClick(getValue(), view);
        return true;
    }

    @Override
    public void bind(GalleryPhoto galleryPhoto) {
        super.bind(galleryPhoto);
        photoPath.set(galleryPhoto.getPath());
        previewed.set(callbacks.isItemSelected(galleryPhoto));
        selected.set(callbacks.canSelect(galleryPhoto));
    }
}
