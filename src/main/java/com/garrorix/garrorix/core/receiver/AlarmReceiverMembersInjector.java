package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.data.manager.ReminderScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiverMembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<ReminderScheduler> cartManagerProvider;

  public AlarmReceiverMembersInjector(Provider<ReminderScheduler> cartManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Writes the field directly, so AlarmReceiver.reminderScheduler must stay non-private.
   */
  public static void injectCartManager(AlarmReceiver instance, ReminderScheduler cartManager) {
    instance.reminderScheduler = cartManager;
  }
}
