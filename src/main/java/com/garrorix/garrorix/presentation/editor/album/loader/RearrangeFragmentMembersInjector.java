package com.garrorix.garrorix.presentation.editor.album.loader;

import dagger.MembersInjector;

public final class RearrangeFragmentMembersInjector implements MembersInjector<RearrangePagesFragment> {

  /**
   * Assigns the package-private field directly, which requires this class to stay in the
   * fragment's package.
   */
  public static void injectViewModel(RearrangePagesFragment instance, RearrangeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
