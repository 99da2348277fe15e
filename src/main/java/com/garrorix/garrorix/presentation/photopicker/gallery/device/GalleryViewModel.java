/*
 * View model for the device gallery tab. loadIfEmpty or requestStoragePermission asks
 * RxPermissions for storage access, and the result handlers either load folders from
 * GalleryManager or report the refusal. Folders load on the io scheduler and arrive on the main
 * thread in folders, which drives isEmpty. When a folder is chosen, folderName and the inherited
 * errorState select it, and refreshFolderItems replaces selectedPhotos with that folder's photos.
 * permissionRequestLive tells the fragment to open the system settings.
 */
package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.tbruyelle.rxpermissions2.Permission;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.gallery.PickerViewModel;

import io.reactivex.disposables.Disposable;

import rx.Subscription;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import com.tbruyelle.rxpermissions2.RxPermissions;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class GalleryViewModel extends PickerViewModel {

    /**
     * Package-private: written by GalleryFolderItemViewModel.selectFolder and read by
     * refreshFolderItems.
     */
    final ObservableField<String> folderName = new ObservableField<>();
    public final ObservableList<GalleryFolder> folders = new ObservableArrayList<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isEmpty = new ObservableField<>(false);

    private Disposable permissionSubscription;

    /**
     * Carries true to the fragment when the user should be sent to settings.
     */
    MutableLiveData<Boolean> permissionRequestLive = new MutableLiveData<>();

    private final RxPermissions permissions;
    private final Context context;
    private final GalleryManager galleryManager;

    @Inject
    GalleryViewModel(Context context,
                     com.garrorix.garrorix.gallery.GalleryViewModel viewModelParent,
                     GalleryManager galleryManager,
                     RxPermissions permissions,
                     PhotoSelectionManager selectionManager,
                     AnalyticsManager analytics,
                     Bundle bundle) {
        super(context, viewModelParent, selectionManager, analytics, bundle);
        this.galleryManager = galleryManager;
        this.permissions = permissions;
        this.context = context;

    }

    private void requestPermissions(boolean withPrompt) {
        // From Android Q on, only read access is requested. Earlier versions also ask for write
        // access. requestEach emits one Permission per name, so below Q the handler runs once for
        // each of the two.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The subscription is kept so that onCleared can dispose it. A later request
            // overwrites the reference.
            permissionSubscription = this.permissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permissionResult -> handlePermissionResult(withPrompt, permissionResult));
        } else {
            permissionSubscription = this.permissions.requestEach(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(permissionResult -> handleLegacyPermissionResult(withPrompt, permissionResult));
        }
    }

    private Subscription loadFolders() {
        // Clearing first keeps folders from an earlier load out of the new result.
        folders.clear();

        // Folders are read on the io scheduler and delivered on the main thread. Errors are only
        // logged with Timber.
        return this.galleryManager.getFolders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFoldersLoaded, Timber::e);
    }

    private void handlePermissionResult(boolean showDialog, Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            // isEmpty is set to true until onFoldersLoaded sets it from the result.
            isLoading.set(true);
            isEmpty.set(true);

            subscriptions.add(loadFolders());
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            isLoading.set(false);
            Toast.makeText(context, R.string.assets_storage_access_permissions, Toast.LENGTH_SHORT).show();
        } else {
            isLoading.set(false);
            if (showDialog) {
                permissionRequestLive.postValue(true);
            }
            Toast.makeText(context, R.string.assets_access_permission_note, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleLegacyPermissionResult(boolean showDialog, Permission permissionResult) throws Exception {
        // Same three branches as handlePermissionResult, applied to each of the read and write
        // results below Android Q.
        if (permissionResult.granted) {
            isLoading.set(true);
            isEmpty.set(true);

            subscriptions.add(loadFolders());
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            isLoading.set(false);
            Toast.makeText(context, R.string.assets_storage_access_permissions, Toast.LENGTH_SHORT).show();
        } else {
            isLoading.set(false);
            if (showDialog) {
                permissionRequestLive.postValue(true);
            }
            Toast.makeText(context, R.string.assets_access_permission_note, Toast.LENGTH_SHORT).show();
        }
    }


    private void onFoldersLoaded(List<GalleryFolder> folders) {
        // Results are appended to the list cleared in loadFolders, so an empty result leaves
        // isEmpty true and any folder sets it to false.
        this.folders.addAll(folders);

        if (this.folders.isEmpty()) {
            isEmpty.set(true);
        } else {
            isEmpty.set(false);
        }
    }

    void refreshFolderItems() {
        // Acts only while a folder is open. Old photos are cleared before the named folder's
        // photos arrive on the main thread.
        if (errorState.get()) {
            selectedPhotos.clear();

            subscriptions.add(galleryManager.getPhotosInFolder(folderName.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(selectedPhotos::addAll, Timber::e));
        }
    }

    public void requestStoragePermission() {
        // Asks without the settings prompt, so a refusal without a rationale shows only a toast.
        requestPermissions(false);
    }

    public void requestStoragePermissionWithPrompt() {
        // The same request, but a refusal without a rationale also posts true to
        // permissionRequestLive.
        requestPermissions(true);
    }

    public void loadIfEmpty() {
        if (folders.isEmpty()) {
            requestPermissions(false);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the permission stream if it is still active. The folder and photo loads are
        // held in the inherited subscriptions.
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
        }
    }
}
