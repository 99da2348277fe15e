/*
 * Dagger members injector that sets the fragment's view model field. Each injectMembers call takes
 * a fresh value from the provider. The static injectViewModel writes the field directly and can
 * also be called with a given view model.
 */
package com.garrorix.garrorix.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorFragmentMembersInjector<VM extends ItemEditorViewModel> implements MembersInjector<BaseItemEditorFragment<VM>> {
    private final Provider<VM> viewModelProvider;

    public EditorFragmentMembersInjector(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(BaseItemEditorFragment<VM> instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static <VM extends ItemEditorViewModel> void injectViewModel(BaseItemEditorFragment<VM> instance, VM viewModel) {
        instance.viewModel = viewModel;
    }
}
