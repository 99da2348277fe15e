/*
 * Fills the three injected fields of a MessagingService. injectMembers resolves each provider once
 * per call and assigns the result through the matching static method, in the order order manager,
 * analytics manager, account repository; the static methods let other code set a single field
 * without a provider.
 */
package com.garrorix.garrorix.core.service;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {
  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Holds an AccountRepository provider, written into the service's userRepository field.
   */
  private final Provider<AccountRepository> userRepositoryProvider;

  public MessagingServiceMembersInjector(Provider<OrderManager> orderManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AccountRepository> userRepositoryProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectOrderManager(instance, orderManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectOrderManager(MessagingService instance, OrderManager orderManager) {
    // Direct field writes, so injection replaces any value already set on the instance.
    instance.orderManager = orderManager;
  }

  public static void injectAnalyticsManager(MessagingService instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserRepository(MessagingService instance, AccountRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
