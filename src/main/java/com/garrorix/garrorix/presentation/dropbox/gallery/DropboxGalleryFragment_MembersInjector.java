package com.garrorix.garrorix.presentation.dropbox.gallery;

import dagger.MembersInjector;

public final class DropboxGalleryFragment_MembersInjector implements MembersInjector<DropboxGalleryFragment> {
    /**
     * Field injection writes the package-private field directly, so viewModel must not become
     * private.
     */
    public static void injectViewModel(DropboxGalleryFragment instance, DropboxGalleryViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
