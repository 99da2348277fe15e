package com.garrorix.garrorix.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.di.component.ActivityComponent;
import com.garrorix.garrorix.di.component.DaggerActivityComponent;
import com.garrorix.garrorix.di.providers.ScreenModule;
import com.garrorix.garrorix.navigation.Navigator;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the app's screens. Each screen gets its own ActivityComponent, built on the app
 * component with this activity's Navigator, permissions and intent extras; initialize() is where
 * a subclass injects itself, before the activity (and any restored fragment) is created.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent component;

    protected abstract void initialize();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initialize();
        super.onCreate(savedInstanceState);
    }

    /**
     * Built on first use and kept for the activity's life, so the activity and its fragments share
     * one Navigator and the same screen-scoped objects.
     */
    public ActivityComponent getComponent() {
        if (component == null) {
            component = DaggerActivityComponent.builder()
                    .appComponent(((GarrorixApplication) getApplication()).getComponent())
                    .screenModule(new ScreenModule(new Navigator(this), new RxPermissions(this), getIntent().getExtras(), this))
                    .build();
        }
        return component;
    }

    /**
     * Results of screens the Navigator started for a request code come back here; the fragments
     * that asked for them read them in their own onActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
