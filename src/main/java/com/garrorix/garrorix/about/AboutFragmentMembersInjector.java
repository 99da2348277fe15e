/*
 * Assigns AboutFragment's injected fields directly through static helpers, which is why those
 * fields are package-private. Each helper sets one field and does no null check.
 */
package com.garrorix.garrorix.about;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

public final class AboutFragmentMembersInjector implements MembersInjector<AboutFragment> {
  @Override
  public void injectMembers(AboutFragment instance) {
    // Fields are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectAnalytics(AboutFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(AboutFragment instance, AboutViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
