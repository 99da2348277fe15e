package com.garrorix.garrorix.gallery.processing;

import dagger.MembersInjector;

// MembersInjector
public final class PhotoProcessingDialogInjector implements MembersInjector<PhotoProcessingDialog> {

    // injectViewModel(PhotoProcessingDialog, GalleryPhotosViewModel)
    public static void injectViewModel(final PhotoProcessingDialog instance, final GalleryPhotosViewModel viewModel) {
        // viewModel stays package-private because this assigns the field directly from the same
        // package.
        instance.viewModel = viewModel;
    }
}
