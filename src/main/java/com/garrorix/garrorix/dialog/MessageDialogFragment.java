/*
 * Shows an AlertDialog with a title, a message, an OK button and optionally a Cancel button, and
 * tells a host listener the dialog id when OK is pressed. The three factories differ only in which
 * arguments they store: newInstance sets neither an OK label nor the negative flag,
 * newInstanceWithNegative adds the flag, and newInstanceWithOkTitle also adds a custom OK label.
 * onCreateDialog fills in defaults for missing arguments. The listener comes from onAttach,
 * preferring the parent fragment, and is cleared in onDetach.
 */
package com.garrorix.garrorix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;

public class MessageDialogFragment extends DialogFragment {

    /**
     * id echoes the value passed to the factory, so one host can tell several message dialogs
     * apart.
     */
    public interface MessageDialogListener {
        void onMessageDialogConfirmed(int id);
    }

    private MessageDialogFragment.MessageDialogListener listener;

    public static MessageDialogFragment newInstance(int id, String title, String message) {
        final MessageDialogFragment fragment = new MessageDialogFragment();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        args.putString("TITLE_KEY", title);
        args.putString("MESSAGE_KEY", message);
        args.putInt("DIALOG_ID_KEY", id);
        fragment.setArguments(args);

        return fragment;
    }

    public static MessageDialogFragment newInstanceWithOkTitle(int id, String title, String message, String okTitle,
                                                               boolean negativeEnabled) {
        final MessageDialogFragment fragment = new MessageDialogFragment();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        args.putString("TITLE_KEY", title);
        args.putString("MESSAGE_KEY", message);
        args.putString("OK_TITLE_KEY", okTitle);
        args.putInt("DIALOG_ID_KEY", id);
        args.putBoolean("NEGATIVE_ENABLED_KEY", negativeEnabled);
        fragment.setArguments(args);

        return fragment;
    }

    public static MessageDialogFragment newInstanceWithNegative(int id, String title, String message,
                                                                boolean negativeEnabled) {
        final MessageDialogFragment fragment = new MessageDialogFragment();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        args.putString("TITLE_KEY", title);
        args.putString("MESSAGE_KEY", message);
        args.putInt("DIALOG_ID_KEY", id);
        args.putBoolean("NEGATIVE_ENABLED_KEY", negativeEnabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If this fragment is being created from another fragment then set the listener to the
        // parent fragment. Else set the listener to the context
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MessageDialogListener) {
            listener = (MessageDialogListener) parentFragment;
        } else if (context instanceof MessageDialogListener) {
            listener = (MessageDialogListener) context;
        } else {
            // Thrown at attach time when neither the parent fragment nor the context implements
            // MessageDialogListener.
            throw new IllegalArgumentException(
                "Caller activity or fragment must implement OnAlertDialogItemClickListener interface");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a Builder that uses style defined in the theme
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Without OK_TITLE_KEY, as with newInstance and newInstanceWithNegative, the button falls
        // back to the alert_ok string.
        String okTitle = getArguments().getString("OK_TITLE_KEY", null);
        if (okTitle == null) {
            okTitle = getContext().getString(R.string.alert_ok);
        }

        builder.setTitle(getArguments().getString("TITLE_KEY"))
                .setMessage(getArguments().getString("MESSAGE_KEY"))
                .setPositiveButton(okTitle, this::onPositiveClicked);

        // The flag defaults to false, so dialogs from newInstance get no Cancel button.
        if (getArguments().getBoolean("NEGATIVE_ENABLED_KEY", false)) {
            builder.setNegativeButton(R.string.cancel, this::onNegativeClicked);
        }

        return builder.create();
    }

    private void onPositiveClicked(DialogInterface dialog, int which) {
        dismiss();

        // Reading the field into a local once keeps the null check and the call on the same
        // reference.
        final MessageDialogFragment.MessageDialogListener currentListener = listener;

        if (currentListener != null) {
            currentListener.onMessageDialogConfirmed(getArguments().getInt("DIALOG_ID_KEY"));
        }
    }

    /**
     * Cancel only dismisses; the listener is not told about it.
     */
    private void onNegativeClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Returns this so the call can be chained on a factory result, e.g. newInstance(id, title,
     * message).setCancelableFluent(false).
     */
    public MessageDialogFragment setCancelableFluent(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
