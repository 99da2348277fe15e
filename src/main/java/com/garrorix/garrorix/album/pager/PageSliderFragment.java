/*
 * Shows the album editor's pages in a horizontal list that snaps one page at a time, with the
 * template choices in a second horizontal list. Scroll-state changes feed recyclerViewSubject;
 * once they stop for 250 ms, the snapped page's position is written to viewModel.pageIndex.
 * Changes of pageIndex in turn scroll the page list. Changes of viewModel.anchorView show or
 * dismiss the photo context menu, whose picks go back to viewModel.onMenuItemClicked. Every
 * listener and callback added in onCreateView is removed in onDestroyView.
 */
package com.garrorix.garrorix.album.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.databinding.EditorTabBinding;
import com.garrorix.garrorix.presentation.editor.template.TemplateAdapter;
import com.garrorix.garrorix.editor.BaseItemEditorFragment;
import com.garrorix.garrorix.editor.TemplateItemViewModel;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;

import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;
import rx.Subscription;
import rx.subjects.PublishSubject;
import timber.log.Timber;

public class PageSliderFragment extends BaseItemEditorFragment<AlbumEditorViewModel>
        implements ContextMenuDialogFragment.ContextMenuListener {

    private ProductPreviewCallback productPreviewCallback;
    /**
     * Last menu shown, kept so it can be dismissed when anchorView is cleared.
     */
    private ContextMenuDialogFragment previewDialog;
    private PageScrollListener scrollListener;
    private PageSelectionCallback pageSelectionCallback;
    /**
     * Carries the page list into the debounced snap subscription on each scroll-state change.
     */
    private PublishSubject<RecyclerView> recyclerViewSubject = PublishSubject.create();
    private Subscription snapSubscription;
    private PagerSnapHelper snapHelper;
    private EditorTabBinding binding;

    private class PageScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // isVisible is true whenever the list is moving, which makes the view model ignore
            // photo taps.
            viewModel.isVisible.set(newState != RecyclerView.SCROLL_STATE_IDLE);
            // Every state change restarts the 250 ms debounce window.
            recyclerViewSubject.onNext(recyclerView);
        }
    }

    private class PageSelectionCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            try {
                // Returns RecyclerView.NO_POSITION (-1) when no page is fully visible.
                int firstVisItem = ((LinearLayoutManager) binding.topTabList.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition();
                // A neighbouring page gets a smooth scroll and marks the list busy, as with first
                // visible 2 and pageIndex 3; any other distance, such as 2 to 5, or a visible
                // position equal to the page count, jumps directly.
                if (Math.abs(firstVisItem - viewModel.pageIndex.get()) == 1
                        && firstVisItem != viewModel.albumPages.size()) {
                    viewModel.isVisible.set(true);
                    binding.topTabList.smoothScrollToPosition(viewModel.pageIndex.get());
                } else {
                    binding.topTabList.scrollToPosition(viewModel.pageIndex.get());
                }
            } catch (IllegalStateException e) {
                Timber.d(e);
            }
        }
    }

    /**
     * Passport categories use PageRatioCalculator, a ProductPageItem subtype; all others use
     * ProductPageItem, and both share the view model's editor.
     */
    private ProductPageItem createPageAdapter() {
        ProductPageItem pageItem;
        if (ItemUtils.isPassportType(viewModel.getCategoryUiType())) {
            pageItem = new PageRatioCalculator(viewModel, viewModel.productEditor);
            return pageItem;
        }
        viewModel.getCategoryUiType();
        pageItem = new ProductPageItem(viewModel, viewModel.productEditor);
        return pageItem;
    }


    private void onSnapPositionChanged(RecyclerView recyclerView) {
        // findSnapView returns null when the list has no child views, and the page index is then
        // left unchanged.
        View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centerView != null) {
            // Setting pageIndex here also fires PageSelectionCallback, which scrolls to the same
            // page.
            viewModel.pageIndex.set(recyclerView.getChildAdapterPosition(centerView));
            // Flushes bindings so the views show the new page at once instead of on the next
            // frame.
            binding.executePendingBindings();
        }
    }

    private class ProductPreviewCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // A new dialog is built for every non-null anchor and is placed from the anchor and
            // the root view with the category's span count.
            if (viewModel.anchorView.get() != null) {
                previewDialog =
                        ContextMenuDialogFragment.newInstance(viewModel.anchorView.get(),
                                getView().getRootView(), getSpanCount());
                previewDialog.show(getChildFragmentManager(),
                        ContextMenuDialogFragment.class.getSimpleName());
            } else if (previewDialog != null) {
                // A null anchor dismisses the last dialog, if one was shown.
                previewDialog.dismissImmediately();
            }
        }
    }

    /**
     * Passport categories use 3 and all others use 2.
     */
    private int getSpanCount() {
        int spanCount;
        if (ItemUtils.isPassportType(viewModel.getCategoryUiType())) {
            spanCount = 3;
            return spanCount;
        }
        viewModel.getCategoryUiType();
        spanCount = 2;
        return spanCount;
    }



    @Override
    public void onMenuClosed() {
        // Clearing the anchor runs ProductPreviewCallback's dismiss path.
        viewModel.anchorView.set(null);
    }

    @Override
    public void onMenuItemSelected(int resId) {
        // The menu is dismissed before the action runs, and pending bindings are flushed after it.
        viewModel.anchorView.set(null);
        viewModel.onMenuItemClicked(resId);
        binding.executePendingBindings();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Sync the selected page once scrolling has settled.
        snapSubscription = recyclerViewSubject.debounce(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSnapPositionChanged);

        binding = EditorTabBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.topTabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        // The header slot is null; the page item supplies the page views.
        binding.topTabList.setAdapter(new HeaderFooterAdapter<>(null, createPageAdapter()));
        snapHelper = new PagerSnapHelper();
        binding.bottomTabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        binding.bottomTabList.setAdapter(new TemplateAdapter(new TemplateItemViewModel(viewModel)));
        // The snap helper leaves one page centred when scrolling settles, and
        // onSnapPositionChanged reads that page.
        snapHelper.attachToRecyclerView(binding.topTabList);

        scrollListener = new PageScrollListener();
        binding.topTabList.addOnScrollListener(scrollListener);

        pageSelectionCallback = new PageSelectionCallback();
        productPreviewCallback = new ProductPreviewCallback();
        // These callbacks are registered on the view model, so onDestroyView must remove them.
        viewModel.pageIndex.addOnPropertyChangedCallback(pageSelectionCallback);
        viewModel.anchorView.addOnPropertyChangedCallback(productPreviewCallback);

        // Set last, once the adapters and callbacks are in place.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected ViewDataBinding getBinding() {
        // Null until onCreateView has run.
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes each registration made in onCreateView so the view model's observables stop
        // calling into the destroyed view; the snap subscription is cancelled as well.
        viewModel.pageIndex.removeOnPropertyChangedCallback(pageSelectionCallback);
        viewModel.anchorView.removeOnPropertyChangedCallback(productPreviewCallback);
        binding.topTabList.removeOnScrollListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
        snapSubscription.unsubscribe();
    }



    @Override protected void setupBindings() {
        // Requests injection for this fragment from the host activity's component.
        getHostActivity().getComponent().injectPageSliderFragment(this);
    }
}
