/*
 * Hosts the order payment screen. It inflates OrderBinding, hands it the injected
 * OrderPaymentViewModel, and once the view exists it refreshes the view model, gives it the
 * hosting activity, and sets the toolbar title and close icon. viewModel is filled only by
 * setupBindings, so that call must happen before onCreateView uses the field.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.OrderBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.BaseFragment;

import javax.inject.Inject;

public class OrderFragment extends BaseFragment {

    @Inject
    OrderPaymentViewModel viewModel;

    private OrderBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OrderBinding.inflate(inflater, container, false);
        // The rebind callback added here is removed again in onDestroyView.
        binding.addOnRebindCallback(bindingCallback);

        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.updateUi();

        // The activity is handed to the view model through an observable field. The casts below
        // require the host to be a ToolbarActivity and throw ClassCastException otherwise.
        viewModel.getActivity().set(getActivity());

        ((ToolbarActivity) getActivity()).setTitle(viewModel.getPrimaryTitle().get());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_home_as_up_close);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Fills the @Inject fields through the host activity's component.
        getHostActivity().getComponent().injectOrderFragment(this);
    }

    @Override
    public boolean isProgressLocked() {
        // Back or progress handling always sends the user home, and returning true marks the event
        // as handled.
        viewModel.goHome();
        return true;
    }
}
