/*
 * Fragment for the payment step of checkout. It inflates the layout, binds the injected
 * PaymentViewModel and itself, and sets up a WebView whose page start and finish URLs go to the
 * view model. In the two Checkout card flows it also wires a PaymentForm whose callbacks drive
 * loading state, errors, tokenisation and payOrder. Static binding adapters react to view model
 * fields to show progress, show error dialogs or start PayPal. PayPal results come back through
 * onActivityResult, and dialog confirmation or progress cancellation navigates back.
 */
package com.garrorix.garrorix.payment.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.FragmentPaymentBinding;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.ProgressDialogFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import timber.log.Timber;

import javax.inject.Inject;

public class PaymentFragment extends BaseFragment implements ProgressDialogFragment.OnProgressCancelListener, MessageDialogFragment.MessageDialogListener {

    /**
     * Assigned by the component in setupBindings; nearly every other member dereferences it.
     */
    @Inject
    PaymentViewModel viewModel;

    private FragmentPaymentBinding binding;
    private PaymentForm paymentForm;
    /**
     * Created only in the Checkout flows, so it stays null for other payment methods.
     */
    private PaymentForm.PaymentFormCallback formCallback;

    public PaymentFragment() {

    }


    @BindingAdapter({"app:initializedPayPal", "app:paypalHandler"})
    public static void bindPayPal(View view, Boolean fetching, PaymentFragment handler) {
        // Starts PayPal only when the bound flag is exactly true; null or false does nothing.
        if (fetching != null && fetching == true) {
            handler.viewModel.fetchSettingsAndStartPayPal(handler.getActivity());
        }
    }

    private void stopPayPalService() {
        Activity activity = getActivity();
        // A detached fragment has no activity, so the stop is skipped.
        if (activity != null)
            activity.stopService(new Intent(activity, PayPalService.class));
    }

    @BindingAdapter({"app:inProgress", "app:onError", "app:onUnauthorizedUserError", "app:handler"})
    public static void bindProgress(View view, Boolean load, String error, String unauthorizedError ,PaymentFragment fragment) {
        // The three attributes are handled independently: a null load flag and a null or empty
        // message are each skipped.
        if(load != null) {
            fragment.showProgress(load);
        }
        if(!TextUtils.isEmpty(error)) {
            fragment.showError(error);
        }
        if(!TextUtils.isEmpty(unauthorizedError)){
            fragment.showUnauthorizedError(unauthorizedError);
        }
    }

    /**
     * Show error message dialog
     * @param message Message
     */
    private void showError(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                0,
                getString(R.string.common_error),
                message
        );
        // Back presses and outside taps cannot dismiss this dialog, unlike the unauthorized-error
        // dialog below.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Clearing the field keeps the next binding pass from showing the same error again.
        viewModel.getErrorMessage().set(null);
    }

    private void showUnauthorizedError(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                0,
                getString(R.string.common_error),
                message
        );
        dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Reset for the same reason as the general error message.
        viewModel.getAuthErrorMessage().set(null);
    }

    private void configureWebView(WebView webView) {
        //set WebViewClient event handler
        webView.setWebChromeClient(new WebChromeClient());
        // Each page start and finish URL is forwarded so the view model can react to navigation
        // inside the payment page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("onPageFinished: %s", url);
                viewModel.onPageLoaded(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                viewModel.onPageStarted(url);
            }
        });
        //forcing webview to clean cache, clean history
        webView.clearCache(true);
        webView.clearHistory();
        //enabling JS on webview
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onMessageDialogConfirmed(int requestCode) {
        // exit checkout on dialog dismiss
        viewModel.navigateBack();
    }

    @Override
    public void onProgressCancelled() {
        viewModel.navigateBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 19 is the PayPal result; OK carries the confirmation under the PayPal extra
        // key, and any other result code exits checkout.
        if (requestCode == 19) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirmation = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                viewModel.onPayPalConfirmed(confirmation);
            } else {
                viewModel.exitCheckout();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        // bindingCallback comes from the base class; this registration is paired with its removal
        // in onDestroyView.
        binding.addOnRebindCallback(bindingCallback);
        configureWebView(binding.webView);
        binding.setPaymentModel(viewModel);
        // Passes the fragment into the layout, since the static adapters here take a
        // PaymentFragment argument to call back into.
        binding.setShippingModel(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The PayPal service is stopped whenever the view goes away, whether or not payment
        // finished.
        stopPayPalService();
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Payment state is initialised before the flow checks below read it.
        viewModel.initPaymentState();
        if (viewModel.isCheckoutFlow() || viewModel.isCheckoutEUFlow()) {
            paymentForm = binding.paymentForm;

            formCallback = new PaymentForm.PaymentFormCallback() {

                @Override
                public void onBackPressed() {
                    // Clearing before navigating leaves no card data in the form.
                    paymentForm.clearForm();
                    viewModel.navigateBack();
                }

                @Override
                public void onError(CardTokenisationFail cardTokenisationFail) {

                    // On tokenisation failure, loading is turned off and the form is cleared so
                    // the user can re-enter card details.
                    viewModel.getLoading().set(false);
                    String errorLocalizedMessage = cardTokenisationFail.getMessage();
                    showError(errorLocalizedMessage);
                    paymentForm.clearForm();
                }

                @Override
                public void onFormSubmit() {
                    viewModel.getLoading().set(true);
                }

                @Override
                public void onNetworkError(VolleyError volleyError) {
                    showError(getString(R.string.common_network_error_occurred));
                    viewModel.getLoading().set(false);
                    paymentForm.clearForm();
                }

                @Override
                public void onTokenGenerated(CardTokenisationResponse cardTokenisationResponse) {
                    // The token id must be stored before payOrder is called.
                    viewModel.setCardToken(cardTokenisationResponse.getId());
                    viewModel.payOrder();

                    paymentForm.clearForm();
                }
            };
            // The public key depends on the flow; if both flags were true, the non-EU key would
            // win.
            if (viewModel.isCheckoutFlow()) {
                paymentForm.setFormListener(formCallback)
                        .setEnvironment(Environment.LIVE)
                        .setKey("pk_YOUR_CHECKOUT_PUBLIC_KEY");
            } else if (viewModel.isCheckoutEUFlow()) {
                paymentForm.setFormListener(formCallback)
                        .setEnvironment(Environment.LIVE)
                        .setKey("pk_YOUR_CHECKOUT_EU_PUBLIC_KEY");
            }

            // The form omits its billing section.
            paymentForm.includeBilling(false);
        }

        // Assumes the host is a ToolbarActivity; any other host would fail the cast.
        ToolbarActivity activity = (ToolbarActivity) getActivity();
        //noinspection ConstantConditions
        activity.setTitle(viewModel.getPaymentLabel().get());
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectCheckoutPaymentFragment(this);
    }

    @Override
    public boolean isProgressLocked() {
        // Only the non-EU Checkout flow clears the card form first; every other flow, the EU one
        // included, navigates back directly, and the method always returns false.
        if (viewModel.isCheckoutFlow()) {
            formCallback.onBackPressed();
        } else {
            viewModel.navigateBack();
        }
        return false;
    }

    @Override
    protected boolean isLoading() {
        // Both null and false count as not loading.
        return Boolean.TRUE.equals(viewModel.getLoading().get());
    }

    @Override
    public void showProgress(boolean show) {
        super.showProgressDialog(show, viewModel.isShowBillingInfo());
        // Resetting loading to null makes bindProgress skip the progress call until the view model
        // sets the flag again.
        viewModel.getLoading().set(null);
    }
}
