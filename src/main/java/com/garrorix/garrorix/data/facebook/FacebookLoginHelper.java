package com.garrorix.garrorix.data.facebook;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import rx.Observable;

/**
 * The Facebook session of the Facebook SDK: its current access token. Facebook's own sign-in
 * screen (the SDK's login part) is a sign-in service that this build doesn't hold, so without a
 * current token login ends as a cancelled sign-in does, with nothing emitted.
 */
public class FacebookLoginHelper {
    private final Context context;

    public FacebookLoginHelper(Context context) {
        this.context = context;
    }

    public boolean isLoggedIn() {
        return FacebookSdk.isInitialized() && AccessToken.isCurrentAccessTokenActive();
    }

    /**
     * Emits the current access token.
     */
    public Observable<AccessToken> login() {
        return isLoggedIn() ? Observable.just(AccessToken.getCurrentAccessToken()) : Observable.empty();
    }

    public void logOut2() {
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
        }
    }
}
