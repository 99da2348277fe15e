/*
 * Shows a message as a centred, full-width dialog that dismisses itself after a fixed delay, in
 * the manner of a toast. The message is read from the arguments in onCreate and placed in the
 * layout's text view in onViewCreated, which also schedules the dismissal on the view. Touching
 * outside closes it sooner.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.ToastGreyBinding;
import com.garrorix.garrorix.base.BaseDialogFragment;

public class ToastDialogFragment extends BaseDialogFragment {

    private String message;

    public static ToastDialogFragment newInstance(String message) {
        ToastDialogFragment fragment = new ToastDialogFragment();
        Bundle b = new Bundle();
        b.putString("MESSAGE_KEY", message);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate, which runs before onViewCreated, where the text is set.
        message = getArguments().getString("MESSAGE_KEY");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.InfoDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ToastGreyBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout is looked up by view id rather than through the binding, so it must contain a
        // TextView with id text.
        TextView text = view.findViewById(R.id.text);
        text.setText(message);
        // Closes after 1500 ms; dismissAllowingStateLoss lets the dismissal go ahead even if the
        // host has saved its state in the meantime.
        view.postDelayed(this::dismissAllowingStateLoss, 1500);
    }

    @Override
    protected void inject() {
        //no injection
    }
}
