/*
 * Shows the product editor screen for an injected ProductEditorViewModel. onCreateView binds the
 * view model and mirrors its title into the toolbar through TitleCallback. It also sends the
 * scroll view's vertical offset to CategoryBannerAnimator on every scroll and creates a
 * PreservedItemsAlertObserver over the view model's save result. onDestroyView undoes each of
 * these. onViewCreated makes the toolbar fully transparent and calls openProduct().
 */
package com.garrorix.garrorix.presentation.bindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.CategoryBannerAnimator;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.databinding.ProductFragmentBinding;
import com.garrorix.garrorix.presentation.items.PreservedItemsAlertObserver;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class ProductFragment extends BaseFragment implements ChooserDialogFragment.OnChooserItemClickListener {

    @Inject
    ProductEditorViewModel viewModel;
    ProductFragmentBinding binding;
    private ProductFragment.TitleCallback titleCallback;
    private CategoryBannerAnimator scrollTracker;
    private PreservedItemsAlertObserver preservedItemsAlertObserver;
    private ScrollView scrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    private void notifyScrollPosition() {
        // Both are set in onCreateView; the check covers scroll callbacks that arrive outside that
        // window.
        if (scrollTracker != null && scrollView != null) {
            scrollTracker.updateBannerOffset(scrollView.getScrollY());
        }
    }

    public ProductFragment() {
    }

    @Override
    public void onChooserItemClick(int requestId, int buttonId) {
        // The chooser's button index is passed on as the new edit mode.
        viewModel.onEditModeChanged(buttonId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProductFragmentBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.setViewModel(viewModel);
        titleCallback = new ProductFragment.TitleCallback();
        viewModel.getTitle().addOnPropertyChangedCallback(titleCallback);
        scrollView = binding.scrollView;
        scrollTracker = new CategoryBannerAnimator((ToolbarActivity) getActivity());
        // Kept in a field because removal needs the same listener instance that was added.
        scrollListener = this::notifyScrollPosition;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // Watches viewModel.getSaveResult(); clear() in onDestroyView releases it.
        preservedItemsAlertObserver = new PreservedItemsAlertObserver(getActivity(), getChildFragmentManager(), this,
                viewModel.getSaveResult(), getActivity());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getTitle().removeOnPropertyChangedCallback(titleCallback);
        // The scroll listener hangs on the view tree, so it has to be removed here or it would
        // keep calling into this fragment.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
        preservedItemsAlertObserver.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).setToolbarAlpha(0.0f);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_home_as_up_back);
        // Loads the product; the title arrives later through TitleCallback.
        viewModel.openProduct();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // viewModel stays null until this injection runs, and onCreateView reads it.
        getHostActivity().getComponent().injectProductFragment(this);
    }

    class TitleCallback extends Observable.OnPropertyChangedCallback {

        @Override public void onPropertyChanged(Observable sender, int propertyId) {
            // Each change pushes the view model's current title to the toolbar.
            String title = viewModel.getTitle().get();
            ((ToolbarActivity) getActivity()).setTitle(title);
        }
    }

}
