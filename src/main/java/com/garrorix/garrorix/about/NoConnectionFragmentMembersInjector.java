package com.garrorix.garrorix.about;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

/**
 * Each static method assigns one field directly. Those fields must stay non-private for these
 * assignments to compile.
 */
public final class NoConnectionFragmentMembersInjector implements MembersInjector<NoConnectionFragment> {
  @Override
  public void injectMembers(NoConnectionFragment instance) {
    // Fields are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectAnalytics(NoConnectionFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(NoConnectionFragment instance, AboutViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
