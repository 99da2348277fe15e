package com.garrorix.garrorix.presentation.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.ui.activity.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the splash screen while SplashViewModel starts the session and loads the catalogue; the
 * view model then opens Home (and a deep-linked screen) and finishes this activity. A start-up
 * error, or a rooted device, is shown in a dialog that closes the app.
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
        viewModel.getLoginAllowed().observe(this, rooted -> showMessage(getString(R.string.common_device_not_supported)));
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

    private void showError(Throwable throwable) {
        showMessage(ErrorHandlerAction.toApiError(throwable, this).getMessage());
    }

    private void showMessage(String message) {
        MessageDialogFragment.newInstance(0, null, message)
                .show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onMessageDialogConfirmed(int id) {
        finish();
    }
}
