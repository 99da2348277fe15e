package com.garrorix.garrorix.di.providers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garrorix.garrorix.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

/**
 * Hands per-screen values from the constructor to Dagger. Fields are set once and never
 * reassigned, so every request returns the same RxPermissions, Bundle and Navigator.
 */
@Module
public class ScreenModule {

    private final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private Bundle arguments;
    private Navigator navigator;
    private FragmentActivity activity;


    public ScreenModule(Navigator navigator, com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, Bundle arguments, FragmentActivity activity) {
        this.arguments = arguments;
        this.rxPermissions = rxPermissions;
        this.navigator = navigator;
        this.activity = activity;
    }


    @Provides
    Bundle provideArguments() {
        return arguments;
    }

    @Provides
    Navigator provideNavigator() {
        return navigator;
    }

    @Provides
    app.picker.UriResolver provideUriResolver() {
        return app.picker.UriResolver.with(activity.getSupportFragmentManager());
    }

    @Provides
    com.tbruyelle.rxpermissions2.RxPermissions provideRxPermissions() {
        return rxPermissions;
    }
}
