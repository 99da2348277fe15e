/*
 * Shows a bottom-anchored dialog that the user cannot cancel by back press or outside touch, and
 * closes it only when the injected view model reports a choice. The data-bound layout drives the
 * view model; a property callback on its visibility observable fires on each change. A value other
 * than -1 is forwarded to the host listener and the dialog dismisses. The callback is added in
 * onViewCreated and removed in onDestroyView, and the view model is reset in onStart, so each
 * showing begins from the model's reset state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.GeneralDialogBinding;
import com.garrorix.garrorix.base.BaseDialogFragment;

import javax.inject.Inject;

public class NoConnectionDialogFragment extends BaseDialogFragment {

    /**
     * Resolved in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    private ChooserDialogFragment.OnChooserItemClickListener listener;

    private GeneralDialogBinding binding;

    @Inject
    public NoConnectionViewModel viewModel;

    /**
     * A single instance is kept so the same object can be removed from the observable in
     * onDestroyView.
     */
    private SelectionCallback selectionCallback = new SelectionCallback();

    public static NoConnectionDialogFragment newInstance() {
        NoConnectionDialogFragment fragment = new NoConnectionDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the host context, so a nested dialog reports to
        // its fragment even when the activity also implements the interface; with neither,
        // attaching fails fast.
        Fragment parent = getParentFragment();
        if (parent instanceof ChooserDialogFragment.OnChooserItemClickListener) {
            listener = (ChooserDialogFragment.OnChooserItemClickListener) parent;
        } else if (context instanceof ChooserDialogFragment.OnChooserItemClickListener) {
            listener = (ChooserDialogFragment.OnChooserItemClickListener) context;
        } else {
            throw new IllegalArgumentException("Caller activity or fragment must implement OnChooserDialogItemClickListener interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both cancel paths are off, so the only ways out are a selection or a programmatic
        // dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Only the width is changed; the window keeps its default height while sitting at the
        // bottom of the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.bg_privacy_dialog);

        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GeneralDialogBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the model and detaches the callback before the view goes away, so a late change
        // can't call dismiss on a torn-down view; clearing the binding's model drops its reference
        // to the view model.
        viewModel.stop();
        viewModel.getVisibility().removeOnPropertyChangedCallback(selectionCallback);
        binding.setModel(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        viewModel.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered only after the view exists, pairing with the removal in onDestroyView.
        viewModel.getVisibility().addOnPropertyChangedCallback(selectionCallback);
    }

    @Override
    protected void inject() {
        getComponent().injectChooserDialogFragment(this);
    }

    /**
     * Reports the index with a fixed first argument of 0, then closes; e.g. a visibility value of
     * 2 yields onChooserItemClick(0, 2).
     */
    public void onItemSelected(int i) {
        listener.onChooserItemClick(0, i);
        dismiss();
    }

    private class SelectionCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // -1 means nothing has been selected yet
            if (viewModel.getVisibility().get() != -1) {
                onItemSelected(viewModel.getVisibility().get());
            }
        }
    }
}
