/*
 * Dagger provider that builds a notification view model from six dependencies, each taken from its
 * own provider. get pulls one value from every provider and passes them to newInstance in
 * constructor order, while create and the constructor only store the providers.
 */
package com.garrorix.garrorix.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.account.repository.AccountRepository;

import javax.inject.Provider;

public final class NotificationsViewModelFactory implements Provider<NotificationViewModel> {

    /**
     * Each provider is read only inside get, so no dependency is resolved when the factory is
     * made.
     */
    private final Provider<Context> contextProvider;
    /**
     * The providers' order must stay in step with the arguments that newInstance passes to the
     * NotificationViewModel constructor.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<OrderManager> orderManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public NotificationsViewModelFactory(Provider<Context> contextProvider,
                                         Provider<Navigator> navigatorProvider,
                                         Provider<AccountRepository> accountRepositoryProvider,
                                         Provider<OrderManager> orderManagerProvider,
                                         Provider<AnalyticsManager> analyticsManagerProvider,
                                         Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that does the same as calling the constructor with the same six providers
     * in the same order.
     */
    public static NotificationsViewModelFactory create(Provider<Context> contextProvider,
                                                       Provider<Navigator> navigatorProvider,
                                                       Provider<AccountRepository> accountRepositoryProvider,
                                                       Provider<OrderManager> orderManagerProvider,
                                                       Provider<AnalyticsManager> analyticsManagerProvider,
                                                       Provider<SharedPreferences> preferencesProvider) {
        return new NotificationsViewModelFactory(
                contextProvider,
                navigatorProvider,
                accountRepositoryProvider,
                orderManagerProvider,
                analyticsManagerProvider,
                preferencesProvider
        );
    }

    /**
     * Builds the view model straight from ready values, so callers that already hold the
     * dependencies can skip the providers. The arguments must follow the constructor's order,
     * context first and preferences last.
     */
    public static NotificationViewModel newInstance(Context context,
                                                    Navigator navigator,
                                                    AccountRepository accountRepository,
                                                    OrderManager orderManager,
                                                    AnalyticsManager analyticsManager,
                                                    SharedPreferences preferences) {
        return new NotificationViewModel(
                context, navigator, accountRepository,
                orderManager, analyticsManager, preferences
        );
    }

    @Override
    public NotificationViewModel get() {
        // Every call asks each provider again and returns a new view model; this factory caches
        // nothing.
        return newInstance(
                contextProvider.get(),
                navigatorProvider.get(),
                accountRepositoryProvider.get(),
                orderManagerProvider.get(),
                analyticsManagerProvider.get(),
                preferencesProvider.get()
        );
    }
}
