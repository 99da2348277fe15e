/*
 * Provider that builds a new ReminderScheduler on each get() from its wrapped Context provider.
 * The scheduler looks up AlarmManager at construction, and the static methods build the same
 * objects directly.
 */
package com.garrorix.garrorix.data.manager;

import android.content.Context;

import javax.inject.Provider;

public final class ReminderSchedulerFactory implements Provider<ReminderScheduler> {
  private final Provider<Context> contextProvider;

  public ReminderSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static ReminderSchedulerFactory create(Provider<Context> contextProvider) {
    return new ReminderSchedulerFactory(contextProvider);
  }

  public static ReminderScheduler newInstance(Context context) {
    return new ReminderScheduler(context);
  }
}
