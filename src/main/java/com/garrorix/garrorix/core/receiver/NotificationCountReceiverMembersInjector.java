/*
 * Dagger members injector for NotificationCountReceiver that fills its SharedPreferences and
 * UserRepository fields from two providers. onReceive needs both before it reads the count and
 * notifies the repository.
 */
package com.garrorix.garrorix.core.receiver;

import android.content.SharedPreferences;

import com.garrorix.garrorix.account.api.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCountReceiverMembersInjector implements MembersInjector<NotificationCountReceiver> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<UserRepository> repositoryProvider;

  public NotificationCountReceiverMembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<UserRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(NotificationCountReceiver instance) {
    // Each call takes values from both providers, preferences first; the two writes don't depend
    // on each other.
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Direct field write, so the receiver's preferences and repository fields must stay non-private.
   */
  public static void injectPreferences(NotificationCountReceiver instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(NotificationCountReceiver instance, UserRepository repository) {
    instance.repository = repository;
  }
}
