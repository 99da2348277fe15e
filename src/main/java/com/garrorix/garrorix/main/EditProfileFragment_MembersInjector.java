/*
 * Sets EditProfileFragment's package-private viewModel field: injectMembers takes one instance
 * from the Provider on each call and passes it to the static injectViewModel, which only assigns
 * the field.
 */
package com.garrorix.garrorix.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {

    private final Provider<EditProfileViewModel> viewModelProvider;

    public EditProfileFragment_MembersInjector(Provider<EditProfileViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(EditProfileFragment instance, EditProfileViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
