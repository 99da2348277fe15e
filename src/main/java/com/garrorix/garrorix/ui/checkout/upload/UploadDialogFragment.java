/*
 * Runs the file upload for one order inside a dialog. newInstance stores the order id and payment
 * method, and onCreateView gives them to the injected CheckoutUploadViewModel and binds it and
 * this fragment to the layout. onViewCreated starts the upload. The bindDialogState adapter then
 * turns presenter state into actions: dismiss, dismiss and notify the UploadingListener, or show
 * an error. Each action clears the state field that triggered it. Bindings are held back while the
 * fragment is not resumed and are flushed in onResume.
 */
package com.garrorix.garrorix.ui.checkout.upload;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.databinding.UploadFragmentBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;

import javax.inject.Inject;

/**
 * This Fragment allow upload files
 */
public class UploadDialogFragment
        extends BaseDialogFragment
        implements MessageDialogFragment.MessageDialogListener {
    /**
     * Package-private so that the members injector in this package can set it.
     */
    @Inject
    CheckoutUploadViewModel presenter;

    private UploadFragmentBinding binding;
    private UploadingListener listener;
    private RebindCallback rebindCallback;

    private void dismissAndNotify() {
        dismiss();
        if (listener != null) {
            listener.onUploadFinished();
        }

        // Clearing the completed flag stops a later rebind from dismissing and notifying a second
        // time.
        presenter.getCompleted().set(null);
    }

    /**
     * Null Booleans count as false, and a null or empty error is skipped. When more than one
     * condition holds, the branches run in order: dismissed, then uploaded, then error.
     */
    @BindingAdapter({"onDismiss", "onUploaded", "onError", "handler"})
    public static void bindDialogState(View view,
                                       Boolean isDismissed,
                                       Boolean isUploaded,
                                       String error,
                                       UploadDialogFragment handler) {
        if (isDismissed != null && isDismissed) {
            handler.onUploadCompleted();
        }

        if (isUploaded != null && isUploaded) {
            handler.dismissAndNotify();
        }

        if (!TextUtils.isEmpty(error)) {
            handler.showError(error);
        }
    }

    private void onUploadCompleted() {
        dismiss();
        // Clears the finished flag so that the same state does not dismiss again on the next bind.
        presenter.getFinished().set(null);
    }

    private void showError(String message) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(
                0,
                getString(R.string.common_error),
                message
        );
        messageDialogFragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());

        // The error is cleared after the dialog is shown, so one message produces one dialog.
        presenter.getErrorMessage().set(null);
    }

    public static UploadDialogFragment newInstance(int orderId, PaymentMethod paymentMethod) {

        UploadDialogFragment uploadDialogFragment = new UploadDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ORDER_ID_KEY", orderId);
        // The enum is stored by ordinal. onCreateView reads it back with values()[ordinal], for
        // example 1 maps to the second constant, so both sides rely on the same constant order.
        args.putInt("PAYMENT_METHOD_KEY", paymentMethod.ordinal());
        uploadDialogFragment.setArguments(args);

        return uploadDialogFragment;
    }

    @Override
    public void onMessageDialogConfirmed(int resultCode) {
        // Confirming the error message also closes this upload dialog.
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the host context. Attaching fails with
        // IllegalArgumentException when neither one implements UploadingListener.
        Fragment parent = getParentFragment();
        if (parent instanceof UploadingListener) {
            listener = (UploadingListener) parent;
        } else if (context instanceof UploadingListener) {
            listener = (UploadingListener) context;
        } else {
            throw new IllegalArgumentException("Caller activity or fragment must implement UploadingListener interface");
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // A dialog without a window keeps its default background.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    protected void inject() {
        getHostActivity().getComponent().injectUploadDialogFragment(this);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rebindCallback = new RebindCallback();
        binding = UploadFragmentBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(rebindCallback);

        // getArguments is assumed non-null, which holds when the fragment was built through
        // newInstance.
        presenter.setOrderId(getArguments().getInt("ORDER_ID_KEY"));
        presenter.setPaymentMethod(PaymentMethod.values()[getArguments().getInt("PAYMENT_METHOD_KEY")]);
        binding.setUploadState(presenter);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback is removed after the base teardown and then dropped, so nothing holds it
        // once the view is gone.
        binding.removeOnRebindCallback(rebindCallback);
        rebindCallback = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is injected, not kept by a ViewModelStore, so nothing else clears it.
        presenter.onCleared();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener means no notification reaches a host this dialog is no longer
        // attached to.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any binding that onPreBind refused while the fragment was paused is applied here.
        binding.executePendingBindings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The upload starts each time a view is created, after the presenter has received its
        // order id and payment method in onCreateView.
        presenter.startUpload();
    }

    private class RebindCallback extends OnRebindCallback {
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            // Returning false while the fragment is not resumed defers the bind, which keeps the
            // adapter from dismissing or showing dialogs when the fragment is not resumed.
            return isResumed();
        }
    }

    /**
     * Implemented by the parent fragment or the host. It hears once a finished upload has
     * dismissed the dialog.
     */
    public interface UploadingListener {
        void onUploadFinished();
    }
}
