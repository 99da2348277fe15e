package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.account.api.UserRepository;

import dagger.MembersInjector;

public final class BootReceiverMembersInjector implements MembersInjector<BootReceiver> {
  /**
   * Writes the field directly, so BootReceiver.repository must stay non-private.
   */
  public static void injectRepository(BootReceiver instance, UserRepository repository) {
    instance.repository = repository;
  }
}
