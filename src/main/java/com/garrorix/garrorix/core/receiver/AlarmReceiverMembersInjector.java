/*
 * Dagger members injector for AlarmReceiver: it keeps a ReminderScheduler provider and, on
 * injectMembers, takes one value from it and writes it into the receiver's field.
 */
package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.data.manager.ReminderScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiverMembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public AlarmReceiverMembersInjector(Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // get() is called on every injection, so each receive gets whatever the provider's binding
    // returns at that moment.
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
  }

  /**
   * Writes the field directly, so AlarmReceiver.reminderScheduler must stay non-private.
   */
  public static void injectReminderScheduler(AlarmReceiver instance, ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }
}
