/*
 * Lets the injector set the fragment's presenter field directly through the static injectPresenter
 * helper.
 */
package com.garrorix.garrorix.i.d.lowres;

import dagger.MembersInjector;

public final class LowResolutionFragment_MembersInjector implements MembersInjector<LowResolutionFragment> {
  @Override
  public void injectMembers(LowResolutionFragment instance) {

  }

  public static void injectPresenter(LowResolutionFragment instance, IconToggleViewModel presenter) {
    instance.presenter = presenter;
  }
}
