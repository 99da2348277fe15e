/*
 * Shows two strings from the arguments in a full-width bottom dialog that closes on an outside
 * touch or a swipe. The strings are bound in onCreateView, with an empty string for a missing key.
 * On each resume a new swipe listener is installed on the window's decor view, replacing any
 * earlier one, and it dismisses the dialog whenever a swipe completes.
 */
package com.garrorix.garrorix.dialog;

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
import com.garrorix.garrorix.databinding.FragmentItemInfoBinding;
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.gesture.SwipeDismissListener;

public class TitleDescriptionDialogFragment extends BaseDialogFragment {

    public static TitleDescriptionDialogFragment newInstance(String title, String description) {
        TitleDescriptionDialogFragment fragment = new TitleDescriptionDialogFragment();
        Bundle b = new Bundle();
        b.putString("TITLE_KEY", title);
        b.putString("DESCRIPTION_KEY", description);
        fragment.setArguments(b);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentItemInfoBinding binding = FragmentItemInfoBinding.inflate(inflater, container, false);
        // The TITLE_KEY argument goes to the subtitle variable and DESCRIPTION_KEY to the title
        // variable.
        binding.setSubtitle(getArguments().getString("TITLE_KEY", ""));
        binding.setTitle(getArguments().getString("DESCRIPTION_KEY", ""));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached here rather than in onCreateDialog, once the dialog's window
        // and decor view exist.
        Window w = getDialog().getWindow();
        w.getDecorView().setOnTouchListener(new SwipeDismissListener(w.getDecorView(), null, new SwipeDismissListener.SwipeCallback() {
            @Override
            public void onDismiss(View view, Object token) {
                TitleDescriptionDialogFragment.this.dismiss();
            }

            @Override
            public boolean canDismiss(Object token) {
                return true;
            }
        }));
    }

    @Override
    protected void inject() {
    }
}
