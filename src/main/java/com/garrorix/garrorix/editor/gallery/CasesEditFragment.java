/*
 * Drives the album page editor screen: a horizontal snapping pager of pages sits beside two
 * horizontal lists, one of colors and one of themes, all bound to viewModel. Scroll state changes
 * go into a subject, which debounces them on the main thread and writes the snapped child's
 * adapter position to pageIndex. A property callback on pageIndex then scrolls the pager. Changes
 * to anchorView open or dismiss a context menu dialog. The visibility of the options menu item
 * follows the loaded and showSheet LiveData. Listeners and callbacks added in onCreateView are
 * removed in onDestroyView.
 */
package com.garrorix.garrorix.editor.gallery;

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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.databinding.CasesEditorTabBinding;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.editor.BaseItemEditorFragment;
import com.garrorix.garrorix.editor.ColorItemViewModel;
import com.garrorix.garrorix.editor.ThemeItemViewModel;
import com.garrorix.garrorix.themes.ThemeListAdapter;
import com.garrorix.garrorix.util.ItemUtils;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * secondList pages through the album with snapping, while firstList and thirdList hold colors and
 * themes. viewModel.pageIndex is kept in step with the snapped page in both directions.
 */
public class CasesEditFragment extends BaseItemEditorFragment<AlbumPageEditorViewModel>
        implements ContextMenuDialogFragment.ContextMenuListener {

    /**
     * Carries the pager on every scroll state change. Only the last event in a quiet 250 ms window
     * reaches onSnapPositionChanged.
     */
    private final PublishSubject<RecyclerView> scrollSubject = PublishSubject.create();

    /**
     * A new subscription is made on each onCreateView and unsubscribed in onDestroyView, while the
     * subject itself lives as long as the fragment.
     */
    private Subscription scrollSubscription;

    private CasesEditorTabBinding binding;

    private PagerSnapHelper snapHelper;

    private PositionChangedCallback positionCallback;

    private SelectionChangedCallback selectionCallback;

    private ScrollStateListener scrollListener;

    /**
     * The first item of the options menu. It is null until onCreateOptionsMenu runs, which
     * setMenuVisible tolerates.
     */
    private MenuItem menuItem;

    /**
     * The last context menu shown, kept so that clearing anchorView can dismiss it.
     */
    private ContextMenuDialogFragment dialog;

    /**
     * The latest value of viewModel.loaded. It is reapplied when the menu is created after the
     * data has loaded and when the sheet closes.
     */
    private boolean menuEnabled = false;

    void setMenuVisible(boolean visible) {
        if (menuItem != null)
            menuItem.setVisible(visible);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Debounce scroll events before reading the snapped position
        scrollSubscription = scrollSubject.debounce(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSnapPositionChanged);
        binding = CasesEditorTabBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.secondList.setAdapter(new HeaderFooterAdapter<>(null, new CasesProductPage(viewModel)));

        binding.setLifecycleOwner(this);
        binding.thirdList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.thirdList.setAdapter(new ThemeListAdapter(new ThemeItemViewModel(viewModel)));
        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.firstList.setAdapter(new HeaderFooterAdapter<>(null, new ColorItemViewModel(getContext(), viewModel)));
        // The scroll listener is added below only after the snap helper exists, because
        // onSnapPositionChanged calls findSnapView on it.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.secondList);

        scrollListener = new ScrollStateListener();
        binding.secondList.addOnScrollListener(scrollListener);

        positionCallback = new PositionChangedCallback();

        selectionCallback = new SelectionChangedCallback();

        // Any change to pageIndex moves the pager, including the change onSnapPositionChanged
        // makes itself.
        viewModel.pageIndex.addOnPropertyChangedCallback(positionCallback);
        viewModel.anchorView.addOnPropertyChangedCallback(selectionCallback);

        // Observed with the view lifecycle, so no manual removal is needed in onDestroyView.
        viewModel.tutorialVisible.observe(getViewLifecycleOwner(), this::showTutorial);

        binding.setCasesModel(viewModel);
        return binding.getRoot();
    }

    /**
     * A null value means the state is not yet known, and nothing is shown. A true value opens a
     * dialog whose step spotlights the theme list.
     */
    private void showTutorial(Boolean isFirstTime) {
        if (isFirstTime != null) {
            Timber.d("showTutorial isFirstTime2 = %s", String.valueOf(isFirstTime));
            if (isFirstTime) {
                showDialog(this::showTutorialStep);
            }
        }
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectCasesEditFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These callbacks reference this fragment and its binding, so they are detached from the
        // view model's fields when the view goes away.
        viewModel.pageIndex.removeOnPropertyChangedCallback(positionCallback);
        viewModel.anchorView.removeOnPropertyChangedCallback(selectionCallback);
        binding.setCasesModel(null);
        binding.secondList.removeOnScrollListener(scrollListener);
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
        }
        binding.removeOnRebindCallback(bindingCallback);
    }

    /**
     * Keeps the loaded flag so that later menu creation and sheet closing can restore it.
     */
    private void onMenuEnabledChanged(Boolean enabled) {
        menuEnabled = enabled;
        setMenuVisible(enabled);
    }

    /**
     * When showSheet is true, done closes the sheet. When it is false or null, done saves. Every
     * item returns true, so no selection falls through to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Boolean state = viewModel.showSheet.getValue();
        if (item.getItemId() == R.id.menu_done) {
            if (state != null && state) {
                viewModel.closeSheet();
            } else {
                viewModel.save();
            }
        }
        return true;
    }

    /**
     * While the sheet is shown the menu item is forced visible. When the sheet closes, visibility
     * returns to the loaded flag.
     */
    private void onSelectionChanged(Boolean selected) {
        if (selected) {
            setMenuVisible(true);
        } else {
            setMenuVisible(menuEnabled);
        }
    }

    /**
     * findSnapView can return null, for example when there is no child, and then pageIndex is left
     * unchanged. executePendingBindings applies the new index to the views at once rather than on
     * the next frame.
     */
    private void onSnapPositionChanged(RecyclerView recyclerView) {
        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (view != null) {
            viewModel.pageIndex.set(recyclerView.getChildAdapterPosition(view));
            binding.executePendingBindings();
        }
    }

    private void showTutorialStep() {
        showSpotlightWhenLaidOut(binding.thirdList);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loaded drives the menu-enabled state and showSheet drives the selection state. Both are
        // tied to the view lifecycle.
        viewModel.loaded.observe(getViewLifecycleOwner(), this::onMenuEnabledChanged);
        viewModel.showSheet.observe(getViewLifecycleOwner(), this::onSelectionChanged);
    }

    @Override
    public void onMenuItemSelected(int itemIndex) {
        viewModel.onMenuItemSelected(itemIndex);
        // Clearing the anchor lets SelectionChangedCallback dismiss the dialog, provided the sheet
        // is not showing.
        viewModel.anchorView.set(null);
    }

    @Override
    public void onMenuClosed() {
        viewModel.anchorView.set(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the first menu item is toggled, which assumes the menu has at least one item.
        menuItem = menu.getItem(0);
        setMenuVisible(menuEnabled);
    }

    private class ScrollStateListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // isVisible is true while the pager is dragging or settling and false once it is idle.
            // Every state, including idle, is pushed, so the debounced event is usually the final
            // idle one after a snap.
            boolean state = newState != RecyclerView.SCROLL_STATE_IDLE;
            viewModel.isVisible.set(state);
            scrollSubject.onNext(recyclerView);
        }
    }

    private class SelectionChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // A null showSheet counts as false. While the sheet is showing, any anchor that gets
            // set is cleared again, so no context menu opens over the sheet.
            boolean value = viewModel.showSheet.getValue() != null ? viewModel.showSheet.getValue() : false;
            if (value) {
                viewModel.anchorView.set(null);
            } else {
                if (viewModel.anchorView.get() != null) {
                    // The last argument is 2 for an item of a special UI type with fewer than 5
                    // pages, and 3 otherwise. For example, a special item with 3 pages gives 2,
                    // and with 5 pages gives 3.
                    dialog = ContextMenuDialogFragment.newInstance(viewModel.anchorView.get(), getView().getRootView(),
                            ItemUtils.hasSpecialUIType(viewModel.getItem()) && viewModel.albumPages.size() < 5
                                    ? 2
                                    : 3);
                    dialog.show(getChildFragmentManager(), ContextMenuDialogFragment.class.getSimpleName());
                } else {
                    // The anchor was cleared, so the last dialog shown, if any, is dismissed
                    // through dismissImmediately.
                    if (dialog != null) {
                        dialog.dismissImmediately();
                    }
                }
            }
        }
    }

    private class PositionChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Worked example: the first fully visible item is 3. If pageIndex is 4, the difference
            // is 1, so isVisible turns on and the pager smooth-scrolls. If pageIndex is 7, it
            // jumps with scrollToPosition. When no item is fully visible the position is
            // RecyclerView.NO_POSITION (-1), so a pageIndex of 0 then counts as adjacent.
            if (Math.abs(((LinearLayoutManager) binding.secondList.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition() - viewModel.pageIndex.get()) == 1) {
                viewModel.isVisible.set(true);
                binding.secondList.smoothScrollToPosition(viewModel.pageIndex.get());
            } else {
                binding.secondList.scrollToPosition(viewModel.pageIndex.get());
            }
        }
    }
}
