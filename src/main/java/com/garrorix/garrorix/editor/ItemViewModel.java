/*
 * Binding model for one album page in a HeaderFooterAdapter list. setValue copies the page's
 * photos, template, low-resolution levels, scale type and cover title into observable fields for
 * the layout, and derives the single-page flag and the scale factor. Reordering and low-resolution
 * taps are forwarded to the owning ItemEditorViewModel.
 */
package com.garrorix.garrorix.editor;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;

public abstract class ItemViewModel extends HeaderFooterAdapter.ItemDescriptor<AlbumPage> {

    public final ObservableArrayList<GalleryPhoto> photos = new ObservableArrayList<>();
    public final ObservableField<SparseArray<LowResType>> lowResTypes = new ObservableField<>();
    public final ObservableField<TemplateConfiguration> templateConfiguration = new ObservableField<>();
    public final ObservableField<Boolean> singlePageFlag = new ObservableField<>(false);
    public final ObservableField<Float> scaleFactor = new ObservableField<>(1.0f);
    public final ObservableField<String> coverTitle = new ObservableField<>();
    public final ObservableField<AlbumPage.ScaleType> scaleType = new ObservableField<>();
    protected ItemEditorViewModel editor;

    public ItemViewModel(int resId, ItemEditorViewModel editor) {
        super(resId);
        this.editor = editor;
    }

    public void onClick(View view, int index) {

    }

    /**
     * Data-binding adapter that applies the app:scaleType attribute to a PagePreview.
     */
    @BindingAdapter("app:scaleType")
    public static void setScaleType(PagePreview previewView, final AlbumPage.ScaleType scaleType) {
        previewView.setScaleType(scaleType);
    }

    /**
     * True only for a SinglePage template with exactly one item whose first photo slot is empty;
     * the page's photo list must not be empty.
     */
    private boolean isEmptySinglePage(AlbumPage albumPage) {
        return templateConfiguration.get().getItems().size() == 1 && albumPage.getPhotoList().get(0) == null && albumPage.getTemplate().getType() == TemplateConfiguration.PageType.SinglePage;
    }

    /**
     * Returns the aspect ratio used to size the preview. A portrait item on a rotatable editor has
     * its stored dimensions swapped: height 30 and width 20 become 20 and 30. Then width/height is
     * returned when the editor is rotatable and hasMore is set, giving 1.5, and height/width
     * otherwise, giving about 0.67. A non-rotatable 30x20 item gives 1.5.
     */
    protected float computeScale() {
        double height = getValue().getItem().getDimensions().getHeight();
        double width = getValue().getItem().getDimensions().getWidth();

        // rotatable items are stored in landscape orientation
        if (height > width && editor.rotatable.get()) {
            getValue().getItem().getDimensions().setHeight(width);
            getValue().getItem().getDimensions().setWidth(height);
            double tmp = height;
            height = width;
            width = tmp;
        }
        if (editor.rotatable.get() && editor.hasMore.get())
            return (float) (width / height);
        else
            return (float) (height / width);
    }

    /**
     * After the swap, the low-resolution levels are refreshed because they follow photo positions,
     * and then the editor is told.
     */
    public void onItemsOrderChanged(int from, int to) {
        getValue().swapPhotos(from, to);
        lowResTypes.set(getValue().getLowResLevels());
        editor.onPhotosSwapped(from, to);
    }

    public void onLowResClicked(LowResType lowRes) {
        editor.openLowResolutionHelp();
    }

    public void onTitleChanged(String title) {

    }

    /**
     * super.setValue runs first because computeScale reads the page through getValue. notifyChange
     * makes observers rebind even when the same template is set again.
     */
    @Override
    public void setValue(AlbumPage albumPage) {
        super.setValue(albumPage);
        photos.clear();
        photos.addAll(albumPage.getPhotoList());
        templateConfiguration.set(albumPage.getTemplate());
        templateConfiguration.notifyChange();
        lowResTypes.set(albumPage.getLowResLevels());
        singlePageFlag.set(isEmptySinglePage(albumPage));
        scaleFactor.set(computeScale());
        scaleType.set(albumPage.getScaleType());
        // The title is copied only for cover pages that are AlbumCover instances; other pages keep
        // the previous title.
        if (albumPage.getTemplate().getType() == TemplateConfiguration.PageType.Cover && albumPage instanceof AlbumCover)
            coverTitle.set(((AlbumCover) albumPage).getTitle());
    }
}
