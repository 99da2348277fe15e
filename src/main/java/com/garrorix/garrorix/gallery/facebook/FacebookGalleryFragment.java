/*
 * Shows a paged grid of Facebook gallery photos and turns view-model state into dialogs.
 * onCreateView builds the grid, a load-more adapter and a scroll listener whose onLoadMore asks
 * the view model for the next page. A layout that sets the app:noConnectionMessage,
 * app:showPhotoPreview, app:onError and app:handler attributes calls bindErrorState whenever those
 * bound values change. Each dialog method shows its dialog and then sets the triggering view-model
 * field back to null, so the same state does not open the dialog again. The photo preview and the
 * no-connection dialog freeze grid scrolling, and onPreviewDismissed or onMessageDialogConfirmed
 * turn it back on. setupBindings must inject viewModel before onCreateView runs, because
 * onCreateView reads it.
 */
package com.garrorix.garrorix.gallery.facebook;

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
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.databinding.GalleryTabBinding;
import com.garrorix.garrorix.decoration.GridSpacingItemDecoration;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment.MessageDialogListener;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment.OnPhotoPreviewDismissListener;
import com.garrorix.garrorix.gallery.GalleryPhotoViewModel;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.paging.OrdersEndlessScrollListener;
import com.garrorix.garrorix.presentation.ordering.orders.LoadMoreAdapter;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment.CustomGridLayoutManager;

import javax.inject.Inject;

public class FacebookGalleryFragment extends BaseFragment implements MessageDialogListener, OnPhotoPreviewDismissListener {

    /**
     * Filled by setupBindings; the same instance goes to the adapter's item view model and is
     * bound to the layout as its view state.
     */
    @Inject
    FacebookGalleryViewModel viewModel;
    @Inject
    AnalyticsManager analyticsManager;
    private GalleryTabBinding binding;
    /**
     * Kept in a field so onDestroyView removes the very listener instance that onCreateView added.
     */
    private FacebookPagingScrollListener scrollListener;

    // Turns view-state changes pushed through data binding into dialogs on the given fragment.
    @BindingAdapter(value = {"app:noConnectionMessage", "app:showPhotoPreview", "app:onError", "app:handler"})
    public static void bindErrorState(View view,
                                      Boolean shouldShowMessage,
                                      PhotoClickEvent clickEvent, String errorMessage,
                                      FacebookGalleryFragment handler) {
        // The three checks are independent, so one change can open more than one dialog; a null
        // Boolean counts as no message.
        if (shouldShowMessage != null && shouldShowMessage)
            handler.showNoConnectionDialog();
        // A null event means no preview is pending.
        if (clickEvent != null) handler.showPhotoPreview(clickEvent);
        // TextUtils.isEmpty treats null the same as an empty message, and null is the state that
        // showErrorDialog leaves behind.
        if (!TextUtils.isEmpty(errorMessage)) handler.showErrorDialog(errorMessage);
    }

    /**
     * Shows the no-connection message with request code 0 and no title, then freezes grid
     * scrolling until the dialog is confirmed.
     */
    private void showNoConnectionDialog() {
        // Not cancelable, so it closes only through OK, whose onMessageDialogConfirmed turns
        // scrolling back on.
        MessageDialogFragment.newInstance(
                0,
                null,
                getString(R.string.alert_noInternetConnection)).setCancelableFluent(false)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        ((CustomGridLayoutManager) binding.list.getLayoutManager()).setScrollingEnabled(false);
        // Resets the flag that the view model's login() sets when there is no network, so the
        // message is not raised again for the same state.
        viewModel.loginRequired.set(null);
    }

    /**
     * Opens the preview for the tapped photo, passing along the tapped view, and freezes scrolling
     * until onPreviewDismissed runs.
     */
    private void showPhotoPreview(PhotoClickEvent clickEvent) {
        PhotoPreviewDialogFragment.newInstance(clickEvent.getPhoto(), clickEvent.getView())
                .show(getChildFragmentManager(), PhotoPreviewDialogFragment.class.getSimpleName());
        ((CustomGridLayoutManager) binding.list.getLayoutManager()).setScrollingEnabled(false);
        // Clears the pending event so each tap opens exactly one preview.
        viewModel.pendingAnimation.set(null);
    }

    /**
     * Shows the error text under the common error title; unlike the no-connection dialog it is not
     * made non-cancelable and does not touch scrolling.
     */
    private void showErrorDialog(String message) {
        MessageDialogFragment.newInstance(
                0,
                getString(R.string.common_error),
                message)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // ObservableField.set only notifies when the value changes, so resetting to null lets a
        // later error with the same text show a dialog again.
        viewModel.errorMessage.set(null);
    }

    /**
     * Called when the preview closes: turns selection back on in the view model and undoes the
     * scroll freeze from showPhotoPreview.
     */
    @Override
    public void onPreviewDismissed() {
        viewModel.enableSelectMode();
        ((CustomGridLayoutManager) binding.list.getLayoutManager()).setScrollingEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = GalleryTabBinding.inflate(inflater, container, false);
        // Registered here and removed again in onDestroyView.
        binding.addOnRebindCallback(bindingCallback);
        // The adapter's item view model gets a Navigator for the host activity, this fragment's
        // view model and the item layout.
        LoadMoreAdapter adapter = new LoadMoreAdapter<>(
                new GalleryPhotoViewModel(new Navigator(getActivity()), viewModel,
                        R.layout.layout_galery_photo_item));
        // The span count comes from the same integer resource that the spacing decoration uses, so
        // the columns and the spacing agree.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(),
                getResources().getInteger(R.integer.gallery_column_num));
        // The listener receives both the layout manager and the adapter; its onLoadMore below is
        // the only path to the next page.
        scrollListener = new FacebookPagingScrollListener(layoutManager, adapter);
        binding.list.setLayoutManager(layoutManager);
        binding.list.addOnScrollListener(scrollListener);
        binding.list.addItemDecoration(new GridSpacingItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.grid_divider_size),
                getResources().getInteger(R.integer.gallery_column_num), false, false));
        // With no item animator, rows added by paging appear without change animations.
        binding.list.setItemAnimator(null);
        binding.list.setAdapter(adapter);
        // The view model drives the layout's bound fields, and the fragment itself is bound as the
        // tab item.
        binding.setViewState(viewModel);
        binding.setTabItem(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener and rebind callback so they stop reaching this fragment once its
        // view is gone.
        binding.list.removeOnScrollListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to photo updates only after the view exists; when no photos are held yet, the
        // view model also checks login state and requests the first page.
        viewModel.observeSelectedPhotos();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Fills viewModel and analyticsManager. Both are null until this runs, and onCreateView reads
        // viewModel.
        getHostActivity().getComponent().injectFacebookGalleryFragment(this);
    }

    /**
     * Undoes the scroll freeze from showNoConnectionDialog; the request code is ignored, so
     * confirming the error dialog also sets scrolling to enabled.
     */
    @Override
    public void onMessageDialogConfirmed(int requestCode) {
        ((CustomGridLayoutManager) binding.list.getLayoutManager()).setScrollingEnabled(true);
    }

    /**
     * A non-static inner class, so onLoadMore can reach the fragment's viewModel.
     */
    private class FacebookPagingScrollListener extends OrdersEndlessScrollListener {
        public FacebookPagingScrollListener(LinearLayoutManager layoutManager,
                                            LoadMoreAdapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // page and totalItemsCount are ignored; the view model simply asks for the next
            // Facebook page.
            viewModel.onScrolledToEnd();
        }
    }
}
