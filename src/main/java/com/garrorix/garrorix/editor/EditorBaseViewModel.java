/*
 * Abstract editor model holding the pages, template choices and photo pool of one product, with
 * the flag that marks unsaved edits. Each page-editing method first maps the page number through
 * getPages, which counts a double page once, then calls markChanged and changes the page.
 * galleryPhotos is a pool: placing photos on a non-cover page removes them, and clearing a frame
 * returns its photo. buildProduct copies this state into a Product, and hasAllPhotosSaved releases
 * that product's photos through a GalleryPhotoLoader. Subclasses supply getTemplateChoices, which
 * is passed to each page's conversion.
 */
package com.garrorix.garrorix.editor;

import android.util.SparseArray;

import androidx.databinding.ObservableField;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import rx.schedulers.Schedulers;
import timber.log.Timber;

public abstract class EditorBaseViewModel {

    protected boolean portrait = false;
    protected Product product;
    protected Item item;
    protected AlbumPage currentPage;
    /**
     * Photos not taken by non-cover frames; setPhotosInFrame, replacePhotoInFrame and removePhoto
     * move photos in and out of this list.
     */
    protected List<GalleryPhoto> galleryPhotos = new ArrayList<>(Collections.<GalleryPhoto>emptyList());

    /**
     * Raw page entries. A double page occupies two entries, and the cover is expected at index 0.
     */
    protected List<AlbumPage> albumPages;
    protected List<TemplateConfiguration> templates;

    /**
     * Returned by getSaveSubject typed as an Observable.
     */
    protected PublishSubject<Void> saveSubject = PublishSubject.create();
    protected String variation = null;
    /**
     * Starts false; every editing method here sets it true through markChanged.
     */
    protected ObservableField<Boolean> changedFlag = new ObservableField<>(false);
    protected boolean isLoading;

    protected ItemEditorViewModel.EditMode fillMode;


