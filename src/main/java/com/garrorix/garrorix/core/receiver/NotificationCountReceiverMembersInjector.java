package com.garrorix.garrorix.core.receiver;

import android.content.SharedPreferences;

import com.garrorix.garrorix.account.api.UserRepository;

import dagger.MembersInjector;

public final class NotificationCountReceiverMembersInjector implements MembersInjector<NotificationCountReceiver> {
  /**
   * Each field has its own setter; both must be called, or the receiver hits a null field.
   */
  public static void injectPreferences(NotificationCountReceiver instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(NotificationCountReceiver instance, UserRepository repository) {
    instance.repository = repository;
  }
}
