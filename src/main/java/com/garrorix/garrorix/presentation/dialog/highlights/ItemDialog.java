/*
 * Shows one Item's metadata in a centered, full-width dialog with a transparent window background.
 * newInstance stores the Item in the arguments under ITEM_KEY. onCreateView inflates the binding
 * and hands it the injected ItemDetailViewModel, then gives that view model the item and this
 * dialog as its listener. onStart then calls start on the view model. When the listener's onAction
 * is called, the dialog closes.
 */
package com.garrorix.garrorix.presentation.dialog.highlights;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.databinding.FragmentItemHighlightsBinding;

import javax.inject.Inject;

/**
 * <p>
 * A fragment representing the popup to show item metadata.
 */
public class ItemDialog extends BaseDialogFragment
        implements ItemDetailViewModel.ItemDetailListener {

    /**
     * Shared by newInstance and onCreateView, so the item is written and read under the same key.
     */
    public static final String ITEM_KEY = "ITEM_KEY";

    @Inject
    ItemDetailViewModel viewModel;

    FragmentItemHighlightsBinding binding;

    Item item;


    public static ItemDialog newInstance(Item item) {
        ItemDialog fragment = new ItemDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ITEM_KEY, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Closing is the only response to the view model's action callback.
     */
    @Override
    public void onAction() {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Touches outside close the dialog. The transparent window background leaves all visible
        // framing to the layout.
        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);

        // custom dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        // Set background transparent
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);


        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentItemHighlightsBinding.inflate(inflater, container, false);
        binding.setItem(viewModel);

        Bundle arguments = getArguments();

        // getArguments is used without a null check, so this dialog must be created through
        // newInstance.
        item = arguments.getParcelable(ITEM_KEY);
        // The item and listener are set here, before onStart calls viewModel.start(), so start
        // already has both.
        viewModel.setItem(item);
        viewModel.setListener(this);

        View rootView = binding.getRoot();

        return rootView;
    }

    @Override
    protected void inject() {
        getComponent().injectItemDialog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so start is called again each time the dialog becomes visible.
        viewModel.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
