/*
 * Dagger member injector for BaseBindingFragment: injectMembers does nothing, and injectViewModel
 * assigns the given view model straight into the fragment's protected field.
 */
package com.garrorix.garrorix.editor;

import dagger.MembersInjector;

public final class AlbumEditorFragmentMembersInjector<VM extends ProductEditViewModel> implements MembersInjector<BaseBindingFragment<VM>> {

    @Override
    public void injectMembers(BaseBindingFragment<VM> instance) {
    }

    public static <VM extends ProductEditViewModel> void injectViewModel(BaseBindingFragment<VM> instance, VM viewModel) {
        instance.viewModel = viewModel;
    }
}
