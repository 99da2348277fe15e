package com.garrorix.garrorix.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.KeyboardUtils;
import com.garrorix.garrorix.util.PasswordMaskWatcher;
import com.garrorix.garrorix.databinding.FragmentSignInBinding;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyDialog;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class SignInFragment extends BaseFragment implements
        MessageDialogFragment.MessageDialogListener, ChooserDialogFragment.OnChooserItemClickListener {

    private FragmentSignInBinding binding;

    @Inject
    SignInViewModel viewModel;

    /**
     * The three inputs are handled independently, so one rebind can show an error, show the
     * no-connection dialog and update loading together. Empty messages and null flags are skipped.
     */
    @BindingAdapter({"app:noConnectionMessage", "app:errorMessage", "app:inProgress", "app:messageContext"})
    public static void bindState(View view, Boolean noConnectionMessage, String message, Boolean inProgress, SignInFragment messageHolder) {
        if (!TextUtils.isEmpty(message)) {
            messageHolder.showError(message);
        }
        if (noConnectionMessage != null && noConnectionMessage) {
            messageHolder.showNoConnectionDialog();
        }

        if (inProgress != null) {
            messageHolder.showProgress(inProgress);
        }
    }

    private PasswordMaskWatcher textWatcher;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSignInBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.setViewModel(viewModel);
        binding.setSignInViewModel(this);
        this.binding.passwordField.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // A new Navigator is built from the current activity on every view creation. It replaces
        // one left over from an earlier view.
        viewModel.setNavigator(new Navigator(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is disposed with each view, not with the fragment. The mask watcher added
        // in onViewCreated is removed with it.
        this.viewModel.dispose();
        this.binding.removeOnRebindCallback(bindingCallback);
        binding.passwordField.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // getView() can be null here, so the check keeps hideKeyboard from receiving null.
        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        KeyboardUtils.hideKeyboardFrom(getContext());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).enableHomeAsUp(2131231113);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.sign_up_sign_in);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        // ORs in the underline flag so the existing paint flags are kept.
        binding.forgotPasswordText.setPaintFlags(binding.forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Bound to the view lifecycle owner, so the observer ends with the view and is not stacked
        // when the view is recreated.
        viewModel.policyRequired.observe(getViewLifecycleOwner(), this::onPolicyRequired);
        // Runs on every view creation, so returning to this screen goes through clearFields again.
        viewModel.clearFields();

        // Kept in a field so onDestroyView can remove this same watcher instance.
        textWatcher = new PasswordMaskWatcher(binding.passwordField);
        binding.passwordField.addTextChangedListener(textWatcher);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectSignInFragment(this);
    }

    @Override

    public void onMessageDialogConfirmed(int dialogId) {

    }

    private void showError(String message) {
        MessageDialogFragment.newInstance(0, getString(R.string.common_error), message)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Clearing the message to null stops the next rebind from showing the same error again,
        // because the adapter skips empty values.
        viewModel.errorMessage.set(null);
    }

    private void showNoConnectionDialog() {
        MessageDialogFragment.newInstance(0, null, getString(R.string.alert_noInternetConnection))
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Reset to null for the same reason; a true flag left in place would reopen the dialog on
        // the next rebind.
        viewModel.noConnection.set(null);
    }


    private void showPolicyDialog(boolean show) {
        PrivacyPolicyDialog.newInstance(show)
                .show(getChildFragmentManager(), PrivacyPolicyDialog.class.getSimpleName());
    }

    /**
     * Only the Go action submits, but true is returned for every action. The IME's default
     * handling therefore never runs for this field.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            submit();
        }
        return true;
    }

    /**
     * The observed value is ignored; any change shows the chooser with false.
     */
    private void onPolicyRequired(Boolean aBoolean) {
        showPolicyDialog(false);
    }

    public void submit() {
        // The keyboard is hidden before sign-in starts. getView() is null once the view is gone.
        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
        viewModel.onSignInClick();
    }

    @Override
    public void onChooserItemClick(int dialogId, int position) {
        // Positions map to chooser rows: 0 accepts the privacy policy, 1 clears the session, and 2
        // accepts the updated policy and then loads layouts. Any other position does nothing, so
        // the row order must match these cases.
        switch (position) {
            case 0:
                viewModel.acceptPrivacyPolicy();
                break;
            case 1:
                viewModel.clearSession();
                break;
            case 2:
                viewModel.acceptUpdatedPolicy();
                viewModel.loadLayoutsAndProceed();
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 31 is handled. RESULT_OK goes on to load layouts, and any other result
        // clears the session.
        if (requestCode == 31) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.loadLayoutsAndProceed();
            } else {
                viewModel.clearSession();
            }
        }
    }
}
