/*
 * Shows a bottom sheet-style dialog with two horizontal preview lists, filled from theme and
 * layout lists that newInstance trims and stores in arguments under "THEMES" and "LAYOUTS". A
 * ThemeListViewModel receives both lists and calls back through onMore, which dismisses the
 * dialog. A swipe on the window also dismisses it. Each dismissal is reported to a
 * DialogDismissListener taken from the parent fragment or host context at attach time.
 */
package com.garrorix.garrorix.theme.list;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.databinding.DialogFragmentDesignBinding;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.gesture.SwipeDismissListener;
import com.garrorix.garrorix.themes.ThemeListAdapter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class ThemePickerDialog extends BaseDialogFragment implements
        ThemeListViewModel.Listener {

    private DialogDismissListener dismissListener;

    public static ThemePickerDialog newInstance(List<ThemeDto> themes, List<ThemeDto> layouts) {
        ArrayList<ThemeDto> shownThemes = limitThemes(themes);
        ArrayList<ThemeDto> shownLayouts = limitThemes(layouts);
        ThemePickerDialog themePickerDialog = new ThemePickerDialog();
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, which is why limitThemes returns one rather
        // than a List.
        bundle.putParcelableArrayList("THEMES", shownThemes);
        bundle.putParcelableArrayList("LAYOUTS", shownLayouts);
        themePickerDialog.setArguments(bundle);
        return themePickerDialog;
    }

    // Lists longer than four entries are cut down to their first three
    private static ArrayList<ThemeDto> limitThemes(
            List<ThemeDto> list) {
        // A null input yields an empty list, so neither bundle entry is ever null. A list of
        // exactly 4 is kept whole, while a list of 5 keeps indices 0 to 2.
        ArrayList<ThemeDto> arrayList = new ArrayList<>();
        if (list != null && list.size() > 4) {
            arrayList.addAll(list.subList(0, 3));
        } else if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    @Override
    public void onMore() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The parent fragment is checked before the context, so a listening fragment wins over a
        // listening activity. If neither listens, only a debug line is logged and dismissals
        // notify nobody.
        if (parentFragment instanceof DialogDismissListener) {
            this.dismissListener = (DialogDismissListener) parentFragment;
        } else if (context instanceof DialogDismissListener) {
            this.dismissListener = (DialogDismissListener) context;
        } else {
            Timber.d("Caller activity or fragment must implement OnDialogDismissListener interface");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        DialogFragmentDesignBinding binding = DialogFragmentDesignBinding.inflate(layoutInflater, viewGroup, false);
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.primaryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.secondaryList.setAdapter(new ThemeListAdapter(new ThemePreviewViewModel()));
        binding.primaryList.setAdapter(new ThemeListAdapter(new ThemePreviewViewModel()));
        ThemeListViewModel themeListViewModel = new ThemeListViewModel(this);
        // Arguments are set by newInstance; an instance made any other way gives the view model no
        // themes.
        if (getArguments() != null) {
            themeListViewModel.setThemes(getArguments().getParcelableArrayList("THEMES"),
                    getArguments().getParcelableArrayList("LAYOUTS"));
        }
        binding.setViewModel(themeListViewModel);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so that a dismissal arriving after detach cannot call the old host.
        this.dismissListener = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // Runs for each way the dialog closes, including onMore, the swipe listener and a touch
        // outside.
        super.onDismiss(dialogInterface);
        DialogDismissListener dialogDismissListener = this.dismissListener;
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismissed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new swipe listener is installed on each resume and replaces the previous one on the
        // decor view.
        Window window = getDialog().getWindow();
        window.getDecorView().setOnTouchListener(new SwipeDismissListener(window.getDecorView(), null, new SwipeDismissListener.SwipeCallback() {
            @Override
            public void onDismiss(View view, Object obj) {
                ThemePickerDialog.this.dismiss();
            }

            @Override
            public boolean canDismiss(Object obj) {
                // Any swipe the listener recognises is allowed to close the dialog.
                return true;
            }
        }));
    }

    /**
     * Implemented by the parent fragment or host activity that wants to know when the picker
     * closes.
     */
    public interface DialogDismissListener {
        void onDismissed();
    }

    @Override
    protected void inject() {

    }
}
