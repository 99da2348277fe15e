/*
 * Builds ItemDetailViewModel instances for injection. get asks the stored provider for a
 * UserLocalDataSource on each call and passes it to newInstance, so each view model receives
 * whatever the provider returns at that moment. create and newInstance offer the same two steps as
 * static methods.
 */
package com.garrorix.garrorix.presentation.dialog.highlights;

import com.garrorix.garrorix.account.session.UserLocalDataSource;

import javax.inject.Provider;

public final class ItemDetailViewModelFactory implements Provider {
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public ItemDetailViewModelFactory(Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public ItemDetailViewModel get() {
    return newInstance(userLocalDataSourceProvider.get());
  }

  public static ItemDetailViewModelFactory create(Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new ItemDetailViewModelFactory(userLocalDataSourceProvider);
  }

  public static ItemDetailViewModel newInstance(UserLocalDataSource userLocalDataSource) {
    return new ItemDetailViewModel(userLocalDataSource);
  }
}
