package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.ContextHolder2;

import dagger.Module;
import dagger.Provides;

/**
 * Each method constructs a new holder per call; no scope annotation is present here.
 */
@Module
public class StorageModule {

    @Provides
    ContextHolder2 provideSettingsStore(Context context) {
        return new ContextHolder2(context);
    }


    @Provides
    ContextHolder provideUserStore(Context context) {
        return new ContextHolder(context);
    }
}
