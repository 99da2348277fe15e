package com.garrorix.garrorix.notification;

import dagger.MembersInjector;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {

    /**
     * Assigns the package-private field directly, so viewModel must not become private.
     */
    public static void injectViewModel(NotificationsFragment instance, NotificationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
