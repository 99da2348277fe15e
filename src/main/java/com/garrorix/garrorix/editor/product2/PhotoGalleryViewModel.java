/*
 * Edits the photos on a gift's pages, treating AlbumFillPresenter as the source of page data and
 * copying it into observable fields for the UI. Tapping an empty slot opens the gallery, the photo
 * buffer or a default gallery screen with min and max counts. Chosen photos are applied through
 * onLoad, onIntentReceived or onRestoreIntent. Tapping a filled slot records it for
 * onMenuItemSelected, which can edit through a crop screen answered in onNewIntent, or replace,
 * delete or add photos. After most changes, updatePageState, updateHasPhotos and updateNavigation
 * run in that order, and a callback on pageIndex repeats them whenever the page changes.
 */
package com.garrorix.garrorix.editor.product2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.CropBuilder;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.editor.TemplateItemViewModel;
import com.garrorix.garrorix.editor.ItemEditorViewModel;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PhotoGalleryViewModel extends ItemEditorViewModel implements TemplateItemViewModel.Listener {
    /**
     * True while the current page holds no photos; recomputed in updatePageState.
     */
    public final ObservableField<Boolean> isEmptyPage = new ObservableField<>(true);
    final private AlbumFillPresenter fillPresenter;
    final private Context context;
    /**
     * Slot of the last tapped filled photo; the menu actions and the crop result in onNewIntent
     * both act on this slot of the current page.
     */
    private int selectedIndex;
    /**
     * Flipped on each onEditorClosed call and sent with the rotation analytics event, so it
     * reflects odd versus even rotation counts.
     */
    private boolean rotated = false;

    @Inject
    public PhotoGalleryViewModel(Context context, Navigator navigation, Bundle extras, CatalogRepository catalog, AlbumFillPresenter fillPresenter, GalleryManager gallery, GalleryPhotoLoader photoLoader, AnalyticsManager analytics, FileUploadingManager fileUploadingManager, DesignFontLoader fontLoader) {
        super(navigation, extras, catalog, photoLoader, gallery, analytics, fileUploadingManager, fontLoader);
        this.context = context;
        this.fillPresenter = fillPresenter;
        // Registered once here, so every later pageIndex change syncs the presenter's current page
        // and refreshes the derived fields.
        pageIndex.addOnPropertyChangedCallback(new PageChangeCallback());
    }

    /**
     * FLAG_KEY and POSITION_KEY go into a nested bundle under EXTRA_PARAMS_KEY; when a result
     * intent carries that bundle, onIntentReceived hands it to applyGalleryResult.
     */
    private void openGalleryForAuto(int minPhotos, int maxPhotos, int action, int selected) {
        Bundle gallery = new Bundle();
        gallery.putInt("FLAG_KEY", action);
        gallery.putInt("POSITION_KEY", selected);

        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_PARAMS_KEY", gallery);
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        // The cast needs getAllPhotos to return an ArrayList instance.
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) previewedPhotos());
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);

        Navigator.Destination.Gallery.setExtras(extras);
        navigator.openScreen(Navigator.Destination.Gallery);
    }

    /**
     * No POSITION_KEY is stored, so applyGalleryResult reads the Bundle default of 0 and uses slot
     * 0.
     */
    private void openGalleryForAdd(int minPhotos, int maxPhotos, int flag) {
        Bundle gallery = new Bundle();
        gallery.putInt("FLAG_KEY", flag);

        Bundle extras = new Bundle();
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false);
        extras.putParcelable("EXTRA_PARAMS_KEY", gallery);
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) previewedPhotos());

        Navigator.Destination.Gallery.setExtras(extras);
        navigator.openScreen(Navigator.Destination.Gallery);
    }


    /**
     * Auto goes to the gallery and Manual to the photo buffer; any other mode, null included,
     * opens the default gallery and ignores all four arguments.
     */
    private void openGallery(int minPhotos, int maxPhotos, int flag, int selected) {
        if (editMode == EditMode.Auto) {
            openGalleryForAuto(minPhotos, maxPhotos, flag, selected);
        }else if (editMode == EditMode.Manual) {
            openPhotoBuffer(minPhotos, maxPhotos, flag, selected);
        } else {
            openGalleryForDefault();
        }
    }

    /**
     * Counts go straight into a flat bundle without EXTRA_PARAMS_KEY, unlike the other two
     * screens.
     */
    private void openGalleryForDefault() {

        Bundle gallery = new Bundle();

        int maxPhotos = maxPhotoCount();
        int minPhotos;

        // UI types 115 and 116 must be filled completely: with a maximum of 4, the minimum is also
        // 4.
        if (item.getUIType() == 115 || item.getUIType() == 116) {
            minPhotos = maxPhotos;
        } else {
            minPhotos = 1;
        }

        gallery.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        gallery.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);

        // The arrange action is requested only for items that are neither keychain, bag tag or
        // door hanger items nor special, 115 or 116 UI types.
        if (!item.isKeychain() && !item.isBagTag() && !item.isDoorHanger()) {

            if (!ItemUtils.hasSpecialUIType(item) && item.getUIType() != 115 && item.getUIType() != 116) {
                gallery.putInt("ARRANGE_PHOTOS_ACTION_KEY", 1);
            }
        }

        gallery.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        Navigator.Destination.Gallery.setExtras(gallery);
        navigator.openScreen(Navigator.Destination.Gallery);
    }

    /**
     * Clamps pageIndex to the last page: with 3 pages an index of 5 becomes 2, and 0 pages give 0.
     * It then replaces only that one albumPages entry, so albumPages and the presenter must
     * already hold a page at that index.
     */
    private void updatePageState() {
        int pageCount = fillPresenter.getPageCount();
        if (pageIndex.get() >= pageCount) {
            pageIndex.set(pageCount > 0 ? pageCount - 1 : 0);
        }

        albumPages.set(pageIndex.get(), fillPresenter.getPage(pageIndex.get()));
        isEmptyPage.set(fillPresenter.getPage(pageIndex.get()).countPhotos() == 0);
    }

    /**
     * Rebuilds the whole list, which is needed after pages are added, because updatePageState only
     * swaps one entry.
     */
    private void reloadPhotos() {
        albumPages.clear();
        albumPages.addAll(fillPresenter.getPages());
    }

    private void updateNavigation() {
        // On index 0 of 3 pages, isEditing is false and isSaving true; on the last page isSaving
        // turns false.
        isEditing.set(pageIndex.get() > 0);
        isSaving.set(pageIndex.get() < albumPages.size() - 1);
        if ((item.isKeychain() || item.isBagTag() || item.isDoorHanger()) && fillPresenter.getPageCount() > 0) {
            // Keychain, bag tag and door hanger items label page 0 as front and any other page as
            // back. Special, 115 and 116 types show a counter, such as 2/3 for index 1 of 3 pages.
            // Other items leave errorMessage as it was.
            errorMessage.set(context.getString(pageIndex.get() == 0 ? R.string.keychain_front: R.string.keychain_back));
        } else if (ItemUtils.hasSpecialUIType(item) || item.getUIType() == 115 || item.getUIType() == 116) {
            errorMessage.set(((pageIndex.get() + 1) + "/" + albumPages.size()));
        }
    }

    private void updateHasPhotos() {
        // True when the presenter lists any low-res entries for the current page.
        hasSelection.set(fillPresenter.getLowResTypes(pageIndex.get()).size() != 0);
    }

    private void deletePhoto(int selected) {
        GalleryPhoto photo = fillPresenter.removePhoto(pageIndex.get(), selected);
        // Only special UI types rebuild the whole page list; other items refresh just the current
        // page below.
        if (ItemUtils.hasSpecialUIType(item)) {
            reloadPhotos();
        }

        processPhoto(photo);
        updatePageState();
        updateHasPhotos();
        updateNavigation();
        fillPresenter.markChanged(true);
    }

    /**
     * Keychain, bag tag and door hanger items allow 2; special, 115 and 116 types use the item's
     * maximum. Others take the largest template item count: templates of 1, 3 and 2 give 3, and no
     * templates give 0.
     */
    private int maxPhotoCount() {
        int maxPhotos;
        if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
            maxPhotos = 2;
        } else if (ItemUtils.hasSpecialUIType(item) || item.getUIType() == 115 || item.getUIType() == 116) {
            maxPhotos = item.getMaxPhotoSize();
        } else {
            maxPhotos = 0;
            for (TemplateConfiguration t : fillPresenter.getTemplateConfigurations()) {
                maxPhotos = Math.max(maxPhotos, t.getItemCount());
            }
        }
        return maxPhotos;
    }

    private List<GalleryPhoto> previewedPhotos() {
        return fillPresenter.getAllPhotos();
    }

    private void applyGalleryResult(ArrayList<GalleryPhoto> photoList, Bundle params) {
        // A null item ends here without refreshing any state.
        if (item == null)
            return;

        // Missing keys read as 0, so a bundle without FLAG_KEY matches neither branch and only the
        // refresh runs.
        int flag = params.getInt("FLAG_KEY");
        int selected = params.getInt("POSITION_KEY");

        if (flag == 1) {
            // Photos go into slot 0 from the current page on, and a target past the last page
            // wraps to 0: on page 1 of 2, two photos land on pages 1 and 0.
            if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
                for (int i = 0; i < photoList.size(); i++) {
                    int targetPage = i + pageIndex.get();
                    if (targetPage >= fillPresenter.getAlbumPages().size()) {
                        targetPage = 0;
                    }
                    fillPresenter.replacePhotoInFrame(targetPage, 0, photoList.get(i));
                }
            } else if (ItemUtils.hasSpecialUIType(item)) {
                // Each photo gets a newly appended blank page, so 2 photos on a 3-page item fill
                // pages 3 and 4.
                for (int i = 1; i <= photoList.size(); i++) {
                    fillPresenter.addBlankPage();
                    int index = fillPresenter.getPageCount() - 1;
                    fillPresenter.replacePhotoInFrame(index, 0, photoList.get(i - 1));
                }
                reloadPhotos();
            } else {
                // Other items take the whole list, starting at the selected slot of the current
                // page.
                fillPresenter.setPhotosInFrame(pageIndex.get(), selected, photoList);
            }
        } else if (flag == 2) {
            // Replacement uses only the first photo; an empty list leaves the page untouched.
            if (photoList.size() > 0) {
                fillPresenter.replacePhotoInFrame(pageIndex.get(), selected, photoList.get(0));
            }
        }
        updatePageState();
        updateHasPhotos();
        updateNavigation();
    }

    private void editPhoto(int index) {
        // The crop result comes back through onNewIntent, which writes it to selectedIndex on
        // whatever page is current at that time.
        GalleryPhoto photo = fillPresenter.getPage(pageIndex.get()).getPhotoList().get(index);
        Bundle cropData = new CropBuilder().setSourcePath(photo.getPath()).getBundle();
        Navigator.Destination.PhotoEditor.setExtras(cropData);
        navigator.openScreen(Navigator.Destination.PhotoEditor);
    }

    private void openPhotoBuffer(int minPhotos, int maxPhotos, int flag, int selected) {
        Bundle gallery = new Bundle();
        gallery.putInt("FLAG_KEY", flag);
        gallery.putInt("POSITION_KEY", selected);

        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_PARAMS_KEY", gallery);
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);

        // The presenter's gallery photos go along as the buffer; onRestoreIntent reads
        // BUFFERED_PHOTO_LIST_KEY and RESULT_SELECTED_PHOTO_LIST_KEY from its intent.
        List<GalleryPhoto> bufferedPhotos = fillPresenter.getGalleryPhotos();

        extras.putParcelableArrayList("BUFFERED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) bufferedPhotos);
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) previewedPhotos());
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);

        Navigator.Destination.PhotoBuffer.setExtras(extras);
        navigator.openScreen(Navigator.Destination.PhotoBuffer);
    }

    @Override
    public void onReset() {
        super.onReset();
        // Drops the anchor view that onPhotoClicked records for a filled slot.
        anchorView.set(null);
    }

    @Override
    public void onLoad(Bundle extras) {
        anchorView.set(null);
        // The anchor is cleared on every load; photos are applied only when the result key is
        // present.
        if (extras != null && extras.containsKey("GALLERY_RESULT_KEY")) {
            onIntentReceived(extras.getParcelable("GALLERY_RESULT_KEY"));
        }
    }

    @Override
    public void onIntentReceived(Intent result) {
        // A null intent is ignored entirely, markChanged included.
        if (result != null) {
            ArrayList<GalleryPhoto> photoList = result.getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
            int variant = result.getIntExtra("RESULT_ARRANGE_VARIANT_KEY", -1);
            Bundle params = result.getParcelableExtra("EXTRA_PARAMS_KEY");
            // Photos are passed to uploadPhotos before any of them are placed.
            uploadPhotos(photoList);
            if (params == null) {
                if (ItemUtils.hasSpecialUIType(item)) {
                    // Special UI types put photo i in slot 0 of page i, appending blank pages as
                    // needed: 3 photos on 1 page add 2 pages.
                    for (int i = 0; i < photoList.size(); i++) {
                        if (i > fillPresenter.getPageCount() - 1) {
                            fillPresenter.addBlankPage();
                        }
                        fillPresenter.replacePhotoInFrame(i, 0, photoList.get(i));
                    }
                    reloadPhotos();
                } else {
                    // A missing variant becomes 0, which picks the first EditMode constant; a
                    // value outside EditMode.values() throws.
                    if (variant == -1) {
                        variant = 0;
                    }
                    editMode = EditMode.values()[variant];
                    fillPresenter.setFillMode(editMode);
                    if (editMode == EditMode.Auto) {
                        fillPresenter.fillGiftWithPhotos(photoList);
                    } else {
                        fillPresenter.fillGiftWithPhotos(photoList);
                    }
                    // count holds the presenter's template index for the current page, which
                    // isTemplateSelected compares against.
                    count.set(fillPresenter.indexOfTemplate(fillPresenter.getPage(pageIndex.get()).getTemplate()));
                }
                updatePageState();
                updateHasPhotos();
                updateNavigation();
            } else {
                applyGalleryResult(photoList, params);
            }
            // isLoading depends only on there being more than one template.
            isLoading.set(templates.size() > 1);
            fillPresenter.markChanged(true);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            // A missing output Uri or any other failure lands in the catch, which logs it and
            // skips the refresh.
            Uri result = UCrop.getOutput(intent);
            String photoPath = result.getPath();
            if (photoPath != null) {
                GalleryPhoto photo = galleryManager.createPhotoFromPath(photoPath);
                fillPresenter.replacePhotoInFrame(pageIndex.get(), selectedIndex, photo);
                fillPresenter.markChanged(true);
            }
            updatePageState();
            updateHasPhotos();
            updateNavigation();
        } catch (Exception ex) {
            Timber.e(ex, "onImageEditorResultReceived");
        }
    }

    @Override
    protected void loadItem(Item product) {
        super.loadItem(product);
        editMode = fillPresenter.getFillMode();
        reloadPhotos();
        templates.clear();
        templates.addAll(fillPresenter.getTemplateConfigurations());
        // Passing false as dirty keeps a fresh load from marking the product changed; the call
        // also sets count and tracks the layout.
        onTemplateSelected(fillPresenter.getPage(0).getTemplate(), false);
        updatePageState();
        updateHasPhotos();
        updateNavigation();
        // isLoading is raised only when a fill mode exists and more than one template is offered.
        if (editMode != null && templates.size() > 1) {
            isLoading.set(true);
        }
        // For rotatable items, hasMore mirrors the presenter's portrait flag.
        if (item.isRotatable()) {
            rotatable.set(true);
            hasMore.set(fillPresenter.isPortrait());
        }
    }

    @Override
    public void onPhotosSwapped(int from, int to) {
        // Swapping photos marks the product dirty.
        super.onPhotosSwapped(from, to);
        fillPresenter.markChanged(true);
    }

    @Override
    public void onRestoreIntent(Intent intent) {
        ArrayList<GalleryPhoto> bufferedPhotoList = intent.getParcelableArrayListExtra("BUFFERED_PHOTO_LIST_KEY");
        ArrayList<GalleryPhoto> selectedPhotoList = intent.getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
        Bundle params = intent.getParcelableExtra("EXTRA_PARAMS_KEY");
        // The buffered list refills the gift first; the selected list is then applied using the
        // flag and position in params, which must be present.
        fillPresenter.fillGiftWithPhotos(bufferedPhotoList);
        applyGalleryResult(selectedPhotoList, params);
    }

    @Override
    public void onEditorClosed() {
        // hasMore flips and becomes the presenter's portrait setting, so true turns portrait off;
        // only the current page is refreshed.
        hasMore.set(!hasMore.get());
        fillPresenter.setPortrait(hasMore.get());
        updatePageState();
        rotated = !rotated;

        trackItemEvent(getItem(), "product_rotated", rotated);
    }

    @Override
    public void onTemplateSelected(TemplateConfiguration config, boolean dirty) {
        // count is the presenter's index of config, and isTemplateSelected looks it up in
        // templates, so both lists must keep the same order, as loadItem copies them.
        count.set(fillPresenter.indexOfTemplate(config));
        fillPresenter.getPage(pageIndex.get()).setTemplate(config);
        fillPresenter.markChanged(dirty);
        updatePageState();

        Item item = getItem();
        if (item != null) {
            trackLayoutSelected(config, item.getSlug());
        }
    }

    @Override
    public boolean isTemplateSelected(TemplateConfiguration config) {
        // Compares by reference, so an equal but distinct configuration does not match.
        return config == templates.get(count.get());
    }

    public void onPhotoClicked(View view, AlbumPage albumPage, int photoPosition) {
        // Taps do nothing while isVisible is set and there is more than one page.
        if (isVisible.get() && albumPages.size() > 1) return;

        if (albumPage.getPhotoList().get(photoPosition) == null) {
            if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
                // Keychain, bag tag and door hanger items allow 2 photos while the other page's
                // slot 0 is empty, else 1: on page 0 with page 1 empty, up to 2.
                int maxPhotos = (fillPresenter.getAlbumPages().get(pageIndex.get() == 0 ? 1 : 0).getPhotoList().get(0) == null) ? 2 : 1;
                openGallery(1, maxPhotos, 1, photoPosition);
            } else {
                // Other items may fill at most the current page's empty slots.
                openGallery(1, albumPage.countEmptySlots(), 1, photoPosition);
            }
        } else {

            // Only the first tap sets the anchor; a page change or a reset clears it.
            if (anchorView.get() == null) {
                anchorView.set(view);
            }
            selectedIndex = photoPosition;
        }
    }

    public void onMenuItemSelected(int actionId) {
        switch (actionId) {
            case R.id.menu_edit:
                editPhoto(selectedIndex);
                break;
            case R.id.menu_replace:
                // Flag 2 asks for exactly one photo to replace the selected slot.
                openGallery(1, 1, 2, selectedIndex);
                break;
            case R.id.menu_delete:
                deletePhoto(selectedIndex);
                break;
            case R.id.menu_add_photos:

                int maxPhotos = 0;
                int minPhotos = 1;

                // Special UI types cap the total at 5 pages, so 3 pages leave room for 2; other
                // items use the item's maximum minus the page count.
                if (ItemUtils.hasSpecialUIType(item)) {
                    maxPhotos = 5 - fillPresenter.getPageCount();
                } else {
                    maxPhotos = getItem().getMaxPhotoSize() - fillPresenter.getPageCount();
                }

                openGalleryForAdd(minPhotos, maxPhotos, 1);
                break;
        }
    }

    /**
     * Any pageIndex change points the presenter at the new page, drops the anchor and refreshes
     * the derived state in the usual order.
     */
    private class PageChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int position) {
            fillPresenter.setCurrentPage(fillPresenter.getPage(pageIndex.get()));
            anchorView.set(null);
            PhotoGalleryViewModel.this.updatePageState();
            PhotoGalleryViewModel.this.updateHasPhotos();
            PhotoGalleryViewModel.this.updateNavigation();
        }
    }
}
