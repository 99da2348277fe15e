/*
 * A Dagger MembersInjector for BaseEditorFragment. Each injectMembers call takes a view model from
 * the Provider and passes it to the static injectViewModel, which assigns the fragment's protected
 * viewModel field. This must happen before the fragment's onCreateView runs.
 */
package com.garrorix.garrorix.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelInjector<VM extends BaseEditorViewModel> implements MembersInjector<BaseEditorFragment<VM>> {
   private final Provider<VM> viewModelProvider;

   public ViewModelInjector(Provider<VM> viewModelProvider) {
      this.viewModelProvider = viewModelProvider;
   }

   @Override
   public void injectMembers(BaseEditorFragment<VM> instance) {
      injectViewModel(instance, viewModelProvider.get());
   }

   public static <VM extends BaseEditorViewModel> void injectViewModel(BaseEditorFragment<VM> fragment, VM viewModel) {
      fragment.viewModel = viewModel;
   }
}
