/*
 * Runs the album page editor screen on top of ItemEditorViewModel, with all page, frame and photo
 * data held by the AlbumFillPresenter. Frame taps and menu choices open the gallery, photo buffer
 * or crop screen through Navigator with Bundle extras. Their results come back through
 * onIntentReceived, onRestoreIntent or onNewIntent, which write photos into the presenter's pages.
 * Most of these paths then run refreshCurrentPage, updateHasPhotos and updatePageLabel in that
 * order. State shared between calls is the page index, currentFrameIndex (the frame the next
 * result or menu action applies to) and pendingFrameKey (frame text captured when a sheet opens
 * and written back when the text editor closes).
 */
package com.garrorix.garrorix.editor.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.CropBuilder;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.SingleLiveEvent;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.editor.ColorItemViewModel;
import com.garrorix.garrorix.editor.ItemEditorViewModel;
import com.garrorix.garrorix.editor.ThemeItemViewModel;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Also receives theme and color picks from the item view models it listens to and applies them to
 * the presenter's current page.
 */
public class AlbumPageEditorViewModel extends ItemEditorViewModel implements ThemeItemViewModel.Listener, ColorItemViewModel.ColorItemListener {

    private final Context context;
    /**
     * Holds the pages, photos, fill mode and changed flag; this class reads and mutates it, and
     * albumPages only mirrors its pages for display.
     */
    private final AlbumFillPresenter presenter;

    /**
     * Set in refreshCurrentPage to true only while the current page holds no photos.
     */
    public final ObservableField<Boolean> menuEnabled = new ObservableField<>(true);
    /**
     * Called directly by resetTheme and onThemeClicked, so setListener has to run before either of
     * them.
     */
    private PageEditorListener editorListener;

    /**
     * Frame text captured by showSheet; null means nothing is captured. It is cleared by
     * closeSheet, onTextEditorClosed and onThemeClicked.
     */
    private String pendingFrameKey;

    /**
     * Frame id that gallery, crop and menu results act on; it is set by onFrameClicked, showSheet
     * and onTextChanged.
     */
    private int currentFrameIndex;

    /**
     * Flipped on each onEditorClosed and sent with the rotation analytics event.
     */
    private boolean rotated = false;

    /**
     * Posts true only when the tracker has never recorded the themes panel as opened;
     * tutorialShown limits the check to one per instance.
     */
    public final SingleLiveEvent<Boolean> tutorialVisible = new SingleLiveEvent<>();
    private boolean tutorialShown = false;

    public interface PageEditorListener {
        void onPageReset();
        void onThemeApplied();
    }

    public void setListener(PageEditorListener listener) {
        editorListener = listener;
    }

    @Inject
    public AlbumPageEditorViewModel(Context context, Navigator navigator, Bundle bundle, CatalogRepository catalogRepository,
                                    AlbumFillPresenter fillPresenter,
                                    GalleryManager galleryManager, GalleryPhotoLoader galleryPhotoLoader,
                                    AnalyticsManager analyticsManager,
                                    FileUploadingManager fileUploadingManager,
                                    DesignFontLoader fontLoader) {
        super(navigator, bundle, catalogRepository, galleryPhotoLoader, galleryManager, analyticsManager, fileUploadingManager, fontLoader);
        this.context = context;
        this.presenter = fillPresenter;

        // Every page switch has to move the presenter's current page and clear the photo menu
        // anchor, so this callback is registered once at construction.
        pageIndex.addOnPropertyChangedCallback(new PropertyChangeCallback());
    }

