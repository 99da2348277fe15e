package com.garrorix.garrorix.presentation.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.ui.activity.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the splash screen while SplashViewModel starts the session and loads the catalogue; the
 * view model then opens Home (and a deep-linked screen) and finishes this activity. A start-up
 * error, or a rooted device, is shown in a dialog that closes the app. When the error is the server
 * refusing the stored session (401), OK first signs the user out, so the next start goes on as a
 * new guest.
 */
public class SplashActivity extends BaseActivity implements MessageDialogFragment.MessageDialogListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private SplashViewModel viewModel;

    @Override
    protected void initialize() {
        getComponent().injectSplashActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);
        // Read only when Home is about to open, so setting it after start-up began is in time.
        viewModel.setDeepLinkValue(getIntent().getData());
        viewModel.getErrors().observe(this, this::showError);
        viewModel.getPolicyAccepted().observe(this, this::onPolicyOutdated);
        viewModel.getLoginAllowed().observe(this, rooted -> showMessage(0, getString(R.string.common_device_not_supported)));
    }

    /**
     * A signed-in user reads and accepts the new policy on its own screen; otherwise it is
     * accepted here and Home opens.
     */
    private void onPolicyOutdated(Boolean loggedIn) {
        if (loggedIn) {
            viewModel.showPolicy();
        } else {
            viewModel.acceptPolicy();
            viewModel.loadHome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 31 is the policy screen: accepted goes on to Home, anything else leaves the app.
        if (requestCode == 31) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.loadHome();
            } else {
                finish();
            }
        }
    }

    /** The dialog's id is the error's code (the HTTP status), which OK reads back. */
    private void showError(Throwable throwable) {
        ApiError error = ErrorHandlerAction.toApiError(throwable, this);
        showMessage(error.getCode(), error.getMessage());
    }

    private void showMessage(int id, String message) {
        MessageDialogFragment.newInstance(id, null, message)
                .show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onMessageDialogConfirmed(int id) {
        if (id == 401) {
            signOut();
        }
        finish();
    }

    /**
     * onSignedOut tracks the sign-out with the user's e-mail, which a guest has not: a guest is
     * only cleared. Either way a new guest is stored in the background.
     */
    private void signOut() {
        User user = viewModel.getUserManager().getUserProfile().toBlocking().first();
        if (user != null && user.getEmail() != null) {
            viewModel.onSignedOut();
        } else {
            viewModel.getUserManager().clearUserData();
        }
    }
}
