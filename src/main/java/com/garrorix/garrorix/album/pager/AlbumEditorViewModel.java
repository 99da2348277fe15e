/*
 * Drives the album page editor: ProductEditor holds the pages and photos, and the inherited
 * observables (pageIndex, albumPages, anchorView, count and the state flags) mirror them for the
 * bound views. Taps arrive through onPhotoClicked and onMenuItemClicked, which either open the
 * gallery with a flag and slot position, or edit, delete or pick a slot. Gallery results return
 * through onIntentReceived and crop results through onNewIntent. Each mutation rebuilds albumPages
 * from productEditor and then recomputes page state. Every change of pageIndex runs
 * AlbumPageChangeCallback, which syncs the editor's selected page and closes the open photo menu.
 */
package com.garrorix.garrorix.album.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class AlbumEditorViewModel extends ItemEditorViewModel
        implements TemplateItemViewModel.Listener {


    /**
     * Slot index within the current page that the photo menu actions act on; it is set only when a
     * filled slot is tapped.
     */
    private int selectedIndex;
    /**
     * True until the first gallery selection replaces the editor's starting content; reloadPhotos
     * sets it again when there is no first page or its first slot is empty.
     */
    public final ObservableField<Boolean> firstLoad = new ObservableField<>(true);
    /**
     * Flipped on every onEditorClosed call and sent as the value of the rotation analytics event.
     */
    private boolean rotated = false;
    /**
     * Package-visible so PageSliderFragment can hand the same editor to its page items.
     */
    final ProductEditor productEditor;



    @Inject public AlbumEditorViewModel(Navigator navigator, Bundle extras,
                                        CatalogRepository catalogRepository,
                                        GalleryPhotoLoader galleryPhotoLoader,
                                        ProductEditor productEditor,
                                        GalleryManager galleryManager,
                                        AnalyticsManager analyticsManager,
                                        FileUploadingManager fileUploadingManager,
                                        DesignFontLoader designFontLoader) {
        super(navigator, extras, catalogRepository, galleryPhotoLoader, galleryManager,
                analyticsManager, fileUploadingManager, designFontLoader);
        this.productEditor = productEditor;
        // Registered for the view model's lifetime, so each pageIndex change, including the one
        // made in onLoad, re-syncs the editor and the page state.
        pageIndex.addOnPropertyChangedCallback(new AlbumPageChangeCallback());
    }


    /**
     * pageIndex is an ObservableField, so this runs only when the value actually changes, not when
     * the same index is set again.
     */
    private class AlbumPageChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The editor's selected index and current page are updated before refreshPageState
            // reads them.
            productEditor.setSelectedIndex(pageIndex.get());
            productEditor.setCurrentPage(productEditor.getPage(pageIndex.get()));
            // Clearing the anchor closes any photo menu left open on the previous page.
            anchorView.set(null);
            refreshPageState();
        }
    }


    /**
     * Only the selected photo slot of the current page is replaced, then that page's albumPages
     * entry is refreshed.
     */
    private void replacePhotoAt(GalleryPhoto photo) {
        productEditor.replacePhoto(pageIndex.get(), selectedIndex, photo);
        albumPages.set(pageIndex.get(),
                productEditor.getPage(pageIndex.get()));
    }

    /**
     * Example with three pages at index 1: isEditing and isSaving both become true and
     * errorMessage becomes "2/3"; at index 2, isSaving turns false.
     */
    private void updateNavigationState() {
        isEditing.set(pageIndex.get() > 0);
        isSaving.set(pageIndex.get() < albumPages.size() - 1);
        // With no pages, the counter text keeps its previous value.
        if (productEditor.getPageCount() > 0) {
            errorMessage.set((pageIndex.get() + 1) + "/" + albumPages.size());
        }
    }

    private void updateHasPhotos() {
        // hasSelection is true when the editor reports any low-resolution entries for the current
        // page.
        hasSelection.set(
                productEditor.getLowResTypes(pageIndex.get()).size() != 0);
    }

    private void updatePreview() {
        onTemplateSelected(productEditor.getPage(pageIndex.get()).getTemplate(),
                productEditor.isChanged());
    }

    /**
     * Navigation and photo flags are updated first; updatePreview then reapplies the current
     * page's template through onTemplateSelected, which rebuilds albumPages.
     */
    private void refreshPageState() {
        updateNavigationState();
        updateHasPhotos();
        // isMultiPage returns false, so this sets isLoading to false and rotatable to true.
        isLoading.set(isMultiPage() && (productEditor.getPages().get(0).getNonNullPhotos().size() > 0 ||
                productEditor.getPages().size() > 1));
        rotatable.set(!isMultiPage());
        updatePreview();
    }




    private boolean isMultiPage() {
        return false;
    }

    private void onPhotosSelected(ArrayList<GalleryPhoto> list) {

        // The first selection clears whatever the editor started with, so the picked photos
        // replace it instead of being added after it.
        if (firstLoad.get()) {
            firstLoad.set(false);
            productEditor.clear();
        }

        // albumPages is rebuilt from the editor's page list after adding, because the number of
        // pages can change.
        productEditor.addPhotos(list);
        albumPages.clear();
        albumPages.addAll(productEditor.getPages());
        refreshPageState();
    }

    private void deleteCurrentPhoto() {
        // The selected slot's photo is passed to uploadPhoto before its page is removed.
        processPhoto(productEditor.removePhoto(pageIndex.get(), selectedIndex));
        // The current page is then removed from the editor's album pages.
        productEditor.getAlbumPages().remove(pageIndex.get().intValue());

        // With no page left, the editor is reset to blank and page 0 is shown again through
        // reloadPhotos.
        if (productEditor.getAlbumPages().size() == 0) {
            Timber.d("deleteItem: reset ");
            productEditor.resetToBlank();
            pageIndex.set(0);
            reloadPhotos();
        } else {
            albumPages.clear();
            albumPages.addAll(productEditor.getPages());
            // Clamp after removal: with three pages, deleting on index 2 leaves two, so pageIndex
            // becomes 1, which also runs AlbumPageChangeCallback.
            if (pageIndex.get() >= albumPages.size()) {
                pageIndex.set(albumPages.size() - 1);
            }
            refreshPageState();
        }
        // Runs on both branches, after the page state has been recomputed.
        productEditor.markChanged(true);
    }



    /**
     * Passport categories allow one photo per gallery pick; all others have no upper bound.
     */
    private int getMaxPhotoCount() {
        int maxCount;
        if (ItemUtils.isPassportType(getCategoryUiType())) {
            maxCount = 1;
            return maxCount;
        }
        getCategoryUiType();
        maxCount = Integer.MAX_VALUE;
        return maxCount;
    }

    private List<GalleryPhoto> getPreviewedPhotos() {
        return productEditor.getAllPhotos();
    }

    private void reloadPhotos() {
        albumPages.clear();
        albumPages.addAll(productEditor.getPages());
        // Expects the first page to have at least one slot; the flag is true when there are no
        // pages or when that first slot is empty.
        firstLoad.set((albumPages.size() == 0) ||
                (albumPages.get(0).getPhotoList().get(0) == null));
        refreshPageState();
    }

    private void onPhotoReplaced(ArrayList<GalleryPhoto> list, Bundle extraParams) {
        // These are the values openGallery packed into the extra params; a missing key reads as 0.
        int flag = extraParams.getInt("FLAG_KEY");
        int position = extraParams.getInt("POSITION_KEY");
        // Only flag 2 with at least one photo writes the first returned photo into the slot at
        // position, in both the frame and the page; otherwise only the page entry is refreshed.
        if (flag == 2 && list.size() > 0) {
            productEditor.replacePhotoInFrame(pageIndex.get(), position, list.get(0));
            productEditor.replacePhoto(pageIndex.get(), position, list.get(0));
        }
        albumPages.set(pageIndex.get(),
                productEditor.getPage(pageIndex.get()));
        // This path refreshes the photo and navigation flags without rerunning updatePreview.
        updateHasPhotos();
        updateNavigationState();
    }

    private void editCurrentPhoto() {
        // Reads the slot chosen by the last onPhotoClicked; nothing opens for an empty slot or for
        // a photo without a path.
        GalleryPhoto photo =
                productEditor.getPage(pageIndex.get()).getPhotoList().get(selectedIndex);
        if (photo != null && photo.getPath() != null) {
            Navigator.Destination photoEditor = Navigator.Destination.PhotoEditor;
            // The crop screen starts from the photo's file path; onNewIntent applies a UCrop
            // output to selectedIndex, so that index must still point at the same slot.
            photoEditor.setExtras(new CropBuilder().setSourcePath(photo.getPath()).getBundle());
            navigator.openScreen(photoEditor);
        }
    }

    /**
     * flag tells the result handler what to do (1 adds photos, 2 replaces the slot at position);
     * both values come back in EXTRA_PARAMS_KEY of the result intent.
     */
    private void openGallery(int minCount, int maxCount, int flag, int position) {
        Bundle extraParams = new Bundle();
        extraParams.putInt("FLAG_KEY", flag);
        extraParams.putInt("POSITION_KEY", position);

        Bundle params = new Bundle();
        params.putInt("MIN_PHOTOS_COUNT_KEY", minCount);
        params.putInt("MAX_PHOTOS_COUNT_KEY", maxCount);
        params.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false);
        params.putParcelable("EXTRA_PARAMS_KEY", extraParams);
        // The cast needs productEditor.getAllPhotos() to return an ArrayList.
        params.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<? extends Parcelable>) getPreviewedPhotos());
        Navigator.Destination gallery = Navigator.Destination.Gallery;
        gallery.setExtras(params);
        navigator.openScreen(gallery);
    }

    @Override
    public void onReset() {
        super.onReset();
        anchorView.set(null);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
        // A gallery result kept in the saved state is replayed before the page index is restored
        // from the editor.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey("GALLERY_RESULT_KEY")) {
            onIntentReceived(savedInstanceState.getParcelable("GALLERY_RESULT_KEY"));
        }
        // The change callback runs only if this index differs from the current one.
        pageIndex.set(productEditor.getSelectedIndex());
    }


    @Override public void onIntentReceived(Intent intent) {
        if (intent != null) {
            // FLAG_KEY is read from this bundle without a null check, so the result must carry
            // EXTRA_PARAMS_KEY; flags other than 1 and 2 only upload and mark the editor changed.
            Bundle extraParams = intent.getParcelableExtra("EXTRA_PARAMS_KEY");
            ArrayList<GalleryPhoto> list = intent.getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
            // The upload starts for every result before the list is applied to the pages.
            uploadPhotos(list);

            if (extraParams.getInt("FLAG_KEY") == 1) {
                onPhotosSelected(list);
            } else if (extraParams.getInt("FLAG_KEY") == 2) {
                onPhotoReplaced(list, extraParams);
            }
            productEditor.markChanged(true);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The crop result replaces the selected slot of the current page. Any failure is logged and ignored.
        try {
            // A missing output makes this line throw, and the catch below logs that along with any
            // other exception.
            String imagePath = UCrop.getOutput(intent).getPath();
            if (imagePath != null) {
                replacePhotoAt(galleryManager.createPhotoFromPath(imagePath));
                productEditor.markChanged(true);
            }
        } catch (Exception e) {
            Timber.e(e, "onImageEditorResultReceived");
        }
    }

    @Override
    protected void loadItem(Item item) {
        super.loadItem(item);
        // hasMore tracks the editor's portrait flag; onEditorClosed toggles both together.
        hasMore.set(productEditor.isPortrait());
        templates.clear();
        // templates must be filled before reloadPhotos, since refreshPageState reaches
        // onTemplateSelected, and isTemplateSelected indexes templates by count.
        templates.addAll(productEditor.getTemplateConfigurations());
        reloadPhotos();
    }

    @Override
    public void onPhotosSwapped(int from, int to) {
        super.onPhotosSwapped(from, to);
        productEditor.markChanged(true);
    }

    @Override
    public void onEditorClosed() {
        // Example: portrait true becomes false, the editor is told, pages are reloaded, and
        // rotated flips to true before the current page's product is rotated and the event is
        // tracked with that value.
        hasMore.set(!hasMore.get());
        productEditor.setPortrait(hasMore.get());
        reloadPhotos();
        rotated = !rotated;
        productEditor.rotateProduct(pageIndex.get());
        trackItemEvent(getItem(), "product_rotated", rotated);
    }


    @Override
    public void onTemplateSelected(TemplateConfiguration configuration, boolean refresh) {
        // count stores the template's index in the editor's list, which isTemplateSelected then
        // looks up in templates.
        count.set(productEditor.indexOfTemplate(configuration));
        productEditor.getPage(pageIndex.get()).setTemplate(configuration);
        albumPages.clear();
        albumPages.addAll(productEditor.getAlbumPages());
        // markChanged gets the refresh argument, so updatePreview passes along the editor's
        // current changed state.
        productEditor.markChanged(refresh);
        // Layout tracking is skipped until an item is loaded.
        if (getItem() != null) {
            trackLayoutSelected(configuration, getItem().getSlug());
        }
    }

    @Override
    public boolean isTemplateSelected(TemplateConfiguration item) {
        // Compares by identity, so templates must hold the same instances that the editor returns
        // from getTemplateConfigurations.
        return item == templates.get(count.get());
    }

    public void onPhotoClicked(View view, AlbumPage viewModel, int position) {
        // Taps are ignored while isVisible is true, which the page list sets while it scrolls.
        if (!isVisible.get()) {
            boolean emptyPhoto = viewModel.getPhotoList().get(position) == null;
            // An empty slot on a single page whose template has one slot opens a multi-photo pick
            // with flag 1, so the picked photos build the pages.
            if ((emptyPhoto && productEditor.getPages().size() == 1) &&
                    productEditor.getPages().get(0).getTemplate().getItemCount()
                            == 1) {
                openGallery(1, getMaxPhotoCount(), 1,
                        position);
            } else if (emptyPhoto) {
                openGallery(1, 1, 2, position);
            } else {
                // A filled slot anchors the photo menu at the view unless one is already anchored,
                // and it always becomes the slot that menu actions use.
                if (anchorView.get() == null) {
                    anchorView.set(view);
                }
                selectedIndex = position;
            }
        }
    }



    public void onMenuItemClicked(int resId) {
        // Ids that are not listed are ignored; add photos uses flag 1, so the picks go through
        // onPhotosSelected, while replace uses flag 2 on the selected slot.
        switch (resId) {
            case R.id.menu_edit:
                editCurrentPhoto();
                break;
            case R.id.menu_add_photos:
                openGallery(1, getMaxPhotoCount(),
                        1, selectedIndex);
                break;
            case R.id.menu_delete:
                deleteCurrentPhoto();
                break;
            case R.id.menu_replace:
                openGallery(1, 1, 2,
                        selectedIndex);
                break;
            default:
        }
    }
}
