/*
 * Holds the state behind the gallery buffer screen on top of the shared gallery view model. The
 * PickerViewModel in selection starts with the buffered photos. Camera capture runs from
 * requestCameraPermission to startCamera, which puts each captured photo at the front of the
 * selection. openPicker packs the deduplicated selection into extras and navigates to the gallery
 * destination. Long presses go through an allowMultiple gate and then set previewRequest, which
 * the fragment observes and resets when the preview closes.
 */
package com.garrorix.garrorix.gallery.screen;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import app.picker.PickSource;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.navigation.Navigator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class GalleryViewModel extends com.garrorix.garrorix.gallery.GalleryViewModel {
    /**
     * Starts false. Both capture outcomes reset it to false, and the fragment observes it to
     * report loading.
     */
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    /**
     * A new PhotoClickEvent is set on each accepted long press. ObservableField notifies on any
     * change of reference, so every press fires the observer.
     */
    public final ObservableField<PhotoClickEvent> previewRequest = new ObservableField<>();
    private final RxPermissions permissions;
    private final Navigator navigator;
    private final GalleryManager cameraManager;
    private final PickerViewModel selection;

    @Inject
    public GalleryViewModel(
            Context context,
            RxPermissions permissions,
            Navigator navigator,
            PhotoSelectionManager selectionManager,
            GalleryManager cameraManager,
            AnalyticsManager analyticsManager,
            Bundle bundle,
            AccountRepository accountRepository) {
        super(context, selectionManager, analyticsManager, bundle, accountRepository);
        this.permissions = permissions;
        this.navigator = navigator;
        this.cameraManager = cameraManager;

        // Limits go to the selection manager before the PickerViewModel that shares that manager
        // is built.
        selectionManager.setLimits(getMinPhotosCount(), getMaxPhotosCount());
        selection = new PickerViewModel(context, this, selectionManager, analyticsManager, bundle);

        // The selection is seeded from the buffered photos, and photos previewed earlier are
        // dropped for this screen.
        selection.selectedPhotos.addAll(getBufferedPhotos());
        previewedPhotos.clear();
        insertPosition = PhotoSelectionManager.InsertPosition.AddToEnd;
    }

    /**
     * Confirm is always disabled for this screen.
     */
    @Override
    protected boolean isConfirmEnabled() {
        return false;
    }

    private ArrayList<GalleryPhoto> deduplicatePhotos(List<GalleryPhoto> photos) {
        // LinkedHashSet drops repeats by GalleryPhoto equality and keeps the first-seen order, so
        // [a, b, a, c] becomes [a, b, c].
        Set<GalleryPhoto> forSet = new LinkedHashSet<>(photos);
        return new ArrayList<>(forSet);
    }

    private void onPhotoCaptured(GalleryPhoto photo) {
        Timber.d("call: photo : " + photo.getPath() + " " + photo.getWidth() + "x" + photo.getHeight());
        isLoading.set(false);
        // Inserting at index 0 puts the newest capture first.
        selection.selectedPhotos.add(0, photo);
    }

    private void onCaptureError(Throwable throwable) {
        Timber.e(throwable);
        isLoading.set(false);
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        // A denied permission does nothing, with no message and no loading change.
        if (granted) {
            startCamera();
        }
    }

    private void startCamera() {
        // Results are moved to the main thread before they touch the observable fields and the
        // selection list.
        cameraManager.pickPhoto(PickSource.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photo -> onPhotoCaptured(photo),
                        throwable -> onCaptureError(throwable)
                );
    }

    public PickerViewModel getSelection() {
        return selection;
    }

    public void requestCameraPermission() {
        permissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> onCameraPermissionResult(granted));

    }

    public void openPicker() {
        Bundle animationBundle = new Bundle();

        // The picker is opened with a range of 0 to 80 photos and with the photos-to-select range
        // hidden.
        animationBundle.putInt("MIN_PHOTOS_COUNT_KEY", 0);
        animationBundle.putInt("MAX_PHOTOS_COUNT_KEY", 80);

        animationBundle.putParcelableArrayList(
                "BUFFERED_PHOTO_LIST_KEY",
                deduplicatePhotos(selection.selectedPhotos)
        );

        animationBundle.putParcelableArrayList(
                "PREVIEWED_PHOTO_LIST_KEY",
                getPreviewedPhotos()
        );
        animationBundle.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false);

        Navigator.Destination gallery = Navigator.Destination.Gallery;
        // The extras are attached to the destination before openScreen, so the screen opens with
        // them.
        gallery.setExtras(animationBundle);
        navigator.openScreen(gallery);
    }

    public void setSelectedPhotos(ArrayList<GalleryPhoto> data) {
        // Replaces the whole selection rather than merging. The fragment calls this with the list
        // a picker returned.
        selection.selectedPhotos.clear();
        selection.selectedPhotos.addAll(data);
    }

    @Override
    public void onItemLongClick(GalleryPhoto photo, View view) {
        // While a preview is showing, allowMultiple is false, so further long presses are ignored
        // until the fragment sets it back to true.
        if (allowMultiple.get()) {
            allowMultiple.set(false);
            previewRequest.set(new PhotoClickEvent(view, photo));
        }
    }
}
