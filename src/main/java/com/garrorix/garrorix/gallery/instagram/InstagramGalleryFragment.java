/*
 * Shows a paged grid of Instagram photos and turns view-model state into dialogs. onCreateView
 * builds the grid, a load-more adapter and a scroll listener whose onLoadMore calls the view
 * model's loadMore. onViewCreated resets the list and pagination and reloads from the login check.
 * When bound values change, bindErrorState opens either the no-connection message or the photo
 * preview, and each dialog method then clears the field that triggered it. Only the preview
 * freezes scrolling, and onPreviewDismissed releases it. setupBindings must inject viewModel
 * before onCreateView runs.
 */
package com.garrorix.garrorix.gallery.instagram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.databinding.FragmentGalleryTabInstagramBinding;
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

public class InstagramGalleryFragment extends BaseFragment implements MessageDialogListener, OnPhotoPreviewDismissListener {

    /**
     * Filled by setupBindings; it is also handed to the item view model and bound to the layout as
     * galleryTab.
     */
    @Inject
    InstagramGalleryViewModel viewModel;
    @Inject
    AnalyticsManager analyticsManager;
    private FragmentGalleryTabInstagramBinding binding;
    /**
     * Kept in a field so onDestroyView removes the same listener instance.
     */
    private InstagramPagingScrollListener scrollListener;

    // The no-connection message takes precedence over a pending photo preview.
    @BindingAdapter(value = {"app:noConnectionMessage", "app:showPhotoPreview", "app:handler"})
    public static void bindErrorState(View view,
                                      Boolean shouldShowMessage,
                                      PhotoClickEvent clickEvent,
                                      InstagramGalleryFragment handler) {
        // A null Boolean counts as false; when the message is shown, a click event arriving in the
        // same change is not previewed.
        if (shouldShowMessage != null && shouldShowMessage) {
            handler.showNoConnectionDialog();
        } else if (clickEvent != null) handler.showPhotoPreview(clickEvent);
    }

    /**
     * Opens the preview for the tapped photo and freezes scrolling until onPreviewDismissed turns
     * it back on.
     */
    private void showPhotoPreview(PhotoClickEvent clickEvent) {
        PhotoPreviewDialogFragment.newInstance(clickEvent.getPhoto(), clickEvent.getView())
                .show(getChildFragmentManager(), PhotoPreviewDialogFragment.class.getSimpleName());
        ((CustomGridLayoutManager) binding.recyclerView.getLayoutManager()).setScrollingEnabled(false);
        // Clears the pending event so the same tap does not open a second preview.
        viewModel.pendingAnimation.set(null);
    }

    /**
     * Uses request code 0 and no title; scrolling is left as it is, so confirming needs nothing
     * undone.
     */
    private void showNoConnectionDialog() {
        MessageDialogFragment.newInstance(
                0,
                null,
                getString(R.string.alert_noInternetConnection))
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Resets the flag that login() sets when offline, so the same state does not raise the
        // message again.
        viewModel.loginRequired.set(null);
    }

    @Override
    public void onPreviewDismissed() {
        // Turns selection back on and undoes the scroll freeze from showPhotoPreview.
        viewModel.enableSelectMode();
        ((CustomGridLayoutManager) binding.recyclerView.getLayoutManager()).setScrollingEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentGalleryTabInstagramBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        // The adapter's item view model gets a Navigator for the host activity, this fragment's
        // view model and the item layout.
        LoadMoreAdapter adapter = new LoadMoreAdapter<>(
                new GalleryPhotoViewModel(new Navigator(getActivity()), viewModel,
                        R.layout.layout_galery_photo_item));
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(),
                getResources().getInteger(R.integer.gallery_column_num));
        // The listener receives the layout manager and the adapter; its onLoadMore is the only
        // path to loadMore.
        scrollListener = new InstagramPagingScrollListener(layoutManager, adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.grid_divider_size),
                getResources().getInteger(R.integer.gallery_column_num), false, false));
        // With no item animator, paged-in rows appear without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);
        // Binds the view model as the tab state and the fragment as the presenter.
        binding.setGalleryTab(viewModel);
        binding.setGalleryTabPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener and rebind callback so they no longer reach this fragment after
        // its view is gone.
        binding.recyclerView.removeOnScrollListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts over: pagination and held photos are cleared, then login state is
        // checked.
        viewModel.reload();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Fills viewModel and analyticsManager. Both are null until this runs.
        getHostActivity().getComponent().injectInstagramGalleryFragment(this);
    }

    /**
     * Left empty because the no-connection dialog does not disable scrolling, so there is nothing
     * to restore.
     */
    @Override
    public void onMessageDialogConfirmed(int requestCode) {
    }

    private class InstagramPagingScrollListener extends OrdersEndlessScrollListener {
        public InstagramPagingScrollListener(LinearLayoutManager layoutManager,
                                             LoadMoreAdapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // page and totalItemsCount are ignored; the repository keeps its own pagination
            // position, which reload resets.
            viewModel.loadMore();
        }
    }
}
