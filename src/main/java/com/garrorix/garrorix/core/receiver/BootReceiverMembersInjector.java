/*
 * Dagger members injector that takes a UserRepository from its provider on each injectMembers call
 * and assigns it to BootReceiver's non-private field.
 */
package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.account.api.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiverMembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<UserRepository> repositoryProvider;

  public BootReceiverMembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Plain field write that can also be called with an already obtained repository.
   */
  public static void injectRepository(BootReceiver instance, UserRepository repository) {
    instance.repository = repository;
  }
}
