package com.garrorix.garrorix.presentation.main;

import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.AppContextHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of MainFragment. Each injectMembers call pulls a fresh get() from
 * every provider, so whether instances are shared depends on the provider scopes.
 */
public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
    private final Provider<ContextHolder> resourceProvider;
    private final Provider<AppContextHolder> analyticsProvider;
    private final Provider<MainViewModel> viewModelProvider;

    public MainFragmentMembersInjector(Provider<ContextHolder> resourceProvider,
                                       Provider<AppContextHolder> analyticsProvider,
                                       Provider<MainViewModel> viewModelProvider) {
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(MainFragment instance) {
        injectResourceProvider(instance, resourceProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * These static setters assign a single field without going through a provider.
     */
    public static void injectResourceProvider(MainFragment instance, ContextHolder resourceProvider) {
        instance.contextHolder = resourceProvider;
    }

    public static void injectAnalytics(MainFragment instance, AppContextHolder analytics) {
        instance.appContextHolder = analytics;
    }

    public static void injectViewModel(MainFragment instance, MainViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
