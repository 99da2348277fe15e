package com.garrorix.garrorix.editor;

import dagger.MembersInjector;

public final class ViewModelInjector<VM extends BaseEditorViewModel> implements MembersInjector<BaseEditorFragment<VM>> {
   public static <VM extends BaseEditorViewModel> void injectViewModel(BaseEditorFragment<VM> fragment, VM viewModel) {
      // Direct field assignment. It works because the field is protected and this class is in the
      // same package.
      fragment.viewModel = viewModel;
   }
}
