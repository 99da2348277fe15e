/*
 * Binds the constructor's GarrorixApplication as both itself and Context, and builds
 * SharedPreferences from that Context, so every binding here rests on one application object.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.garrorix.GarrorixApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final GarrorixApplication application;


    public AppModule(GarrorixApplication application) {
        this.application = application;
    }


    @Provides
    GarrorixApplication provideApplication() {
        return application;
    }


    @Provides
    Context provideContext() {
        return application;
    }


    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and a fixed name means every
        // request opens the same file.
        return context.getSharedPreferences("APPLICATION_SHARED_PREFS", Context.MODE_PRIVATE);
    }
}
