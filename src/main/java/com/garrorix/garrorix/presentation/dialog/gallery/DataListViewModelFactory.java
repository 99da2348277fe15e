/*
 * Supplies DataListViewModel instances. Both get and create build a new view model with no
 * arguments on each call. getInstance returns one shared factory, held in a nested class that is
 * loaded lazily.
 */
package com.garrorix.garrorix.presentation.dialog.gallery;

import javax.inject.Provider;

public final class DataListViewModelFactory implements Provider {
  @Override
  public DataListViewModel get() {
    return create();
  }

  public static DataListViewModelFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DataListViewModel create() {
    return new DataListViewModel();
  }

  private static final class SingletonHolder {
    private static final DataListViewModelFactory INSTANCE = new DataListViewModelFactory();
  }
}
