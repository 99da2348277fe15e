/*
 * Backs the album page editor by mirroring the AlbumEditor model's pages into the observable
 * albumPages list and tracking the shown page through pageIndex. Each page change runs
 * refreshPageState, which keeps labels, template selection and the photo flag in step. Photos
 * arrive from picker screens whose results come back in onIntentReceived, onRestoreIntent or
 * onNewIntent. Those results carry a flag and a slot position that decide whether empty slots are
 * filled or one photo is replaced. A saved product is loaded asynchronously from the constructor,
 * and a new page order comes back from the rearrange screen through static lists. Layout, scale,
 * deletion, cover-title and rearrange edits call markChanged(true) on the model.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.CropBuilder;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModel;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.editor.TemplateItemViewModel;
import com.garrorix.garrorix.editor.ItemEditorViewModel;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.yalantis.ucrop.UCrop;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class AlbumEditorViewModel extends ItemEditorViewModel
        implements TemplateItemViewModel.Listener {

    public final ObservableField pageSideChanged = new ObservableField();
    public final ObservableField tabsChanged = new ObservableField();
    public final ObservableField fillPageChanged = new ObservableField();
    public final ObservableField fitPageChanged = new ObservableField();
    /**
     * Set by openRearrangePages to a subList view of the model's pages without the first one;
     * being static, it is shared by all instances and outlives each of them.
     */
    public static List<AlbumPage> rearrangedPages;
    private final AlbumEditor albumModel;
    private final Context context;
    private List<TemplateConfiguration> pageTemplates;
    private List<TemplateConfiguration> coverTemplates;
    /**
     * Slot index of the photo last tapped on the current page; the context menu actions and the
     * crop result act on this slot.
     */
    private int selectedPosition;

    @Inject
    public AlbumEditorViewModel(
            Navigator navigator,
            AlbumEditor albumModel,
            Bundle args,
            CatalogRepository catalogRepository,
            ProductRepositoryImpl productRepository,
            GalleryManager galleryManager,
            Context context,
            GalleryPhotoLoader imageLoader,
            AnalyticsManager analyticsManager,
            FileUploadingManager fileUploadingManager,
            DesignFontLoader fontLoader
    ) {
        super(navigator, args, catalogRepository, imageLoader, galleryManager, analyticsManager, fileUploadingManager, fontLoader);
        this.albumModel = albumModel;
        pageTemplates = new ArrayList<>();
        coverTemplates = new ArrayList<>();
        this.context = context;

        isBusy.set(true);
        // Registered before any loading, so every later pageIndex change syncs the model's current
        // page and refreshes labels and templates.
        pageIndex.addOnPropertyChangedCallback(new PageChangeCallback());

        // -2 is the sentinel for no saved product; only another value triggers the lookup on an IO
        // thread, with the result applied on the main thread.
        int productIdToOpen = args.getInt("SAVED_PRODUCT_ID_KEY", -2);
        if (productIdToOpen != -2) {
            Timber.d("savedProductId %s", args.getInt("SAVED_PRODUCT_ID_KEY"));

            productRepository.getProductFromRealm(args.getInt("SAVED_PRODUCT_ID_KEY"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(product -> {
                        loadSavedProduct(args, productRepository, product);
                    }, Timber::d);
        }

        if (args.containsKey("HAS_MARGINS_KEY")) {
            albumModel.setHasMargins(args.getBoolean("HAS_MARGINS_KEY"));
        }

        // Each emission from the model's save subject recopies all of its pages into albumPages.
        albumModel
                .getSaveSubject()
                .subscribe(aVoid -> {
                    refreshPages(aVoid);
                });
    }


    private void refreshPages(Void aVoid) {
        albumPages.clear();
        albumPages.addAll(albumModel
                .getPages());
    }

    /**
     * Opens the crop editor on the photo in the given slot of the current page, and does nothing
     * for an empty (null) slot; get() throws if the index is outside the page's photo list.
     */
    private void removeAndEditPhoto(int selectedPosition) {
        GalleryPhoto selectedPhoto =
                albumModel.getPage(pageIndex.get()).getPhotoList().get(selectedPosition);
        if (selectedPhoto != null) {
            albumModel.getPage(pageIndex.get()).getPageSize(selectedPosition);
            navigator.openScreen(Navigator.Destination.PhotoEditor
                    .setExtras(new CropBuilder()
                            .setSourcePath(selectedPhoto.getPath())
                            .getBundle()));
        }
    }

    /**
     * Opens the crop editor for the photo in the given slot of the current page; a null slot
     * leaves the screen unchanged.
     */
    private void openPhotoEditor(int selectedPosition) {
        GalleryPhoto selectedPhoto =
                albumModel.getPage(pageIndex.get()).getPhotoList().get(selectedPosition);
        if (selectedPhoto != null) {
            navigator.openScreen(Navigator.Destination.PhotoEditor
                    .setExtras(new CropBuilder()
                            .setSourcePath(selectedPhoto.getPath())
                            .getBundle()));
        }
    }

    /**
     * Manual-mode picker: besides the min/max range, it sends the model's buffered gallery photos
     * and the getAllPhotos list as previewed photos. Flag and position are wrapped in
     * EXTRA_PARAMS_KEY, so they can be read back from the result intent.
     */
    private void openPhotoBuffer(int minPhotosCount, int maxPhotosCount, int flag, int position) {
        Bundle paramsBundle = new Bundle();
        paramsBundle.putInt("FLAG_KEY", flag);
        paramsBundle.putInt("POSITION_KEY", position);

        Bundle extras = new Bundle();
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotosCount);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotosCount);
        extras.putParcelableArrayList("BUFFERED_PHOTO_LIST_KEY", (ArrayList<? extends Parcelable>) albumModel.getGalleryPhotos());
        extras.putParcelable("EXTRA_PARAMS_KEY", paramsBundle);
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<? extends Parcelable>) getPreviewedPhotos());
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        navigator.openScreen(Navigator.Destination.PhotoBuffer
                .setExtras(extras));
    }

    /**
     * Auto-mode picker: the plain gallery gets the photo range and the same flag/position bundle,
     * but no buffered or previewed lists.
     */
    private void openGalleryPicker(int minPhotosCount, int maxPhotosCount, int flag, int position) {
        Bundle paramsBundle = new Bundle();
        paramsBundle.putInt("FLAG_KEY", flag);
        paramsBundle.putInt("POSITION_KEY", position);

        Bundle extras = new Bundle();
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotosCount);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotosCount);
        extras.putParcelable("EXTRA_PARAMS_KEY", paramsBundle);
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        navigator.openScreen(Navigator.Destination.Gallery
                .setExtras(extras));
    }

    private void openPhotoPicker(int minPhotosCount, int maxPhotosCount, int flag, int position) {
        // Manual edit mode picks from the buffered photos; any other mode opens the full gallery.
        if (editMode == EditMode.Manual) {
            openPhotoBuffer(minPhotosCount, maxPhotosCount, flag, position);
        } else {
            openGalleryPicker(minPhotosCount, maxPhotosCount, flag, position);
        }
    }

    private void updateCurrentPage() {
        // Replaces just the current position with the model's copy of that page rather than
        // reloading the whole list.
        albumPages.set(pageIndex.get(), albumModel.getPage(pageIndex.get()));
    }

    private void refreshPageState() {
        // Template selection runs first, then labels, then the photo flag; all three read the page
        // at pageIndex.
        updateTemplateSelection();
        updatePageLabels();
        updateHasPhotos();
    }

    private void updatePageLabels() {
        // isEditing is true after the first position and isSaving before the last, both derived
        // from pageIndex against the size of albumPages.
        isEditing.set(pageIndex.get() > 0);
        isSaving.set(pageIndex.get() < albumPages.size() - 1);

        String label = "";
        String title = "";
        AlbumPage page = albumModel.getPage(pageIndex.get());
        switch (page.getTemplate().getType()) {
            case SinglePage: {
                // A single page shows its number over the page count minus one, so page 3 of an
                // 11-page model reads 3/10, with a left or right page title.
                label = page.getPageNum() + "/" + (albumModel.getPageCount() - 1);
                title = page.getSide() == AlbumPage.Side.Left
                        ? context.getString(R.string.photobook_left_page)
                        : context.getString(R.string.photobook_right_page);
                break;
            }
            case DoublePage: {
                // A spread shows both of its numbers: page 4 with 11 pages reads (4, 5)/10, and
                // the title stays empty.
                label = "(" + page.getPageNum() + ", " + (page.getPageNum() + 1) + ")/" + (albumModel.getPageCount() - 1);
                break;
            }
            case Cover: {
                title = context.getString(R.string.photobook_album_cover);
                label = page.getPageNum() + "/" + (albumModel.getPageCount() - 1);
                break;
            }
        }
        // The counter string is published through title and the page name through errorMessage.
        this.title.set(label);
        errorMessage.set(title);
    }

    private void updateHasPhotos() {
        hasSelection.set(albumModel.getLowResTypes(pageIndex.get()).size() != 0);
    }

    /**
     * A template found in neither model list (index -1) leaves the selection untouched. templates
     * is refilled only when its contents differ from the chosen list.
     */
    private void updateTemplateSelection() {
        Timber.d("updateTemplate");
        AlbumPage page = albumModel.getPage(pageIndex.get());
        TemplateConfiguration template = page.getTemplate();
        int index;
        if (template.getType() == TemplateConfiguration.PageType.Cover) {
            index = albumModel.indexOfCoverTemplate(template);
        } else {
            index = albumModel.indexOfTemplate(template);
        }
        if (index != -1) {
            // isLoading mirrors whether the page uses the Fill scale type.
            isLoading.set(page.getScaleType() == AlbumPage.ScaleType.Fill);
            List<TemplateConfiguration> templateList = template.getType()
                                                               == TemplateConfiguration.PageType.Cover
                    ? coverTemplates
                    : pageTemplates;
            if (!templates.equals(templateList)) {
                templates.clear();
                templates.addAll(templateList);
            }
            // count holds the selected template's index, which isTemplateSelected reads back.
            count.set(index);
        }
    }

    private void deletePage(int selectedPosition) {
        // The result of removePhoto goes to processPhoto before the shown page entry and
        // hasSelection are refreshed.
        processPhoto(albumModel.removePhoto(pageIndex.get(), selectedPosition));
        updateCurrentPage();
        updateHasPhotos();
        albumModel.markChanged(true);
    }

    private List<GalleryPhoto> getPreviewedPhotos() {
        return albumModel.getAllPhotos();
    }

    /**
     * Full resync after the model takes an item or product. Pages and both template lists are
     * recopied before refreshPageState, because template selection picks from those lists.
     */
    private void reloadAlbum() {
        this.albumPages.clear();
        this.albumPages.addAll(albumModel
                .getPages());

        this.pageTemplates.clear();
        this.pageTemplates.addAll(albumModel.getTemplateConfigurations());
        this.coverTemplates.clear();
        this.coverTemplates.addAll(albumModel.getCoverTemplates());
        refreshPageState();
        updateTemplateSelection();
    }

    /**
     * The timer tick is ignored. The cover template is matched against the first page of a freshly
     * built product, and null is emitted when no cover templates are loaded.
     */
    private rx.Observable<TemplateConfiguration> loadCoverTemplate(Long tick) {
        TemplateConfiguration configuration = coverTemplates != null && !coverTemplates.isEmpty()

                                              ? LocaleUtils.findConfigurationById(
                albumModel.buildProduct().getPageList().get(0)
                        .getTemplate(), coverTemplates)

                                              : null;
        return rx.Observable.just(configuration);
    }

    @Override
    public void onReset() {
        super.onReset();
        // Clears the anchor view along with the base reset.
        anchorView.set(null);
    }

    /**
     * Ignored while isVisible is set. An empty slot opens a picker with flag 1, asking for 1 up to
     * the page's empty slot count. A filled slot becomes the selection for the menu actions, and
     * the tapped view is kept as the anchor only when none is set.
     */
    public void onPhotoClicked(View view, AlbumPage page, int position) {
        if (!isVisible.get()) {
            if (page.getPhotoList().get(position) == null) {
                openPhotoPicker(1, page.countEmptySlots(), 1, position);
            } else {
                if (anchorView.get() == null) {
                    anchorView.set(view);
                }
                selectedPosition = position;
            }
        }
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        Timber.d("onTabSelected: ");
        // Without saved state, the model's current page number becomes a list position by
        // subtracting countDoublePagesBefore; page 5 with 1 counted gives index 4. With no current
        // page, page 0 is used.
        if (savedInstanceState == null) {
            int page = albumModel.getCurrentPage() != null
                    ? albumModel.getCurrentPage().getPageNum()
                    : 0;
            int index = page - albumModel.countDoublePagesBefore(page);
            pageIndex.set(index);
        } else {
            // Restored state always goes back to the first position and notifies tab observers.
            pageIndex.set(0);
            tabsChanged.notifyChange();
        }
    }

    /**
     * The name itself is not stored; only tab observers are notified.
     */
    public void onTitleChanged(String name) {
        tabsChanged.notifyChange();
    }

    public void handlePhotosResult(ArrayList<GalleryPhoto> photoList, Bundle params) {

        if (photoList.isEmpty()) {
            return; }
        // Flag and position are the values the picker was given in EXTRA_PARAMS_KEY; any other
        // flag value only refreshes the page.
        int action = params.getInt("FLAG_KEY");
        int position = params.getInt("POSITION_KEY");

        // 1 fills the empty slots of the page, 2 replaces a single photo
        if (action == 1) {
            albumModel
                    .setPhotosInFrame(pageIndex.get(), position, photoList);
        } else if (action == 2) {
            if (photoList.size() > 0) {
                albumModel
                        .replacePhotoInFrame(pageIndex.get(), position, photoList.get(0));
            }
        }
        updateCurrentPage();
        updateHasPhotos();
    }

    /**
     * Converts all pages to Fit, then moves pageIndex forward by countDoublePagesBefore(pageIndex
     * + 1), computed before the scale change; from index 3 with a count of 1, the new index is 4.
     */
    public void setNextPageFit() {
        albumModel.markChanged(true);
        int newIndex = pageIndex.get() + albumModel
                .countDoublePagesBefore(pageIndex.get() + 1);

        albumModel.setScaleTypeForPages(AlbumPage.ScaleType.Fit);
        this.albumPages.clear();
        this.albumPages.addAll(albumModel
                .getPages());
        pageIndex.set(newIndex);
        refreshPageState();
    }

    /**
     * Only the current page switches to Fit, and the list is recopied so the changed page is
     * shown.
     */
    public void setCurrentPageFit() {
        albumModel.markChanged(true);

        albumModel.getPage(pageIndex.get()).setScaleType(AlbumPage.ScaleType.Fit);
        this.albumPages.clear();
        this.albumPages.addAll(albumModel
                .getPages());
        refreshPageState();
    }

    public void onMenuItemSelected(int menuItem) {
        switch (menuItem) {
            case R.id.menu_edit: {
                openPhotoEditor(selectedPosition);
                break;
            }
            case R.id.menu_replace: {
                openPhotoPicker(1, 1, 2, selectedPosition);
                break;
            }
            case R.id.menu_crop_move: {
                removeAndEditPhoto(selectedPosition);
                break;
            }
            case R.id.menu_delete: {
                deletePage(selectedPosition);
                break;
            }
        }
    }

    public void openRearrangePages() {
        Bundle bundle = new Bundle();
        // Nothing opens for a null or empty page list.
        List<AlbumPage> pages = albumModel.getAlbumPages();
        if (pages == null || pages.isEmpty()) {
            return;
        }
        // The first page is left out of the list handed over, so the selected position sent is the
        // current page number minus one.
        rearrangedPages = pages.subList(1, pages.size());
        bundle.putInt("SELECTED_PAGE_POSITION",
                albumModel.getCurrentPage().getPageNum() - 1);
        bundle.putBoolean("HAS_MARGINS", albumModel.isHasMargins());
        navigator.openScreen(Navigator.Destination.RearrangePages.setExtras(bundle));
    }

    /**
     * Converts all pages to Fill, then moves pageIndex back by countDoublePagesBefore(pageIndex +
     * 1), computed after the pages are recopied.
     */
    public void setNextPageFill() {
        albumModel.markChanged(true);

        albumModel.setScaleTypeForPages(AlbumPage.ScaleType.Fill);
        this.albumPages.clear();
        this.albumPages.addAll(albumModel
                .getPages());
        int index = pageIndex.get() - albumModel.countDoublePagesBefore(pageIndex.get() + 1);
        pageIndex.set(index);
        refreshPageState();
    }

    public void setCurrentPageFill() {
        albumModel.markChanged(true);

        albumModel.getPage(pageIndex.get()).setScaleType(AlbumPage.ScaleType.Fill);
        this.albumPages.clear();
        this.albumPages.addAll(albumModel
                .getPages());
        refreshPageState();
    }

    /**
     * A null page returns early. Cover pages fire neither event, and other pages fire
     * fillPageChanged or fitPageChanged according to their scale type.
     */
    public void notifyPageFillChanged() {
        AlbumPage page = albumModel.getPage(pageIndex.get());
        if (page == null) {
            return; }

        if (page.getTemplate().getType() != TemplateConfiguration.PageType.Cover) {
            if (page.getScaleType() == AlbumPage.ScaleType.Fill) {
                fillPageChanged.notifyChange();
            } else {
                fitPageChanged.notifyChange();
            }
        }
    }

    /**
     * markModified is handed straight to markChanged. Analytics record the template whenever an
     * item is loaded, even when the template is not applied.
     */
    public void applyTemplate(TemplateConfiguration template, boolean markModified) {
        AlbumPage page = albumModel.getPage(pageIndex.get());
        albumModel.markChanged(markModified);

        // A spread or cover template on a right-side page is refused: pageSideChanged fires and
        // the page keeps its template. Otherwise the template is set, the pages are recopied and
        // the state is refreshed.
        if (template.getType() != TemplateConfiguration.PageType.SinglePage
                && page.getSide() == AlbumPage.Side.Right) {
            if (page.getSide() == AlbumPage.Side.Right) {
                pageSideChanged.notifyChange();
            }
        } else {
            page.setTemplate(template);
            this.albumPages.clear();
            this.albumPages.addAll(albumModel
                    .getPages());
            refreshPageState();
        }
        if (getItem() != null) {
            trackLayoutSelected(template, getItem().getSlug());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            // UCrop.getOutput reads the cropped image's Uri from the result; any exception,
            // including one from a missing Uri, is logged rather than thrown.
            String path = UCrop.getOutput(intent).getPath();
            if (path != null) {

                GalleryPhoto photo = galleryManager.createPhotoFromPath(path);

                // The crop result replaces the photo in the slot last selected through
                // onPhotoClicked.
                albumModel.replacePhotoInFrame(pageIndex.get(), selectedPosition,
                        photo);
            }
            updateCurrentPage();
            updateHasPhotos();
        } catch (Exception ex) {
            Timber.e(ex, "onImageEditorResultReceived");
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {
        // A null intent closes the editor only when the model has no gallery photos.
        if (intent == null) {
            if (albumModel.getGalleryPhotos().isEmpty()) {
                navigator.finishActivity(); }
            return;
        }
        ArrayList<GalleryPhoto> photoList =
                intent.getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
        // With a variant, its value is the ordinal of an EditMode: Auto passes the photos to
        // setPhotos and other modes to setGalleryPhotos. Without one (-1), the result targets a
        // single slot through handlePhotosResult.
        int variant = intent.getIntExtra("RESULT_ARRANGE_VARIANT_KEY", -1);
        Bundle params = intent.getParcelableExtra("EXTRA_PARAMS_KEY");
        // uploadPhotos is called on the list before it is applied either way.
        uploadPhotos(photoList);

        if (variant != -1) {
            editMode = EditMode.values()[variant];
            albumModel.setFillMode(editMode);
            if (editMode == EditMode.Auto) {
                albumModel.setPhotos(photoList);
            } else {
                albumModel.setGalleryPhotos(photoList);
            }

            // Edit mode 1 applies the arrangement without calling markChanged.
            if (arguments.getInt("EDIT_MODE_KEY", 0)
                    != 1) {
                albumModel.markChanged(true);
            }
        } else {
            handlePhotosResult(photoList, params);
        }
    }

    @Override
    public void onRestoreIntent(Intent intent) {
        try {
            ArrayList<GalleryPhoto> buffer = intent.getParcelableArrayListExtra(
                    "BUFFERED_PHOTO_LIST_KEY");
            ArrayList<GalleryPhoto> selected = intent.getParcelableArrayListExtra(
                    "RESULT_SELECTED_PHOTO_LIST_KEY");
            Bundle params = intent.getParcelableExtra("EXTRA_PARAMS_KEY");

            // The buffer is restored before the selection is applied; an IndexOutOfBoundsException
            // is logged and the rest is skipped.
            albumModel.setGalleryPhotos(buffer);
            handlePhotosResult(selected, params);
        } catch (IndexOutOfBoundsException e) {
            Timber.d(e);
        }
    }

    @Override
    public void onResultIntent(Intent intent) {
        // The rearranged pages come back through the rearrange view model's static list, not the
        // intent; the model keeps its cover and takes these pages as the rest.
        List<AlbumPage> pages = RearrangeViewModel.sharedPages;

        albumModel.replacePagesKeepingCover(pages);
        this.albumPages.clear();
        this.albumPages.addAll(albumModel
                .getPages());
        albumModel.markChanged(true);
        refreshPageState();
        int selectedPosition = intent
                .getIntExtra("RESULT_SELECTED_PAGE_POSITION_KEY", 0);
        // The result position excludes the cover, hence the +1, and countDoublePagesBefore is then
        // subtracted: position 4 with 1 counted gives index 4. Setting pageIndex last triggers
        // PageChangeCallback when the index differs.
        int index = selectedPosition + 1 - albumModel.countDoublePagesBefore(selectedPosition);
        pageIndex.set(index);
    }

    @Override
    public void onTemplateSelected(TemplateConfiguration template, boolean b) {
        applyTemplate(template, b);
    }

    @Override
    public boolean isTemplateSelected(TemplateConfiguration template) {
        // Compares by reference against the template at index count; templates.get throws if count
        // is outside the list.
        return templates.get(count.get()) == template;
    }

    @Override
    public void clearSelectedPhotos() {
        super.clearSelectedPhotos();
        // State is rebuilt only when the model reports modifications.
        if (albumModel.isModified()) {
            refreshPageState();
        }
    }

    @Override
    public void onPhotosSwapped(int pageNumber, int position) {
        super.onPhotosSwapped(pageNumber, position);
        albumModel.markChanged(true);
    }

    @Override
    protected void loadItem(Item item) {
        super.loadItem(item);
        // A modified model keeps its pages. Otherwise the item is pushed into both the model and
        // its built product, and the album is reloaded.
        if (!albumModel.isModified()) {
            albumModel.setItem(this.item);
            albumModel.buildProduct().setItem(this.item);
            reloadAlbum();
        }
    }

    public void setCoverTitle(String title) {
        // Page 0 is cast to AlbumCover, so a ClassCastException follows if it is another page
        // type.
        AlbumCover cover = (AlbumCover) albumModel.getPage(0);
        cover.setTitle(title);
        albumModel.markChanged(true);
        updateCurrentPage();
    }

    public String getCoverTitle() {
        AlbumCover cover = (AlbumCover) albumModel.getPage(0);
        return cover.getTitle();
    }

    private class PageChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable observable, int pageIndex) {
            albumModel.setCurrentPage(albumModel.getPage(
                    AlbumEditorViewModel.this.pageIndex.get()));
            anchorView.set(null);
            refreshPageState();
        }
    }

    void applyProductEdit(Bundle args, Product product) {
        // Edit mode 0, also used when the key is absent, only hands the product to the model. Any
        // other mode rebuilds the album from the product. One second later, that path reapplies
        // the product's cover template on the main thread with false passed to markChanged.
        if (args.getInt("EDIT_MODE_KEY", 0) == 0) {
            albumModel.setProduct(product);
        } else {
            editMode = product.getFillMode();
            albumModel.setFillMode(editMode);
            albumModel.setItem(product.getItem());
            albumModel.loadProduct(product);
            reloadAlbum();
            // after a delay, force the cover template stored in the saved product
            rx.Observable.timer(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(this::loadCoverTemplate)
                    .subscribe(
                            new Subscriber<TemplateConfiguration>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);
                                }

                                @Override
                                public void onNext(TemplateConfiguration configuration) {
                                    if (configuration != null) {
                                        Timber.d("Force set cover template");
                                        applyTemplate(configuration, false);
                                    }
                                }
                            }
                    );
        }
    }

    private void applyProduct(Bundle args, Product product) {
        if (product != null) {
            applyProductEdit(args, product);
        }
    }

    /**
     * A product found in the local store is applied directly. Otherwise the same id is fetched
     * with getProductById, and a null result from that call is ignored.
     */
    private void loadSavedProduct(Bundle args, ProductRepositoryImpl productRepository, Product savedProduct) {
        if (savedProduct != null) {
            applyProductEdit(args, savedProduct);
        } else {
            productRepository.getProductById(args.getInt("SAVED_PRODUCT_ID_KEY"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(product -> {
                        applyProduct(args, product);
                    }, Timber::d);
        }
    }
}
