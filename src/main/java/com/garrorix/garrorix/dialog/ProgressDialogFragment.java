/*
 * Wraps a platform indeterminate progress dialog in a dialog fragment, built from a string
 * resource and a cancelable flag stored in the arguments. Cancelling it notifies an optional
 * listener taken from the parent fragment or, failing that, the host context; unlike the other
 * dialogs here, a missing listener is allowed.
 */
package com.garrorix.garrorix.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;

/**
 * Progress dialog
 */

public class ProgressDialogFragment extends DialogFragment {

    private ProgressDialog progressDialog;
    private OnProgressCancelListener listener;

    public static ProgressDialogFragment newInstance(int messageResourceId, boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();

        Bundle b = new Bundle();
        b.putInt("MESSAGE_KEY", messageResourceId);
        b.putBoolean("CANCELABLE_KEY", cancelable);
        fragment.setArguments(b);

        return fragment;
    }

    public static ProgressDialogFragment newProcessingInstance(boolean cancelable) {
        // Shortcut that uses the shared processing message.
        return newInstance(R.string.common_processing, cancelable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // With no matching parent or host, the listener stays null and cancellation is silently
        // ignored.
        if (parentFragment instanceof OnProgressCancelListener) {
            listener = (OnProgressCancelListener) parentFragment;
        } else if (context instanceof OnProgressCancelListener) {
            listener = (OnProgressCancelListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onProgressCancelled();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(getArguments().getInt("MESSAGE_KEY")));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // The flag is also set on the fragment, because DialogFragment applies its own cancelable
        // flag to the dialog when it shows it, which would otherwise override the dialog setting.
        progressDialog.setCancelable(getArguments().getBoolean("CANCELABLE_KEY"));
        setCancelable(getArguments().getBoolean("CANCELABLE_KEY"));
        return progressDialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public boolean isProgressShowing() {
        // Returns false before onCreateDialog has run, when progressDialog is still null.
        return progressDialog != null && progressDialog.isShowing();
    }

    public interface OnProgressCancelListener {
        void onProgressCancelled();
    }
}
