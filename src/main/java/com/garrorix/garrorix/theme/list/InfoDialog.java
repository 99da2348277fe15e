/*
 * Shows a close-only info dialog with no title and a transparent background. It spans the full
 * width, sits at the bottom of the screen and is lifted by yOffsetDp, which is converted to
 * pixels. Tapping outside it or pressing the bound close control dismisses it.
 */
package com.garrorix.garrorix.theme.list;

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
import androidx.fragment.app.FragmentActivity;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.databinding.TextDesignDialogBinding;

import java.util.Objects;

public class InfoDialog extends BaseDialogFragment {
    /**
     * The offset is in dp; it is converted to pixels only in onCreateDialog.
     */
    private int yOffsetDp = 170;

    public static InfoDialog newInstance() {
        InfoDialog textDesignDialog = new InfoDialog();
        // An empty Bundle makes sure getArguments returns non-null even though no values are
        // passed.
        textDesignDialog.setArguments(new Bundle());
        return textDesignDialog;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getContext(), R.style.InfoDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        int offsetDp = this.yOffsetDp;
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is not attached, because the dp conversion
        // needs an activity context.
        Objects.requireNonNull(activity);
        // With gravity BOTTOM, y moves the window up from the bottom edge by the 170 dp offset.
        attributes.y = LocaleUtils.dpToPx(offsetDp, (Context) activity);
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
        TextDesignDialogBinding binding = TextDesignDialogBinding.inflate(layoutInflater, viewGroup, false);
        // The binding's click listener is the only way out besides touching outside the dialog.
        binding.setClickListener(view -> onCloseClicked(view));
        return binding.getRoot();
    }

    @Override
    protected void inject() {

    }
}
