/*
 * Shows the payment choices as a full screen inside a ToolbarActivity, driven by a
 * PaymentMethodInitViewModel. onCreateView builds the list and subscribes FinishActivityCallback
 * to the view model's refresher, and onViewCreated sets up the toolbar and calls loadState. When
 * the refresher changes, the selected method's name becomes the activity's RESULT_OK data and the
 * activity finishes, which returns the choice to whoever started it.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.decoration.FirstItemSpacingDecoration;
import com.garrorix.garrorix.decoration.LastItemSpacingDecoration;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;
import com.garrorix.garrorix.databinding.FragmentPaymentMethodBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class PaymentMethodFragment extends BaseFragment {
    @Inject
    protected PaymentMethodInitViewModel viewModel;

    private FragmentPaymentMethodBinding binding;
    private FinishActivityCallback finishCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentMethodBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.methodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.methodsList.addItemDecoration(new SpacingItemDecoration(getContext(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()),R.color.gray_sign_up));
        // Besides the 1dp separators, an 8dp gap in the app background color is placed before the
        // first row. Both sizes are converted from dp to whole pixels.
        binding.methodsList.addItemDecoration(new FirstItemSpacingDecoration(getContext(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), R.color.gray_app_background));

        finishCallback = new FinishActivityCallback();
        viewModel.getRefresher().addOnPropertyChangedCallback(finishCallback);

        binding.setPaymentMethod(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here, together with removing the rebind callback, keeps the view model
        // from calling into a fragment whose view is gone.
        viewModel.getRefresher().removeOnPropertyChangedCallback(finishCallback);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    protected void setupBindings() {
        // Fills viewModel. onCreateView dereferences it, so this injection must run first.
        getHostActivity().getComponent().injectPaymentFragment(this);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The following lines cast the host to ToolbarActivity, so any other host activity throws
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_home_as_up_back);
        ((ToolbarActivity) getActivity()).setTitle(getString(R.string.payment_method_title));
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        viewModel.loadState();
        // The 24dp bottom gap is added only when payment info exists and is enabled. The check
        // reads the view model after loadState has run.
        if (viewModel.getPaymentInfo() != null && viewModel.getPaymentInfo().isEnabled()) {
            binding.methodsList.addItemDecoration(new LastItemSpacingDecoration(getContext(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()), R.color.gray_app_background));
        }
    }

    private class FinishActivityCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The result string is the constant name from the enum's default toString, for example
        // "KNet".
        data.putExtra("PAYMENT_METHOD_RESULT_KEY", viewModel.getSelectedMethod().get().toString());
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
