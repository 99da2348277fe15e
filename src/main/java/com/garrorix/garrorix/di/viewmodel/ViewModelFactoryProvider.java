/*
 * Supplies a MapViewModelFactory built from a map of ViewModel classes to their providers. create
 * and the constructor wrap a map provider, and get passes the current map to newInstance.
 */
package com.garrorix.garrorix.di.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider<MapViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new ViewModelFactoryProvider(mapProvider);
    }

    public static MapViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        return new MapViewModelFactory(viewModelMap);
    }

    @Override
    public MapViewModelFactory get() {
        // Reads the map provider on every call, so each get returns a new factory.
        return newInstance(mapProvider.get());
    }
}
