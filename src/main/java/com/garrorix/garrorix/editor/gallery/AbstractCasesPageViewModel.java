/*
 * Wraps one album page as data-binding fields for a page item in a header/footer adapter. setValue
 * copies the page's photos, frames, template, item, theme, low-resolution markers and scale type
 * into the observable fields. It also works out the single-page flag and the zoom ratio. Reorder,
 * text, low-resolution and frame events go to the shared host editor view model, which also
 * supplies the rotatable and hasMore flags the ratio depends on. The methods that read getValue()
 * need setValue to have run first.
 */
package com.garrorix.garrorix.editor.gallery;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import timber.log.Timber;

public abstract class AbstractCasesPageViewModel extends HeaderFooterAdapter.ItemDescriptor<AlbumPage> {

    /**
     * Cleared and refilled on each setValue, so bound views always see the current page's whole
     * photo list.
     */
    public final ObservableArrayList<GalleryPhoto> photos = new ObservableArrayList<>();

    public final ObservableList<ThemeFrame> themeFrames = new ObservableArrayList<>();

    /**
     * Marks which photo slots are low resolution; it is reread from the page after setValue and
     * after each reorder.
     */
    public final ObservableField<SparseArray<LowResType>> lowResPhotos = new ObservableField<>();

    public final ObservableField<TemplateConfiguration> templateConfig = new ObservableField<>();

    public final ObservableField<Item> item = new ObservableField<>();

    public final ObservableField<ThemeDto> themeDto = new ObservableField<>();

    public final ObservableField<Boolean> singlePage = new ObservableField<>(false);

    /**
     * Stays 1.0 until setValue replaces it with calculateAspectRatio's result.
     */
    public final ObservableField<Float> zoom = new ObservableField<>(1.0f);

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<AlbumPage.ScaleType> pageInfo = new ObservableField<>();

    protected AlbumPageEditorViewModel host;

    public AbstractCasesPageViewModel(int layout, AlbumPageEditorViewModel host) {
        super(layout);
        this.host = host;
    }

    /**
     * True only when the template has exactly one item, the first photo slot is empty and the
     * template type is SinglePage. The && order means the photo list is read only after a one-item
     * template is confirmed, and templateConfig must already hold this page's template.
     */
    private boolean isSinglePageTemplate(AlbumPage value) {
        return templateConfig.get() != null && templateConfig.get().getItems().size() == 1 &&
                value.getPhotoList().get(0) == null &&
                value.getTemplate().getType() == TemplateConfiguration.PageType.SinglePage;
    }

    /**
     * With rotation on, the item's stored dimensions are swapped in place. For example, a 100 wide
     * and 200 high item gives 0.5 when rotatable and not flipped, and 2.0 when not rotatable. After
     * the first swap, later calls return the same result.
     */
    protected float calculateAspectRatio() {
        double height = getValue().getItem().getDimensions().getHeight();
        double width = getValue().getItem().getDimensions().getWidth();
        if (height > width && host.rotatable.get()) {
            getValue().getItem().getDimensions().setHeight(width);
            getValue().getItem().getDimensions().setWidth(height);
            double temp = width;
            width = height;
            height = temp;
        }

        // The ratio is width/height only when both rotatable and hasMore are set. A 100 wide, 200
        // high item with both set is swapped to 200 by 100 and gives 2.0.
        return host.rotatable.get() && host.hasMore.get() ? (float) (width/height) : (float) (height/width);
    }


    /**
     * The page swaps its frame photos first, so the low-resolution markers reread next follow the
     * new order. The host is told last.
     */
    public void onItemsOrderChanged(int from, int to) {
        getValue().swapFramePhotos(from, to);
        lowResPhotos.set(getValue().getLowResCases());
        host.onPhotosSwapped(from, to);
    }

    /**
     * The clicked marker is not used: every marker opens the same help.
     */
    public void onLowResClicked(LowResType item) {
        host.openLowResolutionHelp();
    }

    public void onTextChanged(int state, String text) {
        if (host != null) {
            host.onTextChanged(state, text);
        }
    }

    public void onTextClicked(int position) {
        if (host != null) {
            host.showSheet(position);
        }
    }

    @Override
    public void setValue(AlbumPage value) {
        // Must run first so getValue(), used by calculateAspectRatio, returns this page.
        super.setValue(value);
        Timber.d("setItem page = %s", value);
        photos.clear();
        photos.addAll(value.getPhotoList());
        // Set before isSinglePageTemplate, which reads templateConfig rather than the page.
        templateConfig.set(value.getTemplate());
        themeFrames.clear();
        if (value.getFrames() != null) {
            themeFrames.addAll(value.getFrames());
        }
        item.set(value.getItem());
        themeDto.set(value.getTheme());
        // ObservableField.set notifies only when the reference changes, so this forces a rebind
        // even when the same theme object is set again.
        themeDto.notifyChange();
        lowResPhotos.set(value.getLowResCases());
        // Runs after photos and templateConfig are filled, since the check reads both.
        singlePage.set(isSinglePageTemplate(value));
        zoom.set(calculateAspectRatio());
        pageInfo.set(value.getScaleType());
        // Only cover pages that are AlbumCover instances update the title. Other pages leave title
        // at whatever it last held.
        if (value.getTemplate() != null &&
                value.getTemplate().getType() == TemplateConfiguration.PageType.Cover && value instanceof AlbumCover) {
            title.set(((AlbumCover)value).getTitle());
        }
    }

    /**
     * Does nothing here; CasesProductPage overrides it to pass the click to the host.
     */
    public void onFrameClicked(View view, int index) {

    }
}
