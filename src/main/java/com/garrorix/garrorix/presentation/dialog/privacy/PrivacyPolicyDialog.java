/*
 * Shows a privacy policy dialog at the bottom of the screen that cannot be cancelled by touches
 * outside it, and reports its outcome through the chooser listener. onCreateView builds a
 * PrivacyPolicyViewModel directly and tells it whether the user is logged in, using the isAuthKey
 * argument. onViewCreated subscribes to the view model's state. Each state change goes to
 * selectItem, which calls the listener found in onAttach and dismisses the dialog. Releasing the
 * back key sets the state to 1, and onStart asks the view model to refresh its message.
 */
package com.garrorix.garrorix.presentation.dialog.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.garrorix.garrorix.base.BaseDialogFragment;
import com.garrorix.garrorix.databinding.PrivacyPolicyDialogBinding;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;

public class PrivacyPolicyDialog extends BaseDialogFragment {


    /**
     * Created in onCreateView rather than injected, so inject() is left empty. Every later
     * lifecycle method depends on it.
     */
    PrivacyPolicyViewModel viewModel;

    PrivacyPolicyDialogBinding binding;

    private ChooserDialogFragment.OnChooserItemClickListener listener;

    private SelectionCallback callback;

    /**
     * The flag travels in the arguments under isAuthKey and is read back in onCreateView.
     */
    public static PrivacyPolicyDialog newInstance(boolean isAuth) {
        PrivacyPolicyDialog fragment = new PrivacyPolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAuthKey", isAuth);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Subscribes after onCreateView has created the view model, so only later state changes reach
     * selectItem.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        callback = new SelectionCallback();
        viewModel.getState().addOnPropertyChangedCallback(callback);
    }

    /**
     * Looks for the listener in the parent fragment first, then in the host context. If neither
     * implements the interface, attaching throws IllegalArgumentException.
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
     * Passes the state value as the second argument with 0 as the first, then closes the dialog.
     */
    public void selectItem(int position) {
        // returns checked index
        listener.onChooserItemClick(0, position);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Dialog dialog = new Dialog(getContext(), R.style.ArrangeVariantTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is made non-cancelable here, and the fragment again in onCreateView. Back
        // presses and outside touches therefore do not close it, so closing goes through
        // selectItem after a state change.
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;


        // releasing the back key reports state 1
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Checking for ACTION_UP reports once per press rather than on both the down and
                // up events. Returning false leaves the key to normal dialog handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    viewModel.getState().set(1);
                }
                return false;
            }
        });

        // The width wraps the content, and the window uses bg_privacy_dialog as its background.
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(R.drawable.bg_privacy_dialog);


        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = PrivacyPolicyDialogBinding.inflate(inflater, container, false);

        // Built from the context each time the view is created, so each view gets a new view
        // model.
        viewModel = new PrivacyPolicyViewModel(getContext());

        setCancelable(false);


        // getArguments is used without a null check, so this dialog must come from newInstance.
        viewModel.setLoggedIn(getArguments().getBoolean("isAuthKey", false));


        binding.setViewModel(viewModel);

        View rootView = binding.getRoot();


        return rootView;
    }

    @Override
    protected void inject() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the message is refreshed whenever the dialog becomes visible
        // again.
        viewModel.updateMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onResume();
        // Removes the subscription made in onViewCreated, so state changes no longer reach a
        // dialog whose view is gone.
        viewModel.getState().removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the dialog keeps no reference to its parent or activity after detaching.
        listener = null;
    }


    private class SelectionCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int state) {
            // The state value itself is forwarded as the position. For example, the back-key state
            // 1 reaches the listener as onChooserItemClick(0, 1).
            selectItem(viewModel.getState().get());
        }
    }


}
