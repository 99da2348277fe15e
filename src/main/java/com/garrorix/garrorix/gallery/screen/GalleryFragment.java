/*
 * Shows the device gallery as a grid and manages the set of photos chosen from it. The injected
 * GalleryViewModel supplies the selection and loading state. A long press sets its previewRequest,
 * and this fragment answers by opening a PhotoPreviewDialogFragment and freezing the grid until
 * onPreviewDismissed undoes both. Observers on isLoading and previewRequest are added in
 * onCreateView and removed in onDestroyView. The chosen photos go back to the caller through
 * buildResultIntent, and a result for request code 4 from a picker replaces them.
 */
package com.garrorix.garrorix.gallery.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.databinding.FragmentPhotoBufferNewBinding;
import com.garrorix.garrorix.decoration.GridSpacingItemDecoration;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;
import com.garrorix.garrorix.gallery.BasePickerFragment;
import com.garrorix.garrorix.gallery.GalleryPhotoViewModel;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;

import java.util.ArrayList;

public class GalleryFragment
        extends BasePickerFragment<GalleryViewModel>
        implements PhotoPreviewDialogFragment.OnPhotoPreviewDismissListener {

    private FragmentPhotoBufferNewBinding binding;
    private SelectionErrorCallback selectionErrorCallback;

    /**
     * Runs whenever previewRequest changes, and previewRequest is only set by a long press in the
     * view model. It opens the preview for the photo and the item view carried by that event.
     */
    private class SelectionErrorCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            PhotoClickEvent event = viewModel.previewRequest.get();

            PhotoPreviewDialogFragment previewDialog = PhotoPreviewDialogFragment.newInstance(
                    event.getPhoto(),
                    event.getView()
            );
            // Grid scrolling stays off while the preview is open and is turned back on in
            // onPreviewDismissed. The cast only works because onCreateView installs a
            // CustomGridLayoutManager.
            previewDialog.show(getChildFragmentManager(), PhotoPreviewDialogFragment.class.getSimpleName());
            ((GalleryTabFragment.CustomGridLayoutManager) binding.recyclerView.getLayoutManager()).setScrollingEnabled(false);
        }
    }

    @Override
    @NonNull
    protected Intent buildResultIntent() {
        // Adds a copy of the current selection to the base result intent, wrapped in a new
        // ArrayList because putParcelableArrayListExtra needs that type.
        Intent finishIntent = super.buildResultIntent();
        finishIntent.putParcelableArrayListExtra(
                "BUFFERED_PHOTO_LIST_KEY",
                new ArrayList<>(viewModel.getSelection().selectedPhotos)
        );
        return finishIntent;
    }

    @Override
    public void onPreviewDismissed() {
        // onItemLongClick ignores long presses while allowMultiple is false, so without this reset
        // no later long press would open a preview.
        viewModel.allowMultiple.set(true);
        ((GalleryTabFragment.CustomGridLayoutManager) binding.recyclerView.getLayoutManager()).setScrollingEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 4 that carries data replaces the selection. A
        // cancelled result, another code or a null intent leaves the selection unchanged.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 4
                && data != null) {
            viewModel.setSelectedPhotos(data.<GalleryPhoto>getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY"));
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoBufferNewBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(
                null,
                new GalleryPhotoViewModel(
                        new Navigator(getActivity()),
                        viewModel,
                        R.layout.layout_galery_photo_item
                )
        );

        // The same column-count resource sizes both the grid and the spacing decoration, so gaps
        // line up with the columns.
        binding.recyclerView.setLayoutManager(
                new GalleryTabFragment.CustomGridLayoutManager(
                        getContext(),
                        getResources().getInteger(R.integer.gallery_column_num)
                )
        );
        binding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.grid_divider_size),
                        getResources().getInteger(R.integer.gallery_column_num),
                        false,
                        false
                )
        );
        binding.recyclerView.setAdapter(adapter);

        // Each callback is kept in a field so that onDestroyView can remove the same instance it
        // registered here.
        propertyCallback = new PropertyCallback();
        selectionErrorCallback = new SelectionErrorCallback();
        viewModel.isLoading.addOnPropertyChangedCallback(propertyCallback);
        viewModel.previewRequest.addOnPropertyChangedCallback(selectionErrorCallback);

        // The layout binds the PickerViewModel for the selected items and the view model itself
        // for the buffer state.
        binding.setItemsViewModel(viewModel.getSelection());
        binding.setBufferViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    protected boolean isLoading() {
        return viewModel.isLoading.get();
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before the view goes away, so later changes to the view model's
        // fields no longer reach this view's binding.
        viewModel.isLoading.removeOnPropertyChangedCallback(propertyCallback);
        viewModel.previewRequest.removeOnPropertyChangedCallback(selectionErrorCallback);
        super.onDestroyView();
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Dependency injection fills this fragment's fields here, including the view model that
        // onCreateView relies on.
        getHostActivity().getComponent().injectGalleryFragment(this);

    }

    @Override
    public boolean isProgressLocked() {
        // Builds the normal result intent, adds an empty "RESULT_SELECTED_PHOTO_LIST_KEY" list and
        // sets it as the activity's OK result. Returning false reports that progress is not
        // locked.
        Intent resultIntent = buildResultIntent();
        resultIntent.putParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY", new ArrayList<GalleryPhoto>());
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        return false;
    }
}