    /**
     * Auto-mode gallery launch: flag and position travel in a nested bundle under
     * EXTRA_PARAMS_KEY, so they come back with the result and route it to handleGalleryResult. The
     * cast requires getAllPhotos to return an ArrayList.
     */
    private void launchGalleryAuto(int minPhotos, int maxPhotos, int flag, int position) {
        Bundle photoListParams = new Bundle();
        photoListParams.putInt("FLAG_KEY", flag);
        photoListParams.putInt("POSITION_KEY", position);

        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_PARAMS_KEY", photoListParams);
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) getPreviewedPhotos());

        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        Navigator.Destination.Gallery.setExtras(extras);
        navigator.openScreen(Navigator.Destination.Gallery);
    }

    /**
     * Same as the Auto launch but with no position and with the range display turned off; it is
     * used only by the add-photos menu item.
     */
    private void launchGalleryAddPhotos(int minPhotos, int maxPhotos, int flag) {
        Bundle photoListParams = new Bundle();
        photoListParams.putInt("FLAG_KEY", flag);

        Bundle extras = new Bundle();
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false);
        extras.putParcelable("EXTRA_PARAMS_KEY", photoListParams);
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) getPreviewedPhotos());


        Navigator.Destination.Gallery.setExtras(extras);
        navigator.openScreen(Navigator.Destination.Gallery);
    }

    /**
     * Picks the screen by editMode; a null mode or any mode other than Auto and Manual falls
     * through to the default gallery.
     */
    private void launchGalleryForMode(int minPhotos, int maxPhotos, int flag, int position) {
        if (editMode == EditMode.Auto) {
            launchGalleryAuto(minPhotos, maxPhotos, flag, position);
        } else if (editMode == EditMode.Manual) {
            launchPhotoBuffer(minPhotos, maxPhotos, flag, position);
        } else {
            launchGalleryDefault(position, flag);
        }
    }

    private void launchGalleryDefault(int position, int flag) {
        Bundle photoListParams = new Bundle();
        photoListParams.putInt("POSITION_KEY", position);

        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_PARAMS_KEY", photoListParams);

        // The flag is put into photoListParams after that bundle was already placed in extras; it
        // still reaches the result because the same nested Bundle object is stored.
        photoListParams.putInt("FLAG_KEY", flag);
        int photoCount = computeMaxPhotoCount();
        // For UI types 115 and 116 the minimum equals the maximum, so every slot must be filled;
        // e.g. a count of 6 gives min 6 for them and min 1 for other items.
        int minPhotos = item.getUIType() == 115 || item.getUIType() == 116 ? photoCount : 1;
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", photoCount);

        // These item kinds get no ARRANGE_PHOTOS_ACTION_KEY; every other item asks the gallery for
        // arrange action 1.
        if (item.isKeychain() || item.isBagTag() || item.isDoorHanger() || ItemUtils.hasSpecialUIType(item)
                || item.getUIType() == 115 || item.getUIType() == 116) {
        } else {
            extras.putInt("ARRANGE_PHOTOS_ACTION_KEY", 1);
        }

        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        Navigator.Destination.Gallery.setExtras(extras);
        navigator.openScreen(Navigator.Destination.Gallery);
    }


    @Override
    public void onReset() {
        super.onReset();
        anchorView.set(null);
    }

    @Override
    public void onLoad(Bundle savedState) {
        // A gallery result saved in the state bundle is replayed through onIntentReceived, so a
        // pick delivered before recreation is still applied.
        anchorView.set(null);

        if (savedState != null && savedState.containsKey("GALLERY_RESULT_KEY")) {
            onIntentReceived((Intent) savedState.getParcelable("GALLERY_RESULT_KEY"));
        }
    }

    @Override
    public void onTextEditorClosed() {
        super.onTextEditorClosed();

        // Writes the captured text back into currentFrameIndex, then clears the flag that
        // showSheet set on every frame of the page.
        if (pendingFrameKey != null) {
            presenter.updateTextInFrame(pageIndex.get(), currentFrameIndex, pendingFrameKey);
        }
        pendingFrameKey = null;
        for (int i = 0; i < presenter.getPage(pageIndex.get()).getFrames().size(); i++) {
            presenter.updateFrameFlag(pageIndex.get(), presenter.getPage(pageIndex.get()).getFrames().get(i).getThemeItemFrameId(), false);
        }
    }

    @Override
    public void resetTheme() {
        editorListener.onPageReset();
    }

    @Override
    public void onPanelChanged(PanelType panelType) {
        // Re-selecting the open panel returns early, so the list is not rebuilt and the tutorial
        // check does not run again.
        if (currentPanel.get() != null && currentPanel.get() == panelType) {
            return;
        } else {
            currentPanel.set(panelType);
        }
        // Panel types other than Template and Theme leave visibleThemes as it was.
        switch (panelType) {
            case Template:
                visibleThemes.clear();
                visibleThemes.addAll(layouts);
                break;
            case Theme:
                visibleThemes.clear();
                visibleThemes.addAll(themes);
                showTutorial();
                break;
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {
        // A null intent is ignored. A result without EXTRA_PARAMS_KEY is handled here as a direct
        // pick; one with it goes to handleGalleryResult.
        if (intent != null) {
            ArrayList<GalleryPhoto> photos = intent.getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
            int arrangeVariant = intent.getIntExtra("RESULT_ARRANGE_VARIANT_KEY", -1);
            Bundle extraParams = intent.getParcelableExtra("EXTRA_PARAMS_KEY");

            if (extraParams == null) {
                // Photo i goes into frame 0 of page i, and blank pages are appended as needed;
                // e.g. 3 photos with 1 page add pages 1 and 2.
                if (ItemUtils.hasSpecialUIType(item)) {
                    for (int i = 0; i < photos.size(); i++) {
                        if (i > presenter.getPageCount() - 1) {
                            presenter.addBlankPage();
                        }
                        presenter.updatePhotoInFrame(i, 0, photos.get(i));
                    }
                    refreshPhotoList();
                } else {
                    // A missing variant (-1) becomes 0. The value indexes EditMode.values(), so an
                    // out-of-range value throws, and only the first photo is placed.
                    if (arrangeVariant == -1) {
                        arrangeVariant = 0;
                    }
                    editMode = EditMode.values()[arrangeVariant];
                    presenter.setFillMode(editMode);
                    presenter.updatePhotoInFrame(pageIndex.get(), currentFrameIndex, photos.get(0));
                }

                refreshCurrentPage();

                updateHasPhotos();
                updatePageLabel();
            } else {
                // The same list is passed both as the selection and as the buffered photos.
                handleGalleryResult(photos, extraParams, arrangeVariant, photos);
            }
            isLoading.set(templates.size() > 1);
            presenter.markChanged(true);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            // Any exception, such as one from an intent with no crop output, is logged and the
            // refresh steps are skipped.
            String path = UCrop.getOutput(intent).getPath();
            if (path != null) {
                GalleryPhoto photo = galleryManager.createPhotoFromPath(path);
                ArrayList<GalleryPhoto> photos = new ArrayList<>();
                photos.add(photo);
                // The old photo is cleared from the frame first, so the page keeps only the
                // cropped photo in that slot.
                deletePhoto(currentFrameIndex);
                presenter.getPages().get(pageIndex.get()).addCasePhoto(photos, currentFrameIndex);
                presenter.updatePhotoInFrame(pageIndex.get(), currentFrameIndex, photo);
                presenter.markChanged(true);
            }

            refreshCurrentPage();
            updateHasPhotos();
            updatePageLabel();
        } catch (Exception e) {
            Timber.e(e, "onImageEditorResultReceived");
        }
    }

    @Override
    protected void loadItem(Item item) {
        super.loadItem(item);
        editMode = presenter.getFillMode();

        refreshPhotoList();
        if (presenter.getPage(0).getTheme() != null) {
            onThemeClicked(presenter.getPage(0).getTheme(), false);
        }

        refreshCurrentPage();

        updateHasPhotos();
        updatePageLabel();
        // The loading flag is raised only when a mode is known and there is more than one
        // template.
        if (editMode != null && templates.size() > 1) {
            isLoading.set(true);
        }
        // For rotatable items hasMore mirrors the presenter's portrait state, which onEditorClosed
        // then toggles.
        if (this.item.isRotatable()) {
            rotatable.set(true);
            hasMore.set(presenter.isPortrait());
        }
    }

    @Override
    public void onPhotosSwapped(int from, int to) {
        super.onPhotosSwapped(from, to);
        refreshCurrentPage();
        updateHasPhotos();
        updatePageLabel();
        presenter.markChanged(true);
    }

    private void showTutorial() {
        if (!tutorialShown) {
            boolean isFirstTime = !eventTracker.isThemesFirstOpened();
            Timber.d("showTutorial isFirstTime1 = %s", String.valueOf(isFirstTime));
            if (isFirstTime) {
                eventTracker.markThemesOpened();
            }
            tutorialVisible.postValue(isFirstTime);
            tutorialShown = true;
        }
    }

    /**
     * Clamps pageIndex to the last page; e.g. 3 pages with index 5 gives 2, and 0 pages gives 0.
     * Changing pageIndex can fire PropertyChangeCallback, which runs this refresh again.
     */
    private void refreshCurrentPage() {
        int actualPagesCount = presenter.getPageCount();

        if (pageIndex.get() >= actualPagesCount) {
            pageIndex.set(actualPagesCount > 0 ? actualPagesCount - 1 : 0);
        }

        // Replaces only the current slot, so list observers see a single item change rather than a
        // full rebuild.
        albumPages.set(pageIndex.get(), presenter.getPage(pageIndex.get()));
        menuEnabled.set(presenter.getPage(pageIndex.get()).countPhotos() == 0);
    }

    /**
     * Rebuilds the whole list; this is used where pages may have been added or removed.
     */
    private void refreshPhotoList() {
        albumPages.clear();
        albumPages.addAll(presenter.getAlbumPages());
    }

    private void updatePageLabel() {
        // Previous-page and next-page availability are stored in isEditing and isSaving. The label
        // is front or back for keychain-like items and a counter such as "2/5" for the special UI
        // types.
        isEditing.set(pageIndex.get() > 0);
        isSaving.set(pageIndex.get() < albumPages.size() - 1);
        if ((item.isKeychain() || item.isBagTag() || item.isDoorHanger()) && presenter.getPageCount() > 0) {
            errorMessage.set(context.getString(pageIndex.get() == 0 ? R.string.keychain_front : R.string.keychain_back));
        } else if (ItemUtils.hasSpecialUIType(item) || item.getUIType() == 115 || item.getUIType() == 116) {
            errorMessage.set((pageIndex.get() + 1) +"/" + albumPages.size());
        }
    }

    private void updateHasPhotos() {
        // True when the presenter reports at least one low-res entry for the current page.
        hasSelection.set(presenter.getLowResTypes(pageIndex.get()).size() != 0);
    }

    private void deletePhoto(int frameId) {
        Timber.d("deletePhoto frameId = " + frameId);
        // Clears the frame, removes the photo from the page's case list and passes it to
        // processPhoto. For special UI types the page list is rebuilt as well.
        GalleryPhoto photo = presenter.getPages().get(pageIndex.get()).findFrame(frameId).getGalleryPhoto();
        presenter.getPages().get(pageIndex.get()).findFrame(frameId).setGalleryPhoto(null);
        presenter.getPages().get(pageIndex.get()).removeCasePhoto(photo, frameId);
        if (ItemUtils.hasSpecialUIType(item)) {
            refreshPhotoList();
        }
        processPhoto(photo);

        refreshCurrentPage();
        updateHasPhotos();
        updatePageLabel();
        presenter.markChanged(true);
    }

    @Override
    protected void setTheme(ThemeDto themeDto) {
        super.setTheme(themeDto);
        presenter.getPage(pageIndex.get()).setTheme(themeDto);
        albumPages.clear();
        albumPages.addAll(presenter.getPages());
        ArrayList<ThemeDto> themes = new ArrayList<>(this.themes);
        this.themes.clear();
        this.themes.addAll(themes);
    }

    /**
     * Three cases: keychain-like items allow 2, special types use the item maximum, and other
     * items count empty photo frames or take the largest template count. E.g. 3 photo frames with
     * one filled gives 2, and templates of 2, 4 and 3 give 4.
     */
    private int computeMaxPhotoCount() {
        int ret = 0;
        if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
            ret = 2;
        } else if (ItemUtils.hasSpecialUIType(item) || item.getUIType() == 115 || item.getUIType() == 116) {
            ret = item.getMaxPhotoSize();
        } else {
            if (item.getDefaultViewSettings().isActiveThemes()) {
                for (int i = 0; i < presenter.getPage(pageIndex.get()).getFrames().size(); i++) {
                    if (presenter.getPage(pageIndex.get()).getFrames().get(i).getType() == FrameType.Photo.ordinal()) {
                        if (presenter.getPage(pageIndex.get()).getFrames().get(i).getGalleryPhoto() == null) {
                            ret++;
                        }
                    }
                }
            } else {
                for (TemplateConfiguration template : presenter.getTemplateConfigurations()) {
                    ret = Math.max(ret, template.getItemCount());
                }
            }
        }
        return ret;
    }

    private List<GalleryPhoto> getPreviewedPhotos() {
        return presenter.getAllPhotos();
    }

    /**
     * Flag 1 comes from empty-frame taps and add-photos, flag 2 from the replace menu item; any
     * other flag only refreshes the screen.
     */
    private void handleGalleryResult(ArrayList<GalleryPhoto> photos, Bundle extraParams, int arrangeVariant, ArrayList<GalleryPhoto> bufferedPhotos) {
        if (item == null)
            return;

        int flag = extraParams.getInt("FLAG_KEY");
        int position = extraParams.getInt("POSITION_KEY");

        if (flag == 1) {
            // A single photo goes into currentFrameIndex and is also recorded as a case photo for
            // that frame.
            if (photos.size() == 1) {
                presenter.updatePhotoInFrame(pageIndex.get(), currentFrameIndex, photos.get(0));
                presenter.getPage(pageIndex.get()).addCasePhoto(photos, currentFrameIndex);
            } else {
                if (arrangeVariant == -1) {
                    arrangeVariant = 0;
                }

                // A non-Auto variant hands the photos to the presenter's buffer and switches mode;
                // Auto spreads them over this page's frames.
                if (EditMode.values()[arrangeVariant] != EditMode.Auto) {
                    presenter.setGalleryPhotos(bufferedPhotos);
                    presenter.markChanged(true);
                    editMode = EditMode.values()[arrangeVariant];
                    presenter.setFillMode(editMode);
                } else {
                    presenter.getPage(pageIndex.get()).assignPhotosToFrames(photos);
                    // Put each photo into the next photo frame of the page, in frame order
                    int frameIndex = -1;
                    // frameIndex is not reset between photos, so frames [text, photo, photo] with
                    // 2 photos fill indexes 1 and 2, and any photo beyond the last photo frame is
                    // dropped.
                    for (int i = 0; i < photos.size(); i++) {
                        while (frameIndex < presenter.getPage(pageIndex.get()).getFrames().size() - 1) {
                            frameIndex ++;
                            if (presenter.getPage(pageIndex.get()).getFrames().get(frameIndex).getType() == FrameType.Photo.ordinal()) {
                                presenter.updatePhotoInFrame(pageIndex.get(), presenter.getPage(pageIndex.get()).getFrames().get(frameIndex).getThemeItemFrameId(), photos.get(i));
                                break;
                            }
                        }
                    }
                }
            }
        } else if (flag == 2) {
            // An empty result leaves the frame untouched; otherwise the old photo is deleted and
            // the first new one placed at the returned position.
            if (photos.size() > 0) {
                deletePhoto(currentFrameIndex);
                presenter.getPages().get(pageIndex.get()).assignPhotosToFrames(photos);
                presenter.updatePhotoInFrame(pageIndex.get(), position, photos.get(0));
            }
        }

        refreshCurrentPage();
        updateHasPhotos();
        updatePageLabel();
    }

    private void openPhotoEditor(int frameId) {
        // Sends the frame photo's path to the crop screen, whose result returns through
        // onNewIntent.
        GalleryPhoto photo = presenter.getPages().get(pageIndex.get()).findFrame(frameId).getGalleryPhoto();
        Navigator.Destination.PhotoEditor.setExtras(new CropBuilder()
                .setSourcePath(photo.getPath())
                .getBundle());
        navigator.openScreen(Navigator.Destination.PhotoEditor);
    }

    /**
     * Manual-mode launch; unlike the gallery launches it also sends the presenter's buffered
     * photos.
     */
    private void launchPhotoBuffer(int minPhotos, int maxPhotos, int flag, int position) {

        Bundle photoListParams = new Bundle();
        photoListParams.putInt("FLAG_KEY", flag);
        photoListParams.putInt("POSITION_KEY", position);

        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_PARAMS_KEY", photoListParams);
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        extras.putParcelableArrayList("BUFFERED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) presenter.getGalleryPhotos());
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) getPreviewedPhotos());
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        Navigator.Destination.PhotoBuffer.setExtras(extras);
        navigator.openScreen(Navigator.Destination.PhotoBuffer);
    }

    @Override
    public void onRestoreIntent(Intent intent) {
        // Restores the buffer first, then handles the result with no arrange variant and a null
        // buffered list.
        ArrayList<GalleryPhoto> bufferedPhotos = intent.getParcelableArrayListExtra("BUFFERED_PHOTO_LIST_KEY");
        ArrayList<GalleryPhoto> photos = intent.getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
        Bundle extraParams = intent.getParcelableExtra("EXTRA_PARAMS_KEY");

        presenter.setGalleryPhotos(bufferedPhotos);
        handleGalleryResult(photos, extraParams, -1, null);
    }

    @Override
    public void onEditorClosed() {
        // Toggles orientation: hasMore flips, the presenter takes the new portrait state, the page
        // redraws and the rotation event is sent.
        hasMore.set(!hasMore.get());
        presenter.setPortrait(hasMore.get());
        refreshCurrentPage();

        rotated = !rotated;
        trackItemEvent(getItem(), "product_rotated", rotated);
    }

    @Override
    public void onTextChanged(int frameId, String text) {
        super.onTextChanged(frameId, text);
        presenter.getPage(pageIndex.get()).putText(frameId, text);
        // currentFrameIndex moves to frameId only after this call, so updateTextInFrame receives
        // the frame id held from the previous call.
        presenter.updateTextInFrame(pageIndex.get(), currentFrameIndex, text);
        currentFrameIndex = frameId;
    }

    @Override
    public void showSheet(int frameId) {
        super.showSheet(frameId);
        // The text is captured only on the first open since it was last cleared. Null becomes "",
        // so onTextEditorClosed still writes a value back.
        if (pendingFrameKey == null) {
            pendingFrameKey = presenter.getTextInFrame(pageIndex.get(), frameId);
            if (pendingFrameKey == null) {
                pendingFrameKey = "";
            }
        }
        // The frame is kept for onColorSelected and isEditable, and selectedSlug notifies so bound
        // color items re-check isEditable.
        themeFrame = presenter.getThemeFrame(pageIndex.get(), frameId);
        selectedSlug.notifyChange();
        currentFrameIndex = frameId;
        // Flags every frame of the page while the sheet is open; closeSheet and onTextEditorClosed
        // clear the flags again.
        for (int i = 0; i < presenter.getPage(pageIndex.get()).getFrames().size(); i++) {
            presenter.updateFrameFlag(pageIndex.get(), presenter.getPage(pageIndex.get()).getFrames().get(i).getThemeItemFrameId(), true);
        }
    }

    @Override
    public void closeSheet() {
        super.closeSheet();
        // Drops the captured text without writing it back, unlike onTextEditorClosed.
        pendingFrameKey = null;
        for (int i = 0; i < presenter.getPage(pageIndex.get()).getFrames().size(); i++) {
            presenter.updateFrameFlag(pageIndex.get(), presenter.getPage(pageIndex.get()).getFrames().get(i).getThemeItemFrameId(), false);
        }
    }

    @Override
    public void onColorSelected(ColorDto colorDto, boolean isPickerVisible) {
        // Requires themeFrame, which is set by showSheet.
        presenter.updateColorInFrame(pageIndex.get(), themeFrame.getThemeItemFrameId(), colorDto.getId());
        presenter.markChanged(isPickerVisible);
        refreshCurrentPage();
        selectedSlug.notifyChange();
    }

    @Override
    public boolean isEditable(ColorDto colorDto) {
        // False when either value is null; otherwise true only for the color already set on the
        // open frame.
        return colorDto != null && themeFrame != null && colorDto.getId() == themeFrame.getColorId();
    }

    @Override
    public boolean isThemeSelected(ThemeDto item) {
        ThemeDto theme = selectedTheme.get();
        return theme != null && theme.equals(item);
    }

    public void onFrameClicked(View view, AlbumPage page, int frameId) {
        // Taps are ignored with no content, while a sheet shows, or when isVisible is set and
        // there is more than one page.
        if (noContent.get()) {
            return;
        }
        if (showSheet.getValue() != null ? showSheet.getValue() : false) {
            return;
        }

        if (isVisible.get() && albumPages.size() > 1) {
            return;
        }

        ThemeFrame frame = page.findFrame(frameId);
        // An empty frame opens a picker with flag 1. A filled frame anchors the photo menu, and
        // keeps an anchor that is already set.
        if (frame != null && frame.getGalleryPhoto() == null) {
            if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
                // Keychain-like items allow 2 photos when the first photo of the other page (page
                // 1 from page 0, otherwise page 0) is null, and 1 otherwise.
                launchGalleryForMode(1, presenter.getPages().
                        get(pageIndex.get() == 0 ? 1: 0).getPhotoList().get(0) == null ? 2 : 1, 1, frameId);
            } else {
                launchGalleryForMode(1, 1, 1, frameId);
            }
        } else {
            if (anchorView.get() == null) {
                anchorView.set(view);
            }
        }
        currentFrameIndex = frameId;
    }

    public void onMenuItemSelected(int itemId) {
        switch (itemId) {
            case R.id.menu_replace:
                launchGalleryForMode(1, 1, 2, currentFrameIndex);
                break;
            case R.id.menu_edit:
                openPhotoEditor(currentFrameIndex);
                break;
            case R.id.menu_delete:
                deletePhoto(currentFrameIndex);
                break;
            case R.id.menu_add_photos:
                // Special types allow 5 minus the page count (3 pages leave 2); other items allow
                // their maximum minus the photos placed (20 and 12 leave 8).
                int maxPhotos = ItemUtils.hasSpecialUIType(item) ? 5 - presenter.getPageCount() : getItem().getMaxPhotoSize() - presenter.getAllPhotos().size();
                launchGalleryAddPhotos(1, maxPhotos, 1);
                break;
        }
    }

    @Override
    public void onThemeClicked(ThemeDto theme, boolean isPickerVisible) {
        // Applies the theme to the current page, records the change with the picker flag and tells
        // the listener.
        setTheme(theme);
        presenter.markChanged(isPickerVisible);
        editorListener.onThemeApplied();
        // Drops the captured text so that onTextEditorClosed does not write it over the new theme.
        pendingFrameKey = null;
    }

    /**
     * On each page index change it points the presenter at the new page, clears the menu anchor
     * and runs the refresh sequence.
     */
    private class PropertyChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            presenter.setCurrentPage(presenter.getPage(pageIndex.get()));
            anchorView.set(null);
            refreshCurrentPage();
            updateHasPhotos();
            updatePageLabel();
        }
    }

}
