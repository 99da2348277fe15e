package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.data.manager.ReminderScheduler;

import dagger.MembersInjector;

public final class AlarmReceiverMembersInjector implements MembersInjector<AlarmReceiver> {
  /**
   * Writes the field directly, so AlarmReceiver.cartManager must stay non-private.
   */
  public static void injectCartManager(AlarmReceiver instance, ReminderScheduler cartManager) {
    instance.cartManager = cartManager;
  }
}
