/*
 * Shows one order's details. It lists the order's items with a HeaderFooterAdapter whose row
 * template is OrderDetailsItemViewModel, binds the injected OrderDetailsViewModel to the layout,
 * and starts loading once the view exists. Whenever the view model's order changes, the toolbar
 * title is cleared and a back arrow is shown. Callbacks and the divider added in onCreateView are
 * removed in onDestroyView, so the view model's order field stops holding a callback into a
 * destroyed view.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.databinding.FragmentOrderDetailsBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;

import javax.inject.Inject;

public class OrderDetailsFragment extends BaseFragment {

    @Inject
    OrderDetailsViewModel viewModel;

    @Inject
    PriceFormatter formatter;

    private ToolbarUpdateCallback titleCallback;

    private FragmentOrderDetailsBinding binding;

    private SpacingItemDecoration dividerDecoration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewModel and formatter are read below, so injection through setupBindings has to be
        // done before this runs.
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);

        dividerDecoration = new SpacingItemDecoration(getContext(), getResources().getDimensionPixelSize(R.dimen.list_divider_size), R.color.gray_sign_up);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row template gets the application context, so rows keep no reference to this
        // fragment's context.
        binding.itemsList.setAdapter(new HeaderFooterAdapter<>(null, new OrderDetailsItemViewModel(formatter, getContext().getApplicationContext(), viewModel)));
        binding.itemsList.addItemDecoration(dividerDecoration);

        titleCallback = new ToolbarUpdateCallback();
        viewModel.getOrder().addOnPropertyChangedCallback(titleCallback);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewModel.getOrder().removeOnPropertyChangedCallback(titleCallback);

        binding.itemsList.removeItemDecoration(dividerDecoration);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after the view model is already set on the binding, so the first
        // result can reach the layout.
        viewModel.load();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectOrderDetailsFragment(this);
    }

    private class ToolbarUpdateCallback extends Observable.OnPropertyChangedCallback {

        /**
         * Fires for any property change on the order, not only the first one, and resets the title
         * and back arrow each time.
         */
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ((ToolbarActivity) getActivity()).setTitle("");
            ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_arrow_back_black_24dp);
        }
    }
}
