package com.garrorix.garrorix.data.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import timber.log.Timber;

/**
 * The Facebook session of the Facebook SDK. Without a current access token, login opens
 * FacebookActivity, over which the SDK's login (LoginManager) runs, and emits the token that it
 * returns; a cancelled or failed login emits nothing.
 */
public class FacebookLoginHelper {
    /** The account's e-mail for the sign-in, the user's photos for the photo picker (me/photos). */
    private static final List<String> PERMISSIONS = Arrays.asList("email", "user_photos");

    private final Context context;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookLoginHelper(Context context) {
        this.context = context;
    }

    public boolean isLoggedIn() {
        return FacebookSdk.isInitialized() && AccessToken.isCurrentAccessTokenActive();
    }

    /**
     * Emits the current access token, or the one that the SDK's login returns.
     */
    public Observable<AccessToken> login() {
        if (isLoggedIn()) {
            return Observable.just(AccessToken.getCurrentAccessToken());
        }
        return Observable.unsafeCreate(subscriber -> {
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    subscriber.onNext(result.getAccessToken());
                    subscriber.onCompleted();
                }

                @Override
                public void onCancel() {
                    subscriber.onCompleted();
                }

                @Override
                public void onError(FacebookException error) {
                    Timber.w(error, "Facebook login failed");
                    subscriber.onCompleted();
                }
            });
            context.startActivity(new Intent(context, FacebookActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }

    /** Starts the SDK's login screen over the activity, which hands its result to onActivityResult. */
    void startLogin(Activity activity) {
        LoginManager.getInstance().logIn(activity, PERMISSIONS);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void logOut() {
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
        }
    }
}
