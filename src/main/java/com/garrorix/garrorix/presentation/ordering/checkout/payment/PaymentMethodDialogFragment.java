/*
 * Shows the payment choices as a centered dialog whose list is driven by a PaymentMethodViewModel.
 * Each time the dialog starts, onStart passes the fragment arguments to the view model and calls
 * loadState. A change on the view model's refresher then fires ResultCallback, which sends the
 * selected method's name to the target fragment and dismisses the dialog. The callback is
 * registered in onCreateView and removed in onDestroyView, so a destroyed view is not notified.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.databinding.PaymentMethodDialogBinding;

import javax.inject.Inject;

public class PaymentMethodDialogFragment extends BaseDialogFragment {
    public static final String TAG = PaymentMethodDialogFragment.class.getSimpleName();
    @Inject
    PaymentMethodViewModel viewModel;
    private ChooserDialogFragment.OnChooserItemClickListener listener;
    private ResultCallback resultCallback;
    PaymentMethodDialogBinding binding;

    /**
     * The arguments reach the view model only through setArgs in onStart.
     */
    public static PaymentMethodDialogFragment newInstance(PaymentInfo paymentInfo, String condition) {
        PaymentMethodDialogFragment result = new PaymentMethodDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("PAYMENT_INFO_KEY", paymentInfo);
        args.putString("PAYMENT_METHOD_KEY", condition);
        result.setArguments(args);
        return result;
    }

    @Override
    protected void inject() {
        // Fills the injected viewModel field. onCreateView dereferences that field, so injection
        // must run before the view is created.
        getHostActivity().getComponent().injectPaymentMethodDialogFragment(this);
    }

    private void returnResult() {
        Intent date = new Intent();
        // The enum's default toString returns the constant name, so a CashOnDelivery selection is
        // sent as "CashOnDelivery".
        date.putExtra("PAYMENT_METHOD_RESULT_KEY", viewModel.getSelectedMethod().get().toString());
        // The result goes directly to the target fragment's onActivityResult with request code 16
        // and RESULT_OK, so a target fragment must be set before the dialog is shown.
        getTargetFragment().onActivityResult(16, Activity.RESULT_OK, date);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Gives a full-width, vertically centered window with a rounded white background. A tap
        // outside cancels the dialog without sending a result.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(R.drawable.bg_white_rect_15dp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PaymentMethodDialogBinding.inflate(inflater, container, false);
        binding.methods.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 1dp separator is converted to pixels and truncated to an int. For example, 1.5
        // pixels on a 1.5x density screen becomes 1, and 2.0 stays 2.
        binding.methods.addItemDecoration(new SpacingItemDecoration(getContext(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), R.color.gray_sign_up));
        // The adapter is attached before the view model is bound, so the data binding adapter
        // finds it when the list is set.
        HeaderFooterAdapter<?, PaymentMethod, ?> adapter = new HeaderFooterAdapter<>(null, new PaymentMethodItem(viewModel));
        binding.methods.setAdapter(adapter);

        resultCallback = new ResultCallback();
        viewModel.getRefresher().addOnPropertyChangedCallback(resultCallback);
        binding.setPaymentMethod(viewModel);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getRefresher().removeOnPropertyChangedCallback(resultCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.setArgs(getArguments());
        viewModel.loadState();

    }

    private class ResultCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            returnResult();
        }
    }
}
