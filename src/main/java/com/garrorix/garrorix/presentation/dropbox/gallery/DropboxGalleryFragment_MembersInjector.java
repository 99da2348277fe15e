/*
 * Sets the package-private viewModel field of a DropboxGalleryFragment, taking a fresh value from
 * the provider on each injectMembers call.
 */
package com.garrorix.garrorix.presentation.dropbox.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropboxGalleryFragment_MembersInjector implements MembersInjector<DropboxGalleryFragment> {
    private final Provider<DropboxGalleryViewModel> viewModelProvider;

    public DropboxGalleryFragment_MembersInjector(Provider<DropboxGalleryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DropboxGalleryFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes the field directly, which works because this class shares the fragment's package.
     */
    public static void injectViewModel(DropboxGalleryFragment instance, DropboxGalleryViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
