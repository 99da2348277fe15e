package com.garrorix.garrorix.core.service;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {
  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<AnalyticsManager> orderUpdaterProvider;

  private final Provider<AccountRepository> userRepositoryProvider;

  public MessagingServiceMembersInjector(Provider<OrderManager> orderManagerProvider,
      Provider<AnalyticsManager> orderUpdaterProvider, Provider<AccountRepository> userRepositoryProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.orderUpdaterProvider = orderUpdaterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectOrderManager(instance, orderManagerProvider.get());
    injectOrderUpdater(instance, orderUpdaterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectOrderManager(MessagingService instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectOrderUpdater(MessagingService instance, AnalyticsManager orderUpdater) {
    instance.analyticsManager = orderUpdater;
  }

  public static void injectUserRepository(MessagingService instance, AccountRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
