/*
 * Runs the album page editor: a top horizontal list shows the album's pages one at a time and a
 * bottom list shows templates, both bound to one AlbumEditorViewModel. View-model observable
 * fields drive the UI through property-changed callbacks that open context menus, alerts, a
 * cover-title dialog and the dimension choosers, and the answers come back through the dialog
 * listener methods into the view model. Scroll-state changes on the page list pass through a 250
 * ms debounced subject before the centred page is written to pageIndex. Every callback and
 * listener registered in onCreateView is removed again in onDestroyView.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.editor.BaseItemEditorFragment;
import com.garrorix.garrorix.editor.TemplateItemViewModel;
import com.garrorix.garrorix.databinding.EditorTabBinding;
import com.garrorix.garrorix.presentation.editor.template.TemplateAdapter;
import com.garrorix.garrorix.base.CoverTitleDialog;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;

import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;
import rx.subjects.PublishSubject;
import timber.log.Timber;

public class AlbumEditFragment extends BaseItemEditorFragment<AlbumEditorViewModel> implements ContextMenuDialogFragment.ContextMenuListener, MessageDialogFragment.MessageDialogListener, CoverTitleDialog.CoverTitleListener, ChooserDialogFragment.OnChooserItemClickListener {

    /**
     * Callbacks are kept in fields so that onDestroyView can remove the exact instances that were
     * registered, since a new instance would not match.
     */
    private PageDialogCallback pageChangeCallback;
    /**
     * Last context menu shown, held so that a later null anchor can dismiss it.
     */
    private ContextMenuDialogFragment pageDialog;
    private EditorTabBinding editBinding;
    private ScrollToPageCallback scrollToPageCallback;
    private WrongPageAlertCallback wrongPageCallback;
    private OptionsDialogCallback optionsCallback;
    private KeepDimensionsCallback keepDimensionsCallback;
    private DefaultDimensionsCallback defaultDimensionsCallback;

    private PageScrollListener scrollListener;
    private PagerSnapHelper pagerSnapHelper;

    /**
     * Receives the page list on every scroll-state change, and the debounce in onCreateView lets
     * only the last event after 250 ms of quiet reach updateCurrentPosition.
     */
    private PublishSubject<RecyclerView> scrollSubject = PublishSubject.create();

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectAlbumEditFragment(this);
    }

    /**
     * Asks the pager snap helper which child it would snap to and stores that child's adapter
     * position as the current page; when no view is found, for example with an empty list, the
     * index is left unchanged.
     */
    private void updateCurrentPosition(RecyclerView recyclerView) {
        View centerView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centerView == null) {
            return;
        }
        // Because ScrollToPageCallback observes pageIndex, a change here also scrolls the top list
        // to the same position.
        viewModel.pageIndex.set(recyclerView.getChildAdapterPosition(centerView));
        // Pushes the new index into the bound views now rather than on the next frame.
        editBinding.executePendingBindings();
    }

    @Override
    public void onMessageDialogConfirmed(int dialogId) {

    }

    @Override
    public void onTitleEntered(String coverTitle) {
        viewModel.setCoverTitle(coverTitle);

    }

    /**
     * Dialog id 1 comes from KeepDimensionsCallback and selects the Fit setters, and id 2 comes
     * from DefaultDimensionsCallback and selects the Fill setters; item 0 targets the current page
     * and item 1 the next page, so (2, 1) calls setNextPageFill. Other ids or indices change
     * nothing, but bindings are still flushed.
     */
    @Override
    public void onChooserItemClick(int dialogId, int itemIndex) {
        if (dialogId == 1) {
            switch (itemIndex) {
                case 0:
                    viewModel.setCurrentPageFit();
                    break;
                case 1:
                    viewModel.setNextPageFit();
                    break;
            }
        } else if (dialogId == 2) {
            switch (itemIndex) {
                case 0:
                    viewModel.setCurrentPageFill();
                    break;
                case 1:
                    viewModel.setNextPageFill();
                    break;
            }
        }
        editBinding.executePendingBindings();
    }

    @Override
    public void onMenuClosed() {
        // Clearing the anchor triggers PageDialogCallback's null branch, which dismisses the
        // stored menu if there is one.
        viewModel.anchorView.set(null);

    }

    @Override
    public void onMenuItemSelected(int position) {
        // The anchor is cleared before the selection is forwarded, so the menu is dismissed first.
        viewModel.anchorView.set(null);
        viewModel.onMenuItemSelected(position);
        editBinding.executePendingBindings();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_editor, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The debounce runs on the main thread, so updateCurrentPosition touches the views on the
        // UI thread using the list state after scrolling has settled.
        scrollSubject.debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updateCurrentPosition);

        viewModel.setNavigator(new Navigator(getActivity()));
        editBinding = EditorTabBinding.inflate(inflater, container, false);
        editBinding.addOnRebindCallback(bindingCallback);
        editBinding.topTabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        editBinding.topTabList.setAdapter(new HeaderFooterAdapter<>(null, new AlbumPageItem(viewModel)));

        editBinding.bottomTabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        editBinding.bottomTabList.setAdapter(new TemplateAdapter(new TemplateItemViewModel(viewModel)));
        editBinding.setLifecycleOwner(this);

        // The template list snaps to the nearest item after a fling of any length, while the page
        // list's PagerSnapHelper moves one page per fling and is kept in a field for findSnapView.
        new LinearSnapHelper().attachToRecyclerView(editBinding.bottomTabList);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(editBinding.topTabList);

        scrollListener = new PageScrollListener();
        editBinding.topTabList.addOnScrollListener(scrollListener);

        pageChangeCallback = new PageDialogCallback();
        scrollToPageCallback = new ScrollToPageCallback();
        optionsCallback = new OptionsDialogCallback();
        wrongPageCallback = new WrongPageAlertCallback();
        keepDimensionsCallback = new KeepDimensionsCallback();
        defaultDimensionsCallback = new DefaultDimensionsCallback();

        // Each observable gets its own callback; the inner-class callbacks use editBinding and the
        // fragment, so they must be removed in onDestroyView or the view model would keep calling
        // into a destroyed view.
        viewModel.anchorView.addOnPropertyChangedCallback(pageChangeCallback);
        viewModel.pageIndex.addOnPropertyChangedCallback(scrollToPageCallback);
        viewModel.pageSideChanged.addOnPropertyChangedCallback(wrongPageCallback);
        viewModel.tabsChanged.addOnPropertyChangedCallback(optionsCallback);
        viewModel.fillPageChanged.addOnPropertyChangedCallback(keepDimensionsCallback);
        viewModel.fitPageChanged.addOnPropertyChangedCallback(defaultDimensionsCallback);

        editBinding.setViewModel(viewModel);

        return editBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.anchorView.removeOnPropertyChangedCallback(pageChangeCallback);
        viewModel.pageIndex.removeOnPropertyChangedCallback(scrollToPageCallback);
        viewModel.pageSideChanged.removeOnPropertyChangedCallback(wrongPageCallback);
        viewModel.tabsChanged.removeOnPropertyChangedCallback(optionsCallback);
        viewModel.fillPageChanged.removeOnPropertyChangedCallback(keepDimensionsCallback);
        viewModel.fitPageChanged.removeOnPropertyChangedCallback(defaultDimensionsCallback);

        editBinding.topTabList.removeOnScrollListener(scrollListener);
        editBinding.removeOnRebindCallback(bindingCallback);
    }

    /**
     * Returns true for every item, including those handed to super, and flushes bindings after the
     * view model has been updated.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_rearrange_pages:
                viewModel.openRearrangePages();
                break;
            case R.id.menu_keep_dimensions:
                viewModel.notifyPageFillChanged();
                break;
            default:
                super.onOptionsItemSelected(item);
                break;
        }
        editBinding.executePendingBindings();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.clearSelectedPhotos();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return editBinding;
    }


    /**
     * A non-null anchor creates and shows a new context menu with dialog id 1 anchored to it, and
     * a null anchor dismisses the last menu created.
     */
    private class PageDialogCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (viewModel.anchorView.get() != null) {
                pageDialog = ContextMenuDialogFragment.newInstance(viewModel.anchorView.get(), getView().getRootView(), 1);
                pageDialog.show(getChildFragmentManager(), ContextMenuDialogFragment.class.getSimpleName());
            } else {
                if (pageDialog != null) {
                    pageDialog.dismissImmediately();
                }
            }
        }
    }

    /**
     * Compares the target index with the first fully visible page and scrolls smoothly only to an
     * adjacent page, marking isVisible true; for example, from page 3 an index of 4 scrolls
     * smoothly and an index of 7 jumps. When no page is fully visible the position is -1, so a
     * target of 0 gives a difference of 1 and also scrolls smoothly.
     */
    private class ScrollToPageCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            int firstPage = ((LinearLayoutManager) editBinding.topTabList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            try {
                if (Math.abs(firstPage - viewModel.pageIndex.get()) == 1) {
                    viewModel.isVisible.set(true);
                    editBinding.topTabList.smoothScrollToPosition(viewModel.pageIndex.get());
                } else {
                    editBinding.topTabList.scrollToPosition(viewModel.pageIndex.get());
                }
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException while scrolling is only logged, and the list stays
                // where it is.
                Timber.d("IllegalArgumentException invalid target position");
            }

        }
    }

    private class WrongPageAlertCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Every change of pageSideChanged shows this alert with dialog id 0 and an empty
            // title; confirming it does nothing because onMessageDialogConfirmed is empty.
            MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(0, "", getString(R.string.photobook_alert_wrong_page));
            dialogFragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    private class OptionsDialogCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Pre-fills the dialog with the current cover title, and the entered text comes back
            // through onTitleEntered.
            CoverTitleDialog dialog = CoverTitleDialog.newInstance(viewModel.getCoverTitle());
            dialog.show(getChildFragmentManager(), CoverTitleDialog.class.getSimpleName());
        }
    }

    private class KeepDimensionsCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Id 1 must match the Fit branch in onChooserItemClick.
            ChooserDialogFragment dialogFragment = ChooserDialogFragment.newInstance(1, getString(R.string.photobook_keepOriginalDimensions), R.array.album_dimension_settings_list);
            dialogFragment.show(getChildFragmentManager(), ChooserDialogFragment.class.getSimpleName());
        }
    }

    private class DefaultDimensionsCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Id 2 must match the Fill branch in onChooserItemClick.
            ChooserDialogFragment dialogFragment = ChooserDialogFragment.newInstance(2, getString(R.string.photobook_keepDefaultDimensions), R.array.album_dimension_settings_list);
            dialogFragment.show(getChildFragmentManager(), ChooserDialogFragment.class.getSimpleName());
        }
    }

    private class PageScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // isVisible is true while the list is dragging or settling and false once it is idle,
            // and each state change also feeds the debounced position update.
            viewModel.isVisible.set(newState != RecyclerView.SCROLL_STATE_IDLE);
            scrollSubject.onNext(recyclerView);
        }
    }

}
