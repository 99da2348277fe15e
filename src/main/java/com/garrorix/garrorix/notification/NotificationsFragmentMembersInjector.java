/*
 * Dagger members injector that fills the fragment's view model field from a provider.
 */
package com.garrorix.garrorix.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
    private final Provider<NotificationViewModel> viewModelProvider;

    public NotificationsFragmentMembersInjector(Provider<NotificationViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(NotificationsFragment instance) {
        // Takes one value from the provider on each call; whether that is a new view model depends
        // on the provider.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(NotificationsFragment instance, NotificationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
