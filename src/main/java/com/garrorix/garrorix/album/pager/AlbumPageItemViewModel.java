/*
 * Backs one page of the album pager through data binding. bind copies the page's preview source, a
 * scale factor and a face position into observable fields that the layout reads. It also installs
 * a load listener that sets the parent view model's canSave flag. Construction clears canSave, so
 * saving is possible only after a page image reports it was set, and a failed load clears it
 * again. computeScale reads the page stored by bind, so bind must run first.
 */
package com.garrorix.garrorix.album.pager;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.data.model.common.FacePosition;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import timber.log.Timber;

public class AlbumPageItemViewModel {
    private int position;
    private AlbumPagesViewModel viewModel;
    private AlbumPage page;
    public ObservableField<String> previewUrl = new ObservableField<>();
    public ObservableField<Float> previewScale = new ObservableField<>();
    public ObservableField<FacePosition> facePosition = new ObservableField<>();
    public final ObservableField<ImageBindingAdapters.ImageLoadListener> loadCallback = new ObservableField<>();

    AlbumPageItemViewModel(AlbumPagesViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
        // Saving stays disabled until the preview image has loaded
        viewModel.canSave.set(false);
    }

    /**
     * Portrait orientation on a rotatable item picks the larger side ratio, and anything else
     * picks the smaller one. For example, a 200 by 300 page gives 1.5 in portrait and about 0.667
     * otherwise. The rotatable check reads the page field set in bind, and the orientation is
     * looked up by this page's pager position.
     */
    private float computeScale(AlbumPage page) {
        return this.page.getItem().isRotatable() && viewModel.editorModel.getProduct(position).getOrientation() != null &&
                viewModel.editorModel.getProduct(position).getOrientation().equals(OrientationRotate.Portrait.name()) ?
                AspectRatioUtils.maxRatio(page.getItem().getDimensions().getWidth(), page.getItem().getDimensions().getHeight()) :
                AspectRatioUtils.minRatio(page.getItem().getDimensions().getWidth(), page.getItem().getDimensions().getHeight());
    }

    /**
     * Every page delegates to the same parent reload, so which page was tapped makes no
     * difference.
     */
    public void onClick() {
        viewModel.reload();
    }

    void bind(AlbumPage item) {
        try {
            page = item;
            // A user photo in the first slot wins over the item's stock preview. An empty photo or
            // preview list throws IndexOutOfBoundsException, which is logged and leaves previewUrl
            // unchanged.
            previewUrl.set(item.getPhotoList().get(0) == null ? item.getItem().getPreviews().get(0).getPreview().getImage().getUrl()
                    : item.getPhotoList().get(0).getPath());
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e, "no any preview available");
        }
        // Runs even when no preview was found. An empty photo list leaves facePosition null.
        previewScale.set(computeScale(item));
        facePosition.set(!item.getPhotoList().isEmpty() && item.getPhotoList().get(0) != null ? item.getPhotoList().get(0).getFacePosition() : null);
        // A new listener is installed on each bind, and what it reports becomes the parent's save
        // gate.
        loadCallback.set(new ImageBindingAdapters.ImageLoadListener() {
            @Override
            public void onImageSet() {
                viewModel.canSave.set(true);
            }

            @Override
            public void onFailure(Throwable error) {
                viewModel.canSave.set(false);
            }
        });
    }
}
