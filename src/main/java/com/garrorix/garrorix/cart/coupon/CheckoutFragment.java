/*
 * Runs the checkout screen. onCreateView inflates the layout, gets CheckoutViewModel from the
 * injected factory, and binds the view model as checkout and this fragment as summary. A static
 * binding adapter turns view-model state into dialogs, and each dialog helper resets the
 * view-model field that opened it. Dialog and picker callbacks go back into the view model by
 * request code.
 */
package com.garrorix.garrorix.cart.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.NoConnectionDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.ProgressDialogFragment;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.databinding.CheckoutBinding;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodDialogFragment;
import com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class CheckoutFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener,
        UploadDialogFragment.UploadingListener, ProgressDialogFragment.OnProgressCancelListener, ChooserDialogFragment.OnChooserItemClickListener {

    /**
     * onPropertyChanged opens the payment method picker with the current payment info and the
     * current method's name as the preselected value, just as showPaymentMethodDialog does.
     */
    class PaymentChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // viewModel.paymentMethod must hold a value here, because toString is called on it
            // directly.
            PaymentMethodDialogFragment selectPaymentMethodDialog = PaymentMethodDialogFragment.newInstance(viewModel.getPaymentInfo(),
                viewModel.paymentMethod.get().toString());
            // Request code 16 is the one onActivityResult checks before it reads the chosen
            // method.
            selectPaymentMethodDialog.setTargetFragment(CheckoutFragment.this, 16);
            selectPaymentMethodDialog.show(getFragmentManager(), PaymentMethodDialogFragment.TAG);
        }
    }

    @Inject
    protected PriceFormatter priceFormatter;

    /**
     * A callback to change the payment method
     */
    CheckoutFragment.PaymentChangeCallback paymentChangeCallback;

    protected CheckoutViewModel viewModel;
    private CheckoutBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Sets priceFormatter and viewModelFactory. viewModelFactory must be set before onCreateView
        // builds the view model.
        getHostActivity().getComponent().injectCheckoutFragment(this);
    }

    @Override
    public void showProgress(boolean show) {
    }

    /**
     * The error dialog cannot be cancelled, so the user has to confirm it, and the confirm goes
     * through onMessageDialogConfirmed with errorCode as the request code.
     */
    private void showErrorDialog(Integer errorCode, String errorMessage) {
        DialogFragment messageDialog = MessageDialogFragment.newInstance(errorCode,
            getString(R.string.common_error), errorMessage);
        messageDialog.setCancelable(false);
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Resets the view-model field so the value that opened this dialog is used only once.
        viewModel.errorMessage.set(null);
    }

    private void showToast(Integer message) {
        Toast toast = Toast.makeText(getActivity(), getString(message), Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Request code 1 makes a confirm call onPaymentGateRequested in onMessageDialogConfirmed.
     */
    private void showAcceptDialog(String message) {
        DialogFragment messageDialog = MessageDialogFragment.newInstanceWithOkTitle(
            1, null, message,
            getString(R.string.payment_method_accept), true);
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        viewModel.alertTitle.set(null);
    }

    private void showArabicAcceptDialog(String message) {
        DialogFragment messageDialog = MessageDialogFragment.newInstanceWithOkTitle(
            1, null, message,
            getString(R.string.payment_method_cybersource_arabic_accept), true);
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        viewModel.cybersourceAlert.set(null);
    }

    /**
     * Shows the no-connection chooser, whose item clicks come back through onChooserItemClick.
     */
    private void showProgressDialog() {
        DialogFragment chooserDialog = NoConnectionDialogFragment.newInstance();
        chooserDialog.show(getChildFragmentManager(), NoConnectionDialogFragment.class.getSimpleName());
        viewModel.noUploadsError.set(null);
    }

    /**
     * Request code 2 makes a confirm call goBack in onMessageDialogConfirmed.
     */
    private void showMessageDialog(String message) {
        DialogFragment messageDialog = MessageDialogFragment.newInstance(2,
            null, message);
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        viewModel.authError.set(null);
    }

    /**
     * The upload dialog opens only when both an order and a payment method are set. If either is
     * missing, checkoutError is left as it is.
     */
    private void showOrderConfirmationDialog() {
        Order order = viewModel.order.get();
        PaymentMethod paymentMethod = viewModel.paymentMethod.get();
        if (order != null && paymentMethod != null) {
            DialogFragment uploadDialog = UploadDialogFragment.newInstance(
                order.getId(), paymentMethod);
            uploadDialog.show(getChildFragmentManager(), UploadDialogFragment.class.getSimpleName());
            viewModel.checkoutError.set(null);
        }
    }

    /**
     * The layout passes this fragment as handler, which must be non-null whenever any trigger
     * value is set. Each check runs on its own, so one pass can open several dialogs. For example,
     * an error pair (3, "msg") together with a non-null codMessage opens the error dialog and then
     * the accept dialog. showUploadingProgress acts only when true, notAuthorizedError only when
     * non-empty, and showRetryError on any non-null value, including false.
     */
    @BindingAdapter(value = {"app:inProgress", "app:onError", "app:onNotAuthorizedError",
        "app:onCodMessage", "app:onCyberSourceArabicPayment", "app:showUploadingProgress", "app:handler","app:retryError"})
    public static void bindCheckoutState(View view,
                                         Boolean inProgress,
                                         Pair<Integer, String> error,
                                         String notAuthorizedError,
                                         String codMessage,
                                         String cybersourceAlert,
                                         Boolean showUploadingProgress,
                                         CheckoutFragment handler,
                                         Boolean showRetryError) {
        if (error != null) {
            handler.showErrorDialog(error.getFirst(), error.getSecond());
        }
        if (codMessage != null) {
            handler.showAcceptDialog(codMessage);
        }
        if (cybersourceAlert != null) {
            handler.showArabicAcceptDialog(cybersourceAlert);
        }
        // inProgress goes to showProgress, which has an empty body in this class.
        if (inProgress != null) {
            handler.showProgress(inProgress);
        }
        if (showUploadingProgress != null && showUploadingProgress) {
            handler.showOrderConfirmationDialog();
        }
        if (!TextUtils.isEmpty(notAuthorizedError)) {
            handler.showMessageDialog(notAuthorizedError);
        }
        if(showRetryError != null){
            handler.showProgressDialog();
        }

    }

    /**
     * The event value is not read, because every showPaymentSheet event opens the same picker.
     */
    private void showPaymentMethodDialog(Object aEvent) {
        PaymentMethodDialogFragment selectPaymentMethodDialog = PaymentMethodDialogFragment.newInstance(viewModel.getPaymentInfo(),
            viewModel.paymentMethod.get().toString());
        selectPaymentMethodDialog.setTargetFragment(CheckoutFragment.this, 16);
        selectPaymentMethodDialog.show(getFragmentManager(), PaymentMethodDialogFragment.TAG);
    }

    // =================== EVENTS ===========================

    @Override
    public void onProgressCancelled() {
    }

    @Override
    public void onChooserItemClick(int requestCode, int position) {
        // Position 2 retries checkout, and any other position, including 0 and 1, goes home.
        if(position == 2){
            viewModel.retryCheckout();
        }else{
            viewModel.navigateHome();
        }
    }

    /**
     * Codes 0, 1, 2 and 4 each map to one navigation or payment action, and any other code, such
     * as 3, does nothing.
     */
    @Override
    public void onMessageDialogConfirmed(int requestCode) {
        if (requestCode == 1) {
            viewModel.onPaymentGateRequested();
        } else if (requestCode == 2) {
            viewModel.goBack();
        } else if (requestCode == 0) {
            viewModel.navigateHomeAndCart();
        }
        else if(requestCode == 4){
            viewModel.navigateToOrders();
        }
    }

    @Override
    public void onUploadFinished() {
        viewModel.submitOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 16 is the request code used when opening the payment method picker
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 16) {
            // data must be non-null, and its extra must be the exact name of a PaymentMethod
            // constant, or valueOf throws IllegalArgumentException.
            viewModel.selectPaymentMethod(
                PaymentMethod.valueOf(data.getStringExtra("PAYMENT_METHOD_RESULT_KEY")));
        }
    }

    // =================== BINDINGS ===========================

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CheckoutBinding.inflate(inflater, container, false);
        // This is paired with removal in onDestroyView, so the callback is not left on a binding
        // whose view is gone.
        binding.addOnRebindCallback(bindingCallback);
        // Scoped to this fragment, so a recreated view gets the same view model instance back.
        viewModel = new ViewModelProvider(this, viewModelFactory)
            .get(CheckoutViewModel.class);

        // The header is null, and the coupon item view model shares the checkout view model and
        // the injected price formatter.
        binding.itemList.setAdapter(
            new HeaderFooterAdapter<>(null, new CouponItemViewModel(viewModel, priceFormatter)));

        binding.setCheckout(viewModel);
        binding.setSummary(this);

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
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.cart_orders_checkout);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_back);
        paymentChangeCallback = new PaymentChangeCallback();

        // These observers are tied to the view lifecycle and stop when the view is destroyed.
        // addressAlert carries a string resource id, which is shown as a short toast.
        viewModel.showPaymentSheet.observe(getViewLifecycleOwner(), aEvent -> showPaymentMethodDialog(aEvent));
        viewModel.addressAlert.observe(getViewLifecycleOwner(), aEvent -> showToast(aEvent));
    }
}
