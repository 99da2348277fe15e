/*
 * Dagger factory that builds a ServiceScheduler from a Context provider.
 */
package com.garrorix.garrorix.data.manager;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceSchedulerFactory implements Provider<ServiceScheduler> {
  private final Provider<Context> contextProvider;

  public ServiceSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceScheduler get() {
    // Each call to get() builds a new ServiceScheduler.
    return newInstance(contextProvider.get());
  }

  public static ServiceSchedulerFactory create(Provider<Context> contextProvider) {
    return new ServiceSchedulerFactory(contextProvider);
  }

  /**
   * Static helper that builds a ServiceScheduler from a Context directly, without a provider.
   */
  public static ServiceScheduler newInstance(Context context) {
    return new ServiceScheduler(context);
  }
}
