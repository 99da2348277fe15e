/*
 * Shows a bottom-anchored, full-width dialog whose two variant choices come from a string-array
 * resource, and reports the picked variant to a host listener. newInstance stores the array
 * resource id, and onAttach resolves the listener, preferring a parent fragment over the hosting
 * context. onCreateView hands the fragment and the resolved strings to the data-binding layout,
 * which calls the click methods; each variant click reports and then dismisses.
 */
package com.garrorix.garrorix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.ChooseArrangeVariantBinding;
import com.garrorix.garrorix.base.BaseDialogFragment;

public class ArrangeVariantDialogFragment extends BaseDialogFragment {

    /**
     * Resolved in onAttach and cleared in onDetach, so it is set only while the fragment is
     * attached.
     */
    private ChooserDialogFragment.OnChooserItemClickListener listener;

    public static ArrangeVariantDialogFragment newInstance(@ArrayRes int choiceArray) {
        final ArrangeVariantDialogFragment fragment = new ArrangeVariantDialogFragment();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        args.putInt("VARIANTS_ARRAY_KEY", choiceArray);
        fragment.setArguments(args);

        return fragment;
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
            // Failing at attach time means a host without the listener interface crashes as soon
            // as the dialog attaches, not at the first click.
            throw new IllegalArgumentException(
                    "Caller activity or fragment must implement OnChooserDialogItemClickListener interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        // Bottom gravity with MATCH_PARENT width places the window across the bottom of the
        // screen; the changed attributes take effect only once written back with setAttributes.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final ChooseArrangeVariantBinding binding = ChooseArrangeVariantBinding.inflate(
                inflater, container, false);

        binding.setVariant(this);
        // The arguments must hold VARIANTS_ARRAY_KEY, so the fragment has to be created through
        // newInstance; the id is resolved to strings on every view creation.
        binding.setChoices(getContext().getResources().getStringArray(getArguments().getInt("VARIANTS_ARRAY_KEY")));

        return binding.getRoot();
    }

    @Override
    protected void inject() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public void onFirstVariantClicked() {
        // Both variants report id 0; the second argument carries the variant index, 0 here and 1
        // below.
        listener.onChooserItemClick(0, 0);
        dismiss();
    }

    public void onSecondVariantClicked() {
        listener.onChooserItemClick(0, 1);
        dismiss();
    }

    /**
     * Cancel dismisses without notifying the listener.
     */
    public void onCancelClicked() {
        dismiss();
    }
}
