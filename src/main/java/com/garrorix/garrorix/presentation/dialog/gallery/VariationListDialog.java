/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists variations, and reports
 * the one the user picks to a listener. newInstance packs the category type, the preselected id
 * and the list into the fragment arguments. onCreateView reads them, fills the injected
 * DataListViewModel's list and title, and installs a HeaderFooterAdapter whose rows are
 * VariationItemViewModel. onViewCreated subscribes to the view model's selected index, so a row's
 * select call reaches selectVariation, which calls the listener found in onAttach and dismisses.
 * onDestroyView removes the subscription, and onDetach clears the listener.
 */
package com.garrorix.garrorix.presentation.dialog.gallery;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.databinding.FragmentChooseVariationBinding;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.util.VariationGroupUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * A popup listing the variations of a category to choose from.
 */
public class VariationListDialog extends BaseDialogFragment {

    /**
     * Filled by injectVariationListDialog in inject(). It is shared with every row, and each row
     * writes its selected item id into it.
     */
    @Inject
    DataListViewModel viewModel;

    private SelectionCallback callback;

    private List<Data> variations;

    private int categoryUiType;

    private ChooserDialogFragment.OnChooserItemClickListener listener;

    /**
     * -1 means nothing is preselected. onCreateView overwrites it from the arguments.
     */
    private int checkedVariationId = -1;

    /**
     * The data goes into the arguments bundle so it survives fragment re-creation. The three keys
     * must match the ones onCreateView reads.
     */
    public static VariationListDialog newInstance(int categoryUiType,
                                                  ArrayList<Data> variations,
                                                  int checkedVariationId) {
        VariationListDialog fragment = new VariationListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_UI_TYPE", categoryUiType);
        bundle.putInt("CHECKED_VARIATION_ID", checkedVariationId);
        bundle.putParcelableArrayList("VARIATIONS_KEY", variations);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The subscription starts after onCreateView has filled the view model, so only later changes,
     * such as a row's select, reach the callback.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        callback = new SelectionCallback();
        viewModel.getSelectedIndex()
                .addOnPropertyChangedCallback(callback);
    }

    /**
     * A parent fragment is preferred over the host context as the listener. If neither implements
     * OnChooserItemClickListener, attaching throws IllegalArgumentException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof ChooserDialogFragment.OnChooserItemClickListener) {
            this.listener = (ChooserDialogFragment.OnChooserItemClickListener) parent;
        } else if (context instanceof ChooserDialogFragment.OnChooserItemClickListener) {
            this.listener = (ChooserDialogFragment.OnChooserItemClickListener) context;
        } else {
            throw new IllegalArgumentException(
                    "Caller activity or fragment must implement OnChooserDialogItemClickListener " +
                            "interface");
        }
    }

    /**
     * The value is passed as the second argument with 0 as the first. It is whatever the selected
     * index holds, which rows set to an item id.
     */
    public void selectVariation(int position) {
        // returns checked index
        listener.onChooserItemClick(0, position);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // The window is made full width and pinned to the bottom, with bg_white_rect_15dp as its
        // background. A touch outside the dialog cancels it.
        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(R.drawable.bg_white_rect_15dp);


        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        FragmentChooseVariationBinding binding =
                FragmentChooseVariationBinding.inflate(inflater, container, false);

        binding.setVariationGroup(viewModel);
        binding.setVariationItem(this);

        // This is read before the adapter is built, because the template row needs the preselected
        // id.
        checkedVariationId = getArguments() != null ?
                getArguments().getInt("CHECKED_VARIATION_ID", -1) : -1;


        binding.variationList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The template row carries the row layout, the shared view model and the preselected id.
        HeaderFooterAdapter<Void, Data, Void> adapter = new HeaderFooterAdapter<>(null,
                new VariationItemViewModel(R.layout.layout_variation_list_item,
                        viewModel, checkedVariationId));

        binding.variationList.setAdapter(adapter);

        // Falls back to 3 when there are no arguments. The value picks the title string resource
        // through VariationGroupUtils.
        categoryUiType = getArguments() != null ?
                getArguments().getInt("CATEGORY_UI_TYPE", 3) : 3;

        String title = getString(VariationGroupUtils.getVariationTitleRes(categoryUiType));

        // The localized title is shown through the view model's query field.
        viewModel.getQuery().set(title);


        // Without arguments the list is empty.
        variations = getArguments() != null ?
                getArguments().getParcelableArrayList("VARIATIONS_KEY") : new ArrayList<>();

        // Clearing first means the list holds exactly these variations, even if the view model
        // already held items.
        viewModel.getDataList().clear();
        viewModel.getDataList().addAll(variations);

        View rootView = binding.getRoot();

        return rootView;
    }

    @Override
    protected void inject() {
        getComponent().injectVariationListDialog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the callback added in onViewCreated, so later index changes no longer reach a
        // dialog whose view is gone.
        viewModel.getSelectedIndex().removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the dialog keeps no reference to its parent or activity after detaching.
        listener = null;
    }


    /**
     * Called on every change of the selected index.
     */
    private class SelectionCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int state) {
            // Forwards the new index to the listener and closes the dialog.
            selectVariation(viewModel.getSelectedIndex().get());
            dismiss();
        }
    }


}
