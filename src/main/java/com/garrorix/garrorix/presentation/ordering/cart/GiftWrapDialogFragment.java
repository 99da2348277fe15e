/*
 * Bottom-anchored dialog that cannot be cancelled and edits an item's gift wrap. newInstance packs
 * the item name, designs, notes and design id into the arguments, and onViewCreated loads them
 * into a fresh GiftWrapViewModel and a horizontal design list. Changes leave through property
 * callbacks: designsChanged reports the wrap flag, notes and design id to the GiftWrapCallback,
 * and selectionChanged asks it to clear. Without a callback, either signal simply dismisses the
 * dialog. A new designId redraws the whole list so the rows re-bind against it.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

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
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.databinding.GiftNotesDialogBinding;
import com.garrorix.garrorix.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftWrapDialogFragment extends BaseDialogFragment {

    private GiftWrapCallback callback;
    private GiftWrapViewModel viewModel;
    private GiftNotesDialogBinding binding;

    public static GiftWrapDialogFragment newInstance(@NonNull String itemName,
                                                     @NonNull Boolean isGiftWrap,
                                                     @NonNull List<GiftWrapDesign> designs,
                                                     String giftNotes,
                                                     int designId) {
        GiftWrapDialogFragment fragment = new GiftWrapDialogFragment();
        Bundle args = new Bundle();
        args.putString("ITEM_NAME", itemName);
        args.putBoolean("IS_GIFT_WRAP", isGiftWrap);
        // Bundle stores parcelable lists only as ArrayList, so the designs are copied into one and
        // GiftWrapDesign must be Parcelable.
        args.putParcelableArrayList("DESIGNS", new ArrayList<>(designs));
        args.putString("GIFT_NOTES", giftNotes);
        args.putInt("DESIGN_ID", designId);
        fragment.setArguments(args);
        return fragment;
    }

    private List<GiftWrapDesign> getDesigns() {
        return getArguments().getParcelableArrayList("DESIGNS");
    }

    private int getIntArgument(String key) {
        // A missing key reads as 0, which populate treats as "use the first design".
        return getArguments().getInt(key, 0);
    }

    private String getStringArgument(String key) {
        // A missing key, or one stored with a null value, reads as "". Example: newInstance with
        // null giftNotes gives populate empty notes.
        return getArguments().getString(key, "");
    }

    @BindingAdapter("app:designData")
    public static void setDesignData(RecyclerView recyclerView, List<GiftWrapDesign> designs) {
        // Skips the update while no adapter is attached yet, so an early binding pass does not
        // fail.
        if (recyclerView.getAdapter() != null) {
            ((HeaderFooterAdapter) recyclerView.getAdapter()).setItems(designs);
        }
    }

    /**
     * Returns this so a caller can chain it after newInstance. As a plain field, callback is not
     * restored when the fragment is recreated, and the callbacks then fall back to dismiss.
     */
    public GiftWrapDialogFragment setCallback(GiftWrapCallback callback) {
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.GiftWrapDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps leave the dialog open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // anchor the dialog to the bottom, full width
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = GiftNotesDialogBinding.inflate(inflater, container, false);
        // A new view model is created for each view. Its state comes only from the arguments,
        // loaded in onViewCreated.
        viewModel = new GiftWrapViewModel();
        viewModel.designsChanged.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Without a receiver the change cannot be delivered, so the dialog closes instead.
                if (callback != null) {
                    callback.onGiftWrapChanged(viewModel.isGiftWrap.get(),
                            viewModel.giftNotes.get(),
                            viewModel.designId.get());
                } else {
                    dismiss();
                }
            }
        });
        viewModel.selectionChanged.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (callback != null) {
                    callback.onClearRequested();
                } else {
                    dismiss();
                }
            }
        });
        viewModel.designId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change of the design id redraws every row.
                if (binding.list.getAdapter() != null) {
                    binding.list.getAdapter().notifyDataSetChanged();
                }
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after the listeners above are attached, so setting designId here fires the redraw
        // callback. The adapter is not yet set at that point, and the null check skips the redraw.
        viewModel.populate(getStringArgument("ITEM_NAME"),
                getDesigns(),
                getStringArgument("GIFT_NOTES"),
                getIntArgument("DESIGN_ID"));
        // One descriptor serves every design row and shares this dialog's view model.
        HeaderFooterAdapter.ItemDescriptor<GiftWrapDesign> design =
                new GiftWrapDesignItem(R.layout.item_gift_wrap_design, getContext(), viewModel);
        binding.list.setAdapter(new HeaderFooterAdapter<>(null, design));
    }

    @Override
    protected void inject() {
        getHostActivity().getComponent().injectGiftWrapDialogFragment(this);
    }

    /**
     * Receives the edited values, or a request to clear the gift wrap.
     */
    interface GiftWrapCallback {
        void onGiftWrapChanged(boolean isGiftWrap, String giftNote, int designId);
        void onClearRequested();
    }

}
