/*
 * Hosts an item editor built from two horizontal lists: a top pager snapped one page at a time by
 * a PagerSnapHelper, and a bottom template strip. Scroll-state changes on the top list feed a
 * subject that is debounced by 250 ms on the main thread and then written to the view model's
 * pageIndex as the snapped position. Changes to pageIndex scroll the top list back into line, and
 * a non-null anchorView opens a context-menu sheet that clearing the anchor dismisses. Listeners
 * and the subscription are set up in onCreateView and released in onDestroyView.
 */
package com.garrorix.garrorix.editor.product2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.databinding.EditorTabBinding;
import com.garrorix.garrorix.editor.BaseItemEditorFragment;
import com.garrorix.garrorix.editor.TemplateItemViewModel;
import com.garrorix.garrorix.presentation.editor.template.TemplateAdapter;
import com.garrorix.garrorix.util.ItemUtils;

import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class EditorFragment extends BaseItemEditorFragment<PhotoGalleryViewModel>
        implements ContextMenuDialogFragment.ContextMenuListener {
    private EditorTabBinding binding;
    private SnapPositionCallback snapCallback;
    private SheetCallback sheetCallback;
    private SnapScrollListener scrollListener;
    /**
     * Created once per fragment instance, so it survives view recreation; only scrollSubscription
     * is rebuilt with each view.
     */
    private PublishSubject<RecyclerView> scrollSubject;
    private Subscription scrollSubscription;
    private PagerSnapHelper snapHelper;
    private ContextMenuDialogFragment bottomSheet;

    public EditorFragment() {
        scrollSubject = PublishSubject.create();
    }

    /**
     * Runs after scrolling has been quiet for 250 ms; a null snap view, such as from an empty
     * list, leaves pageIndex unchanged.
     */
    private void onSnapViewChanged(RecyclerView recyclerView) {
        View findSnapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (findSnapView != null) {
            int position = recyclerView.getChildAdapterPosition(findSnapView);
            // Setting pageIndex fires SnapPositionCallback, which scrolls the top list to this
            // same position.
            viewModel.pageIndex.set(position);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onMenuClosed() {
        // Clearing the anchor makes SheetCallback dismiss the sheet it opened.
        viewModel.anchorView.set(null);
    }

    @Override
    public void onMenuItemSelected(int itemId) {
        viewModel.onMenuItemSelected(itemId);
        // The item is forwarded before the anchor is cleared, so the view model handles the
        // selection while the menu is still open.
        viewModel.anchorView.set(null);
        binding.executePendingBindings();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Picks up the snapped page once scroll events settle for 250 ms
        scrollSubscription = scrollSubject.debounce(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(view -> onSnapViewChanged(view));
        binding = EditorTabBinding.inflate(layoutInflater, viewGroup, false);
        // The inherited bindingCallback is registered here and must be removed in onDestroyView.
        binding.addOnRebindCallback(bindingCallback);
        binding.topTabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.topTabList.setAdapter(new HeaderFooterAdapter<>(null, new PhotoGalleryPageItem(viewModel)));
        binding.bottomTabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.bottomTabList.setAdapter(new TemplateAdapter(new TemplateItemViewModel(viewModel)));
        // The snap helper must be attached before onSnapViewChanged runs, because that method asks
        // it for the snapped view.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.topTabList);
        scrollListener = new SnapScrollListener();
        binding.topTabList.addOnScrollListener(scrollListener);
        snapCallback = new SnapPositionCallback();
        sheetCallback = new SheetCallback();
        // Both view-model callbacks outlive the view unless removed, so onDestroyView unregisters
        // each one.
        viewModel.pageIndex.addOnPropertyChangedCallback(snapCallback);
        viewModel.anchorView.addOnPropertyChangedCallback(sheetCallback);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.pageIndex.removeOnPropertyChangedCallback(snapCallback);
        viewModel.anchorView.removeOnPropertyChangedCallback(sheetCallback);
        binding.setViewModel(null);
        binding.topTabList.removeOnScrollListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
        // Unsubscribing stops a pending debounced emission from reaching onSnapViewChanged after
        // the binding is torn down.
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
            scrollSubscription = null;
        }
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    private class SheetCallback extends Observable.OnPropertyChangedCallback {
        private SheetCallback() {
        }

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            if (viewModel.anchorView.get() != null) {
                // The last argument is 2 when the item has a special UI type and there are fewer
                // than 5 album pages, and 3 otherwise; for example, 4 pages gives 2 and 5 pages
                // gives 3.
                bottomSheet = ContextMenuDialogFragment.newInstance(viewModel.anchorView.get(), getView().getRootView(), ItemUtils.hasSpecialUIType(viewModel.getItem()) && viewModel.albumPages.size() < 5 ? 2 : 3);
                bottomSheet.show(getChildFragmentManager(), ContextMenuDialogFragment.class.getSimpleName());
                return;
            }
            if (bottomSheet != null) {
                bottomSheet.dismissImmediately();
            }
        }
    }

    private class SnapPositionCallback extends Observable.OnPropertyChangedCallback {
        private SnapPositionCallback() {
        }

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // The list scrolls smoothly only to a neighbouring page and jumps for longer
            // distances. For example, if the first fully visible item is 3, pageIndex 4 scrolls
            // smoothly and pageIndex 7 jumps. With no fully visible item the position is -1, so
            // pageIndex 0 also scrolls smoothly.
            if (Math.abs(((LinearLayoutManager) binding.topTabList.getLayoutManager()).findFirstCompletelyVisibleItemPosition() - viewModel.pageIndex.get()) == 1) {
                viewModel.isVisible.set(Boolean.TRUE);
                binding.topTabList.smoothScrollToPosition(viewModel.pageIndex.get());
                return;
            }
            binding.topTabList.scrollToPosition(viewModel.pageIndex.get());
        }
    }

    private class SnapScrollListener extends RecyclerView.OnScrollListener {
        private SnapScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Zero is RecyclerView's idle state, so isVisible is true while the list is dragging
            // or settling.
            viewModel.isVisible.set(newState != 0);
            scrollSubject.onNext(recyclerView);
        }
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectEditorFragment(this);
    }

}
