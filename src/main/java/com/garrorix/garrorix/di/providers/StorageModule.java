/*
 * Builds a fresh AppContextHolder or ContextHolder from the injected Context on each request,
 * since neither method is scoped, and both wrap the same Context binding.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.AppContextHolder;

import dagger.Module;
import dagger.Provides;

@Module
public class StorageModule {

    @Provides
    AppContextHolder provideAppContextHolder(Context context) {
        return new AppContextHolder(context);
    }


    @Provides
    ContextHolder provideContextHolder(Context context) {
        return new ContextHolder(context);
    }
}
