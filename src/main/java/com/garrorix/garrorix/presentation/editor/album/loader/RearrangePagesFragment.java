/*
 * Shows the album's pages in a grid where a long press starts dragging them into a new order, and
 * hands that order back to the activity that opened it. The view model builds a SpreadList from
 * pages left in a static field, and data binding pushes it into the adapter through setData. On a
 * page click, or whenever the host calls isProgressLocked, the renumbered pages are put in
 * RearrangeViewModel.sharedPages and the selected position goes into the result intent.
 * setupRecycler has to run before loadPages, because setData reaches the adapter through the
 * recycler.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.RearrangePagesBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import timber.log.Timber;

import javax.inject.Inject;

public class RearrangePagesFragment extends BaseFragment implements SpreadAdapter.OnPageClickListener {
    @Inject
    RearrangeViewModel viewModel;

    private RearrangePagesBinding binding;
    private PageBitmapLoader bitmapLoader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RearrangePagesBinding.inflate(inflater, container, false);
        // The rebind callback is added here and removed in onDestroyView.
        binding.addOnRebindCallback(bindingCallback);
        binding.setViewModel(viewModel);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.release();
        // bitmapLoader is created in setupRecycler, so this relies on onViewCreated having run for
        // this view.
        bitmapLoader.recycleBitmaps();
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.photobook_rearrange_pages);
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_dropdown);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        // Setting the state makes binding call setData, which casts the recycler's adapter, so the
        // adapter must be attached before pages are loaded.
        setupRecycler();
        viewModel.loadPages();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Fills viewModel through the host activity's component.
        getHostActivity().getComponent().injectRearrangePagesFragment(this);
    }

    /**
     * Every call stores the current order as the activity result; with no pages loaded no result
     * is set. Returning false never blocks the caller.
     */
    @Override
    public boolean isProgressLocked() {
        if (viewModel.state.get() != null) {
            Intent data = buildResultIntent();
            getActivity().setResult(Activity.RESULT_OK, data);
        }
        return false;
    }

    /**
     * Columns come from a resource; a drag starts only after a 750 ms long press, never from plain
     * movement, and the dragged item is drawn at 80% opacity. The drag manager wraps
     * SpreadAdapter, which is why setData unwraps it.
     */
    private void setupRecycler() {
        binding.pageList.setLayoutManager(new GridLayoutManager(getContext(),
                getResources().getInteger(R.integer.rearrange_column_num)));
        RecyclerViewDragDropManager mItemDragAndDropManager = new RecyclerViewDragDropManager();
        mItemDragAndDropManager.setInitiateOnLongPress(true);
        mItemDragAndDropManager.setInitiateOnMove(false);
        mItemDragAndDropManager.setLongPressTimeout(750);
        mItemDragAndDropManager.setDragStartItemAnimationDuration(250);
        mItemDragAndDropManager.setDraggingItemAlpha(0.8f);
        binding.pageList.setItemAnimator(new DraggableItemAnimator());
        bitmapLoader = new PageBitmapLoader(getContext());
        SpreadAdapter spreadAdapter = new SpreadAdapter(bitmapLoader, binding.pageList);
        spreadAdapter.setListener(this);
        RecyclerView.Adapter wrappedAdapter = mItemDragAndDropManager.createWrappedAdapter(spreadAdapter);
        binding.pageList.setAdapter(wrappedAdapter);
        mItemDragAndDropManager.attachRecyclerView(binding.pageList);
    }

    @NonNull
    private Intent buildResultIntent() {
        Intent data = new Intent();
        RearrangeViewModel.sharedPages = viewModel.state.get().renumberedPages();
        data.putExtra("RESULT_SELECTED_PAGE_POSITION_KEY", viewModel.getSelectedPagePosition());
        return data;
    }

    @BindingAdapter("app:data")
    public static void setData(RecyclerView recyclerView, SpreadList data) {
        Timber.d("setData: ");
        ((SpreadAdapter) ((SimpleWrapperAdapter) recyclerView.getAdapter()).getWrappedAdapter()).setSpreads(data);
    }

    @Override
    public void onPageClick(AlbumPage page) {
        Intent data = buildResultIntent();
        // Page numbers start at 1 and positions at 0, so page 3 gives position 2, replacing the
        // default extra.
        data.putExtra("RESULT_SELECTED_PAGE_POSITION_KEY", page.getPageNum() - 1);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