    public void setCurrentPage(AlbumPage currentPage) {
        this.currentPage = currentPage;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * The flag is marked before the orientation is stored; buildProduct applies the orientation
     * only for rotatable items.
     */
    public void setPortrait(boolean portrait) {
        markChanged(true);
        this.portrait = portrait;
    }

    /**
     * Cover pages keep their own scale type.
     */
    public void setScaleTypeForPages(final AlbumPage.ScaleType scaleType) {
        markChanged(true);
        for (AlbumPage albumPage : albumPages) {
            if (albumPage.getTemplate().getType() != TemplateConfiguration.PageType.Cover) {
                albumPage.setScaleType(scaleType);
            }
        }
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }

    protected abstract List<TemplateConfiguration> getTemplateChoices(AlbumPage albumPage);

    /**
     * notifyChange fires even when the value is unchanged, because ObservableField.set alone
     * notifies only on a change, so observers hear about every edit.
     */
    public void markChanged(boolean flag) {
        changedFlag.set(flag);
        changedFlag.notifyChange();
    }


    /**
     * albumPages must hold at least the cover, since get(0) on an empty list throws
     * IndexOutOfBoundsException; all later entries are replaced by pages.
     */
    public void replacePagesKeepingCover(List<AlbumPage> pages) {
        final AlbumPage coverPage = albumPages.get(0);
        albumPages.clear();
        albumPages.add(coverPage);
        albumPages.addAll(pages);
    }

    /**
     * Out-of-range page numbers return quietly without marking a change; the number indexes
     * getPages, not albumPages.
     */
    public void updateColorInFrame(int selectedPageNum, int frameId, int color) {
        Timber.d("updateColorInFrame page num = %d, frameId = %d, colorId = %d", selectedPageNum, frameId, color);
        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return;
        markChanged(true);
        AlbumPage page = pages.get(selectedPageNum);
        page.setFrameColorId(frameId, color);
    }

    public void updateFrameFlag(int selectedPageNum, int frameId, boolean flag) {
        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return;
        markChanged(true);
        AlbumPage page = pages.get(selectedPageNum);
        page.setFrameEditMode(frameId, flag);
    }

    /**
     * The new item is pushed to every page before the change is marked.
     */
    public void updateItem(Item item) {


        this.item = item;
        if (albumPages != null && albumPages.size() > 0) {
            for (AlbumPage page : albumPages)
                page.setItem(item);
        }
        markChanged(true);
    }

    /**
     * The existing list is refilled in place, so references obtained from getAlbumPages see the
     * new pages.
     */
    public void setPages(List<AlbumPage> pages) {
        albumPages.clear();
        this.albumPages.addAll(pages);
    }


    public void updatePhotoInFrame(int selectedPageNum, int frameId, GalleryPhoto photo) {

        Timber.d("updatePhotoInFrame page num = %d, frameId = %d, photo = %s", selectedPageNum, frameId, photo);

        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return;
        markChanged(true);
        AlbumPage page = pages.get(selectedPageNum);
        page.setFramePhoto(frameId, photo);
    }


    /**
     * A bad index or null data is caught, logged and sent to Crashlytics as a custom key; the
     * changed flag is already set by then. Photos placed on a cover page stay in the pool.
     */
    public void setPhotosInFrame(int pageIndex, int frameId, List<GalleryPhoto> photos) {
        markChanged(true);
        try {
            AlbumPage page = getPages().get(pageIndex);
            if (page.getTemplate().getType() != TemplateConfiguration.PageType.Cover) {
                galleryPhotos.removeAll(photos);
            }
            page.fillEmptySlots(frameId, photos);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
        }
    }

    /**
     * On a cover page the photo is set without touching the pool. Otherwise the new photo leaves
     * the pool and whatever setPhoto returns for that frame is added to it.
     */
    public void replacePhotoInFrame(int selectedPageNum, int frameId, GalleryPhoto galleryPhoto) {
        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return;
        markChanged(true);
        AlbumPage page = pages.get(selectedPageNum);

        if (page.getTemplate() != null && page.getTemplate().getType() == TemplateConfiguration.PageType.Cover) {
            page.setPhoto(frameId, galleryPhoto);
        } else {
            galleryPhotos.remove(galleryPhoto);
            galleryPhotos.add(page.setPhoto(frameId, galleryPhoto));
            page.setPhoto(frameId, galleryPhoto);
        }
    }

    public void updateTextInFrame(int selectedPageNum, int frameId, String text) {
        Timber.d("updateTextInFrame page num = %d, frameId = %d, photo = %s", selectedPageNum, frameId, text);
        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return;
        markChanged(true);
        AlbumPage page = pages.get(selectedPageNum);
        page.setFrameText(frameId, text);
    }

    public ObservableField<Boolean> getChangedFlag() {
        return changedFlag;
    }

    public boolean isChanged() {
        return getChangedFlag().get();
    }


    /**
     * Null lists are skipped, so this is harmless before the pages are set up.
     */
    public void clear() {
        if (albumPages != null)
            albumPages.clear();
        if (galleryPhotos != null)
            galleryPhotos.clear();
    }


    /**
     * No range check: an invalid page number throws. The photo returned by clearing the frame goes
     * back to the pool and to the caller.
     */
    public GalleryPhoto removePhoto(int selectedPageNum, int frameId) {
        markChanged(true);
        final AlbumPage page = getPages().get(selectedPageNum);
        GalleryPhoto photo = page.setPhoto(frameId, null);
        galleryPhotos.add(photo);
        return photo;
    }


    public List<AlbumPage> getAlbumPages() {
        return albumPages;
    }

    public AlbumPage getCurrentPage() {
        return currentPage;
    }

    public ThemeFrame getThemeFrame(int selectedPageNum, int photoIndex) {
        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return null;
        AlbumPage page = pages.get(selectedPageNum);
        return page.findFrame(photoIndex);
    }

    public Observable<Void> getSaveSubject() {
        return saveSubject;
    }

    /**
     * The index is clamped to the page range: with 3 pages, -2 reads page 0 and 7 reads page 2.
     * With no pages an empty array is returned.
     */
    public SparseArray<LowResType> getLowResTypes(int currentPageIndex) {
        final List<AlbumPage> pages = getPages();
        if (pages.isEmpty()) {
            return new SparseArray<>();
        } else {
            if (currentPageIndex < 0)
                currentPageIndex = 0;
            if (currentPageIndex >= pages.size())
                currentPageIndex = pages.size() - 1;
            return pages.get(currentPageIndex).getLowResLevels();
        }
    }

    /**
     * Same clamping as getLowResTypes; returns null only when there are no pages.
     */
    public AlbumPage getPage(int currentPageIndex) {
        final List<AlbumPage> pages = getPages();
        if (pages.isEmpty()) {
            return null;
        } else {
            if (currentPageIndex < 0)
                currentPageIndex = 0;
            if (currentPageIndex >= pages.size())
                currentPageIndex = pages.size() - 1;
            return pages.get(currentPageIndex);
        }
    }

    /**
     * Linear search using equals; -1 when the configuration is absent. templates must be set
     * before calling.
     */
    public int indexOfTemplate(TemplateConfiguration configuration) {
        for (int i = 0; i < templates.size(); i++) {
            if (configuration.equals(templates.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public List<TemplateConfiguration> getTemplateConfigurations() {
        return templates;
    }

    /**
     * Builds a new list each call. Example: entries [Cover, DoublePage, its second half,
     * SinglePage] give [Cover, DoublePage, SinglePage], so page number 2 refers to raw entry 3.
     */
    public List<AlbumPage> getPages() {
        List<AlbumPage> pages = new ArrayList<>();
        if (albumPages != null) {
            for (int i = 0; i < albumPages.size(); i++) {
                pages.add(albumPages.get(i));
                // a double page spans two entries, so its second half is skipped
                if (albumPages.get(i).getTemplate() != null && albumPages.get(i).getTemplate().getType() == TemplateConfiguration.PageType.DoublePage)
                    i++;
            }
        }
        return pages;
    }

    /**
     * Counts raw entries, so double pages count twice, unlike getPages().size().
     */
    public int getPageCount() {
        if (albumPages != null)
            return albumPages.size();
        else
            return 0;
    }

    public List<GalleryPhoto> getGalleryPhotos() {
        return galleryPhotos;
    }

    /**
     * Walks raw entries, including the second halves of double pages.
     */
    public List<GalleryPhoto> getAllPhotos() {
        List<GalleryPhoto> allPhotos = new ArrayList<>();
        for (AlbumPage page : albumPages)
            allPhotos.addAll(page.getFilledPhotos());
        return allPhotos;
    }

    /**
     * Reuses the held product or creates one, and sets the creation date on every call.
     */
    public Product buildProduct() {
        if (product == null)
            product = new Product();
        product.setCreatedAt(new Date());
        product.setItem(item);
        product.setPhotoList(galleryPhotos);
        product.setVariation(variation);
        int id = product.getId();
        // An id of 0 is treated as unassigned and gets a random value made non-negative with
        // Math.abs.
        if (id == 0) {
            id = Math.abs(new Random().nextInt());
            product.setId(id);
        }


        if (item != null && item.isRotatable()) {
            String orientation = (isPortrait() ?
                    OrientationRotate.Portrait :
                    OrientationRotate.Landscape).name();
            product.setOrientation(orientation);
        }


        List<ProductPage> productPages = new ArrayList<>();

        // Every raw entry becomes a ProductPage, each given the template choices the subclass
        // returns for it.
        if (albumPages != null)
            for (AlbumPage albumPage : albumPages)
                productPages.add(albumPage.toProductPage(this.getTemplateChoices(albumPage)));
        product.setPageList(productPages);
        return product;
    }

    /**
     * Collects the non-null photos of every page, plus the product's own photo list in manual fill
     * mode, and releases each through photoLoader on the io scheduler. The result arrives on the
     * main thread: the last release result, or false when there were no photos. A null product
     * yields false.
     */
    public static Observable<Boolean> hasAllPhotosSaved(final GalleryPhotoLoader photoLoader, Product product) {
        if (product != null) {
            List<GalleryPhoto> photos = new ArrayList<>();
            for (final ProductPage page : product.getPageList())
                for (GalleryPhoto galleryPhoto : page.getPhotoList())
                    if (galleryPhoto != null)
                        photos.add(galleryPhoto);
            if (product.getFillMode() == ItemEditorViewModel.EditMode.Manual) {
                photos.addAll(product.getPhotoList());
            }
            return Observable.from(photos).
                    flatMap(photoLoader::releasePhoto).
                    lastOrDefault(false).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    ;

        } else {
            return Observable.just(false);

        }
    }

    /**
     * Out-of-range page numbers give an empty string; otherwise the changed flag is set even
     * though only text is read.
     */
    public String getTextInFrame(int selectedPageNum, int selectedFrameId) {
        final List<AlbumPage> pages = getPages();
        if (selectedPageNum < 0 || selectedPageNum >= pages.size())
            return "";
        markChanged(true);
        AlbumPage page = pages.get(selectedPageNum);
        return page.getFrameText(selectedFrameId);
    }

    public String getVariation() {
        return variation;
    }

    public boolean isModified() {
        return isLoading;
    }


    /**
     * Requires every page from getPages to be complete and the variation rule to hold.
     */
    public boolean isValid() {
        return isComplete() && isVariationSatisfied() ;
    }

    public boolean isComplete() {
        List<AlbumPage> pages = getPages();
        for (AlbumPage albumPage : pages)
            if (!albumPage.isComplete())
                return false;
        return true;
    }


    public boolean isPortrait() {
        return portrait;
    }

    /**
     * Holds when the item has no variation group, when its group uses separate items, or when a
     * variation was chosen; item must not be null.
     */
    public boolean isVariationSatisfied() {
        return item.getVariationGroup() == null
                || item.getVariationGroup().isSeparateItems()
                || variation != null;
    }

    /**
     * 1-based position of the stored variation in the item's variation data; 0 when none matches.
     */
    public int getVariationPosition() {
        // Example: variation "17" with data ids [5, 17, 30] gives 2; "99" gives 0.
        if (variation == null || item == null || item.getVariationGroup() == null) return 0;
        List<Data> data = item.getVariationGroup().getData();
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getItemId()).equals(variation)) return i + 1;
        }
        return 0;
    }

    public boolean isVariationSelectionEnabled() {
        return true;
    }

    /**
     * Contents are replaced in place, keeping the list object that getGalleryPhotos returns.
     */
    public void setGalleryPhotos(List<GalleryPhoto> galleryPhotos) {
        this.galleryPhotos.clear();
        this.galleryPhotos.addAll(galleryPhotos);
    }
}
