/*
 * Sets up the app process. The base context is first wrapped by LocaleManager. onCreate then
 * plants a debug log tree when the debug flag is on, and initializes image loading, the Dagger
 * component, Amplitude, Adjust, MoEngage and the local Realm database, in that order. The
 * component built here is kept in a field and handed out through getComponent, which the broadcast
 * receivers use to inject themselves, so it is null until initComponent has run. A private inner
 * lifecycle callback class forwards activity resume and pause events to Adjust.
 */
package com.garrorix.garrorix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.listeners.OnAppBackgroundListener;
import com.garrorix.garrorix.data.db.util.RealmInitializer;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.di.component.AppComponent;
import com.garrorix.garrorix.di.component.DaggerAppComponent;
import com.garrorix.garrorix.di.providers.AppModule;
import com.garrorix.garrorix.util.NetworkHelper;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import okhttp3.OkHttpClient;

/**
 * Garrorix Application
 */

public class GarrorixApplication extends MultiDexApplication implements OnAppBackgroundListener {

    /**
     * Null until initComponent runs inside onCreate; a caller of getComponent before that gets
     * null.
     */
    private AppComponent component;

    public AppComponent getComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied before the superclass stores the context, so resources read
        // through this application use the locale LocaleManager chooses.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Planted before the init calls so that their Timber.d calls reach Logcat when the flag is
        // on; with no tree planted, Timber drops them.
        if (DebugFlags.debugEnabled) {
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        initFresco();
        initComponent();
        initAmplitude();
        initAdjust();
        initMoEngage();
        initRealm();
    }

    private void initFresco() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs on the builder before build(), so whatever it configures ends up in the client
        // Fresco uses for every image download.
        NetworkHelper.enableTls12OnOldVersions(builder);
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory
                .newBuilder(this, builder.build())
                .setDownsampleEnabled(true)
                .build());
    }

    protected void initComponent() {
        this.component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        // Fills the application's own @Inject fields, if it has any, from the component just
        // built.
        this.component.injectGarrorixApplication(this);
    }

    protected void initAmplitude() {
        com.amplitude.api.Amplitude.getInstance().initialize(this, "YOUR_AMPLITUDE_API_KEY").enableForegroundTracking(this);
    }

    protected void initAdjust() {
        try {
            AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setLogLevel(LogLevel.VERBOSE);
            Adjust.onCreate(config);
            // Registered only after Adjust.onCreate returns normally. If the native library fails
            // to link, the error is logged and no resume or pause events are forwarded.
            registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        } catch (UnsatisfiedLinkError e) {
            timber.log.Timber.d(e);
        }
    }

    private void initMoEngage() {
        timber.log.Timber.d("initMoEngage with key: %s", "YOUR_MOENGAGE_APP_ID");
        // Log level is 5 when the debug flag is on and -1 otherwise; notifications use the
        // launcher icon, data goes to the EU region and in-app messages are not shown by default.
        MoEngage moEngage = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
                .setLogLevel(DebugFlags.debugEnabled ? 5 : -1)
                .setNotificationLargeIcon(R.mipmap.ic_launcher)
                .setNotificationSmallIcon(R.mipmap.ic_launcher)
                .redirectDataToRegion(MoEngage.DATA_REGION.REGION_EU)
                .optOutDefaultInAppDisplay()
                .setSenderId(getString(R.string.gcm_defaultSenderId))
                .build();
        MoEngage.initialise(moEngage);

        // Passes this application, which implements OnAppBackgroundListener, to q on the helper
        // for the application context.
        MoEHelper.f(getApplicationContext()).q(this);
    }

    private void initRealm() {
        Realm.init(this);
        // The default configuration must be set after Realm.init and before getDefaultInstance;
        // UI-thread writes are allowed because onCreate runs on the main thread.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .name("garrorix.realm")
                .build()
        );

        // The instance is closed right after RealmInitializer gets it, so this method leaves no
        // Realm open for the life of the process.
        Realm db = Realm.getDefaultInstance();
        RealmInitializer.initialize(db);
        db.close();
    }

    @Override
    public void goingToBackground() {
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other callbacks are left empty.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }


        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
