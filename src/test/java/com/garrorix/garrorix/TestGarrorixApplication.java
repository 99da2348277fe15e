package com.garrorix.garrorix;

import com.facebook.internal.FacebookInitProvider;
import com.garrorix.garrorix.testing.TestApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app's own Application as Robolectric starts it for each test (it takes Test + the
 * manifest's application name from the same package). Before the app's onCreate: the replacement
 * API server is up and the app's addresses point at it, state kept per process is new, the library providers a device creates
 * before Application.onCreate are created (Robolectric creates none first: robolectric#8461),
 * and WorkManager runs on the calling thread.
 */
public class TestGarrorixApplication extends GarrorixApplication {

    @Override
    public void onCreate() {
        TestApp.pointAppAtServer();
        TestApp.resetProcessState(this);
        Robolectric.setupContentProvider(FacebookInitProvider.class, getPackageName() + ".FacebookInitProvider");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        super.onCreate();
    }
}
