package com.garrorix.garrorix.data.facebook;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrorix.garrorix.ui.activity.BaseActivity;

import javax.inject.Inject;

/**
 * The screen a Facebook sign-in runs over: it starts the SDK's login screen unless a session
 * already exists, hands the login's result to the login helper, and closes.
 */
public class FacebookActivity extends BaseActivity {

    @Inject
    public FacebookLoginHelper facebookLoginHelper;

    @Override
    protected void initialize() {
        getComponent().injectFacebookActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (facebookLoginHelper.isLoggedIn()) {
            finish();
        } else if (savedInstanceState == null) {
            facebookLoginHelper.startLogin(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookLoginHelper.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
