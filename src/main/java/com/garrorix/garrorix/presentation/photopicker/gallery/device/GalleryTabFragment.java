/*
 * Device gallery tab with two grids driven by the injected GalleryViewModel: binding.photoList
 * shows the folders and binding.folderList shows the photos of the chosen folder. Two property
 * callbacks link the view model to the view. A change to errorState makes the view model reload
 * the photos, and a change to pendingAnimation opens a photo preview and freezes photo-grid
 * scrolling until onPreviewDismissed restores it. When permissionRequestLive reports that settings
 * should be shown, the app details settings screen opens, and returning from it repeats the
 * permission request. Back handling first leaves an open folder before deferring to the base
 * class.
 */
package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.databinding.FragmentGalleryBinding;
import com.garrorix.garrorix.gallery.GalleryPhotoViewModel;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.decoration.GridSpacingItemDecoration;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment.OnPhotoPreviewDismissListener;

import javax.inject.Inject;

public class GalleryTabFragment extends BaseFragment implements OnPhotoPreviewDismissListener {

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    GalleryViewModel viewModel;

    private FragmentGalleryBinding binding;
    private DialogCallback dialogCallback;
    private RefreshCallback refreshCallback;

    @Override
    public void onPreviewDismissed() {
        // Undoes the scroll lock that DialogCallback applies when it opens the preview.
        viewModel.enableSelectMode();
        ((CustomGridLayoutManager) binding.folderList.getLayoutManager()).setScrollingEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code or result code, repeats the permission
        // request without the settings prompt. The only activity started here is the settings
        // screen with request code 11.
        viewModel.requestStoragePermission();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);

        // The folder row template also receives the view model as its PhotoItemListener. Each row
        // is produced from this template through copy.
        final HeaderFooterAdapter folderAdapter = new HeaderFooterAdapter<>(
                null,
                new GalleryFolderItemViewModel(new Navigator(getActivity()), viewModel, R.layout.layout_galery_photo_folder_item, viewModel));
        // Both grids take their span count from R.integer.gallery_column_num, and the same count
        // is passed to each spacing decoration.
        binding.photoList.setLayoutManager(
                new CustomGridLayoutManager(this.getContext(),
                        getResources().getInteger(R.integer.gallery_column_num)));
        binding.photoList
                .addItemDecoration(
                        new GridSpacingItemDecoration(
                                getResources().getDimensionPixelSize(R.dimen.item_grid_divider_size),
                                getResources().getInteger(R.integer.gallery_column_num),
                                false,
                                false));

        binding.photoList.setAdapter(folderAdapter);

        HeaderFooterAdapter photoAdapter = new HeaderFooterAdapter<>(
                null,
                new GalleryPhotoViewModel(new Navigator(getActivity()), viewModel, R.layout.layout_galery_photo_item));
        binding.folderList.setLayoutManager(
                new CustomGridLayoutManager(this.getContext(),
                        getResources().getInteger(R.integer.gallery_column_num)));
        binding.folderList.addItemDecoration(
                new GridSpacingItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.grid_divider_size),
                        getResources().getInteger(R.integer.gallery_column_num),
                        false,
                        false));

        // With no item animator, changes to the photo list appear without animation.
        binding.folderList.setItemAnimator(null);
        binding.folderList.setAdapter(photoAdapter);

        // New callbacks are created for each view and kept in fields so that onDestroyView removes
        // exactly these instances.
        dialogCallback = new DialogCallback();
        refreshCallback = new RefreshCallback();

        // errorState is reset before the callbacks are attached, so the tab opens in folder mode
        // without triggering a photo refresh.
        viewModel.errorState.set(false);

        viewModel.pendingAnimation.addOnPropertyChangedCallback(dialogCallback);
        viewModel.errorState.addOnPropertyChangedCallback(refreshCallback);

        binding.setDevice(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is injected and may outlive this view, so the callbacks are removed to
        // stop them reaching a destroyed binding.
        viewModel.pendingAnimation.removeOnPropertyChangedCallback(dialogCallback);
        viewModel.errorState.removeOnPropertyChangedCallback(refreshCallback);

        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The permission request, and with it the folder load, runs only when no folders are
        // loaded yet. Returning to the tab keeps the existing list.
        viewModel.loadIfEmpty();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        viewModel.permissionRequestLive.observe(getViewLifecycleOwner(), this::onPermissionResult);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectGalleryTabFragment(this);
    }

    @Override
    public boolean isProgressLocked() {
        // errorState being true means a folder is open. Clearing it fires RefreshCallback, which
        // does nothing when the value is false, and returning true consumes the back event.
        if (viewModel.errorState.get()) {
            viewModel.errorState.set(false);
            return true;
        } else return super.isProgressLocked();
    }

    private void onPermissionResult(Boolean showSettings) {

        // The view model posts only true, and only when permission was refused without a rationale
        // and a prompt was requested.
        if (showSettings) {
            // Opens this app's details page in system settings. The result comes back through
            // onActivityResult above.
            startActivityForResult(
                    new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getContext().getPackageName(), null)),
                    11);
        }
    }

    /**
     * Grid layout manager whose scrolling can be switched off.
     */
    public static class CustomGridLayoutManager extends GridLayoutManager {
        /**
         * While false, both directions report that they cannot scroll, so drags on the grid are
         * ignored. The default is true.
         */
        private boolean scrollingEnabled = true;

        public CustomGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollingEnabled;
        }

        @Override
        public boolean canScrollVertically() {
            return scrollingEnabled;
        }

        public void setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
        }
    }

    private class RefreshCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int keycode) {
            // Runs on every change to errorState, but refreshFolderItems only loads photos when
            // the new value is true.
            viewModel.refreshFolderItems();
        }
    }

    private class DialogCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Each change opens a new preview for the current pending event, tagged by class name
            // in the child fragment manager, and then locks photo-grid scrolling.
            PhotoClickEvent pendingPhoto = viewModel.pendingAnimation.get();
            PhotoPreviewDialogFragment photoPreviewDialogFragment = PhotoPreviewDialogFragment.newInstance(pendingPhoto.getPhoto(), pendingPhoto.getView());
            photoPreviewDialogFragment.show(GalleryTabFragment.this.getChildFragmentManager(), PhotoPreviewDialogFragment.class.getSimpleName());
            ((CustomGridLayoutManager) binding.folderList.getLayoutManager()).setScrollingEnabled(false);
        }
    }
}
