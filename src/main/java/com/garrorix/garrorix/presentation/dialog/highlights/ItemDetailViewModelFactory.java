package com.garrorix.garrorix.presentation.dialog.highlights;

import com.garrorix.garrorix.account.session.UserLocalDataSource;

import javax.inject.Provider;

/**
 * Builds an ItemDetailViewModel from the provided UserLocalDataSource. Each get() constructs a new
 * view model and asks the provider for the data source again.
 */
public final class ItemDetailViewModelFactory implements Provider {
  private final Provider<UserLocalDataSource> provider;

  public ItemDetailViewModelFactory(Provider<UserLocalDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public ItemDetailViewModel get() {
    return newPresenter(provider.get());
  }

  public static ItemDetailViewModelFactory create(Provider<UserLocalDataSource> provider) {
    return new ItemDetailViewModelFactory(provider);
  }

  public static ItemDetailViewModel newPresenter(UserLocalDataSource userLocalDataSource) {
    return new ItemDetailViewModel(userLocalDataSource);
  }
}
