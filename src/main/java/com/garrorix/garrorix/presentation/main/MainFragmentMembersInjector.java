/*
 * Dagger members injector that fills MainFragment's three injected fields from their providers.
 * injectMembers takes one value from each provider per call and assigns it. The static methods let
 * a single field be set directly. The fields are protected, so this class must stay in
 * MainFragment's package.
 */
package com.garrorix.garrorix.presentation.main;

import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.AppContextHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
    private final Provider<ContextHolder> contextHolderProvider;
    private final Provider<AppContextHolder> appContextHolderProvider;
    private final Provider<MainViewModel> viewModelProvider;

    public MainFragmentMembersInjector(Provider<ContextHolder> contextHolderProvider,
                                       Provider<AppContextHolder> appContextHolderProvider,
                                       Provider<MainViewModel> viewModelProvider) {
        this.contextHolderProvider = contextHolderProvider;
        this.appContextHolderProvider = appContextHolderProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Each provider's get runs on every injection; whether that returns a new object or a shared
     * one depends on the provider.
     */
    @Override
    public void injectMembers(MainFragment instance) {
        injectContextHolder(instance, contextHolderProvider.get());
        injectAppContextHolder(instance, appContextHolderProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectContextHolder(MainFragment instance, ContextHolder contextHolder) {
        instance.contextHolder = contextHolder;
    }

    public static void injectAppContextHolder(MainFragment instance, AppContextHolder appContextHolder) {
        instance.appContextHolder = appContextHolder;
    }

    public static void injectViewModel(MainFragment instance, MainViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
