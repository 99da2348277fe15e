package com.garrorix.garrorix.data.facebook;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrorix.garrorix.ui.activity.BaseActivity;

import javax.inject.Inject;

import rx.Subscription;

/**
 * The screen a Facebook sign-in runs over: it asks the login helper to sign in unless a session
 * already exists, and closes once the sign-in ends either way.
 */
public class FacebookActivity extends BaseActivity {

    @Inject
    public FacebookLoginHelper facebookLoginHelper;

    private Subscription loginSubscription;

    @Override
    protected void initialize() {
        getComponent().injectFacebookActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (facebookLoginHelper.isLoggedIn()) {
            finish();
        } else {
            loginSubscription = facebookLoginHelper.login()
                    .subscribe(token -> finish(), error -> finish(), this::finish);
        }
    }

    @Override
    protected void onDestroy() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
