/*
 * Shows a Dropbox-backed photo picker screen: a list of folders above a paged photo grid. Both are
 * bound to one injected DropboxGalleryViewModel, which also handles clicks on every row. Injection
 * happens in setupBindings. Then onViewCreated calls initState and onResume calls
 * refreshLinkState, so the view model's collections exist before any load starts. Scrolling near
 * the grid's end asks the view model for another page. A static binding adapter turns the view
 * model's observable fields into progress, dialogs and a photo preview; each helper clears its
 * field and pauses grid scrolling until the matching dismiss or confirm callback turns it back on.
 */
package com.garrorix.garrorix.presentation.dropbox.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.FilesEmptyBindingBase;
import com.garrorix.garrorix.decoration.GridSpacingItemDecoration;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.paging.OrdersEndlessScrollListener;
import com.garrorix.garrorix.presentation.ordering.orders.LoadMoreAdapter;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;

import javax.inject.Inject;
import timber.log.Timber;

public class DropboxGalleryFragment extends BaseFragment
        implements PhotoPreviewDialogFragment.OnPhotoPreviewDismissListener, MessageDialogFragment.MessageDialogListener {

    private FilesEmptyBindingBase binding;
    @Inject
    DropboxGalleryViewModel viewModel;
    InfiniteScrollListener scrollListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FilesEmptyBindingBase.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.folderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view model is passed as the FolderNavigator, so a tapped folder row calls its
        // openFolder, which pushes the path and reloads both lists.
        binding.folderList.setAdapter(new HeaderFooterAdapter<>(null, new GalleryFolderViewModel(new Navigator(getActivity()), viewModel, R.layout.layout_dropbox_folder_item)));
        // The same view model is the PhotoItemListener for every photo cell, receiving clicks,
        // long presses and selection queries.
        final LoadMoreAdapter photoAdapter = new LoadMoreAdapter<>(new GalleryPhotoViewModel(viewModel, R.layout.layout_dropbox_galery_photo_item));
        // The column count comes from one integer resource, used again for the spacing decoration
        // below so the gaps line up with the grid's columns.
        final GalleryTabFragment.CustomGridLayoutManager layoutManager = new GalleryTabFragment.CustomGridLayoutManager(getContext(), getResources().getInteger(R.integer.gallery_column_num));
        // The listener watches this layout manager and adapter and calls onLoadMore, which
        // forwards to the view model's loadNextPage.
        scrollListener = new InfiniteScrollListener(layoutManager, photoAdapter);
        binding.photoGrid.setLayoutManager(layoutManager);
        binding.photoGrid.addOnScrollListener(scrollListener);
        binding.photoGrid.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.grid_divider_size), getResources().getInteger(R.integer.gallery_column_num), false, false));
        binding.photoGrid.setItemAnimator(null);
        binding.photoGrid.setAdapter(photoAdapter);
        binding.setViewModel(viewModel);
        // The fragment is passed as the handler attribute, which is how bindGalleryState reaches
        // the private dialog helpers.
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but loads a folder only the first time the account is found linked,
        // because refreshLinkState returns at once while linked is true.
        viewModel.refreshLinkState();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Fills the viewModel field through the host activity's component.
        getHostActivity().getComponent().injectDropboxGalleryFragment(this);
    }


    /**
     * Each attribute is handled on its own: null progress leaves the progress view alone, only a
     * true noConnectionError opens its dialog, a non-null click event opens the photo preview and
     * a non-empty error opens an error dialog. The helpers reset their fields to null, so a later
     * pass skips them.
     */
    @BindingAdapter({"app:noConnectionMessage", "app:showPhotoPreview", "app:onError", "app:inProgress", "app:handler"})
    public static void bindGalleryState(View view, Boolean noConnectionError, PhotoClickEvent photo,
                                        String error, Boolean inProgress, DropboxGalleryFragment handler) {
        if (inProgress != null) handler.showProgress(inProgress);
        if (noConnectionError != null && noConnectionError) handler.showNoConnectionDialog();
        if (photo != null) handler.showErrorDialog(photo);
        if (!TextUtils.isEmpty(error)) handler.showErrorMessage(error);

    }

    private void showNoConnectionDialog() {
        // Not cancelable, so it closes only through OK, whose onMessageDialogConfirmed turns
        // scrolling back on.
        MessageDialogFragment.newInstance(0, null, getString(R.string.alert_noInternetConnection)).setCancelableFluent(false)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        ((GalleryTabFragment.CustomGridLayoutManager) binding.photoGrid.getLayoutManager()).setScrollingEnabled(false);
        // Clearing the field makes the next binding pass see null and open no second dialog.
        viewModel.noConnectionError.set(null);
    }

    /**
     * Opens the preview for the clicked photo, anchored on the view carried by the click event,
     * and pauses grid scrolling until onPreviewDismissed.
     */
    private void showErrorDialog(PhotoClickEvent photo) {
        PhotoPreviewDialogFragment.newInstance(photo.getPhoto(), photo.getView())
                .show(getChildFragmentManager(), PhotoPreviewDialogFragment.class.getSimpleName());
        ((GalleryTabFragment.CustomGridLayoutManager) binding.photoGrid.getLayoutManager()).setScrollingEnabled(false);
        viewModel.pendingAnimation.set(null);
    }

    @Override
    public void onPreviewDismissed() {
        // Turns back on the long press and scrolling that showing the preview switched off.
        viewModel.enableSelectMode();
        ((GalleryTabFragment.CustomGridLayoutManager) binding.photoGrid.getLayoutManager()).setScrollingEnabled(true);
    }

    /**
     * Both dialogs shown here use request code 0, so confirming either one turns scrolling on; the
     * error dialog never turned it off.
     */
    @Override
    public void onMessageDialogConfirmed(int requestCode) {
        ((GalleryTabFragment.CustomGridLayoutManager) binding.photoGrid.getLayoutManager()).setScrollingEnabled(true);
    }

    /**
     * While pathStack has entries, this steps one folder level up instead of deferring to the base
     * class. Example: the stack [a, a/b] pops to [a], currentPath becomes a, and that folder
     * reloads. Popping the last entry sets currentPath back to the empty string it starts with.
     * Returns true after such a step and defers to the base class only when the stack is empty.
     */
    @Override
    public boolean isProgressLocked() {
        if(!this.viewModel.pathStack.empty()) {
            this.viewModel.pathStack.pop();
            this.viewModel.currentPath = (!this.viewModel.pathStack.empty()) ? this.viewModel.pathStack.peek() : "";
            viewModel.loadFolder();
            return true;
        }
        return super.isProgressLocked();
    }

    /**
     * Shows the message under the common error title, then clears errorMessage so the binding
     * adapter does not show it again.
     */
    private void showErrorMessage(String message) {
        MessageDialogFragment.newInstance(0, getString(R.string.common_error), message)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        viewModel.errorMessage.set(null);
    }

    /**
     * An inner class so onLoadMore can reach the fragment's viewModel.
     */
    private class InfiniteScrollListener extends OrdersEndlessScrollListener {
        public InfiniteScrollListener(LinearLayoutManager layoutManager, LoadMoreAdapter loadMoreAdapter) {
            super(layoutManager, loadMoreAdapter);
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // The page and count supplied by the base listener are ignored, because the view model
            // tracks its own page number.
            Timber.d("onLoadMore");
            // Calls arriving while a page is still loading are dropped by loadNextPage.
            viewModel.loadNextPage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates pathStack, dropboxEntries and photoCache before anything reads them, then checks
        // the link state.
        viewModel.initState();
    }
}
