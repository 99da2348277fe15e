/*
 * Shows an AlertDialog list of choices with a title and a Cancel button, and reports the tapped
 * index together with a caller-chosen dialog id. newInstance packs the title, the array resource
 * id and the dialog id into the arguments. onAttach picks the listener from the parent fragment or
 * else the context, and onItemSelected dismisses before calling it. The id lets one host tell
 * several chooser dialogs apart in its single callback.
 */
package com.garrorix.garrorix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;

public class ChooserDialogFragment extends DialogFragment {

    /**
     * Implemented by the host; id is the value given to newInstance, and which is the zero-based
     * index of the tapped entry.
     */
    public interface OnChooserItemClickListener {
        void onChooserItemClick(int id, int which);
    }

    private ChooserDialogFragment.OnChooserItemClickListener listener;

    public static ChooserDialogFragment newInstance(int id, String title, @ArrayRes int choiceArray) {
        final ChooserDialogFragment fragment = new ChooserDialogFragment();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        args.putString("TITLE_KEY", title);
        args.putInt("ARRAY_RES_ID_KEY", choiceArray);
        args.putInt("DIALOG_ID_KEY", id);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Uses id 0, the same id that ArrangeVariantDialogFragment reports.
     */
    public static ChooserDialogFragment newInstanceWithDefaultId(String title, @ArrayRes int choiceArray) {
        return newInstance(0, title, choiceArray);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If this fragment is being created from another fragment then set the listener to the
        // parent fragment. Else set the listener to the context
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ChooserDialogFragment.OnChooserItemClickListener) {
            listener = (ChooserDialogFragment.OnChooserItemClickListener) parentFragment;
        } else if (context instanceof ChooserDialogFragment.OnChooserItemClickListener) {
            listener = (ChooserDialogFragment.OnChooserItemClickListener) context;
        } else {
            throw new IllegalArgumentException(
                    "Caller activity or fragment must implement OnChooserDialogItemClickListener interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a Builder that uses style defined in the theme
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getArguments().getString("TITLE_KEY"));
        final DialogInterface.OnClickListener listener = this::onItemSelected;

        // A string array stored under ARRAY_KEY takes precedence; when none is present, as with
        // the arguments newInstance builds, the items come from the array resource id.
        final String[] array = getArguments().getStringArray("ARRAY_KEY");
        if (array != null) {
            builder.setItems(array, listener);
        } else {
            builder.setItems(getArguments().getInt("ARRAY_RES_ID_KEY"), listener);
        }
        // With a null listener, Cancel just closes the dialog and sends no callback.
        builder.setNegativeButton(R.string.cancel, null);

        return builder.create();
    }

    private void onItemSelected(DialogInterface dialogInterface, int which) {
        dismiss();

        // The check covers a tap that arrives after onDetach has cleared the listener.
        if (this.listener != null) {
            this.listener.onChooserItemClick(getArguments().getInt("DIALOG_ID_KEY"), which);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

}
