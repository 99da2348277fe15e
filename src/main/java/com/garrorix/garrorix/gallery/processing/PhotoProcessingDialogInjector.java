/*
 * Member injector that sets PhotoProcessingDialog's package-private viewModel field. It can write
 * that field because it sits in the same package. injectMembers takes the value from the provider
 * on each call, and the static injectViewModel lets callers set the field directly.
 */
package com.garrorix.garrorix.gallery.processing;

import dagger.MembersInjector;

import javax.inject.Provider;

// MembersInjector
public final class PhotoProcessingDialogInjector implements MembersInjector<PhotoProcessingDialog> {
    private final Provider<GalleryPhotosViewModel> viewModelProvider;

    public PhotoProcessingDialogInjector(Provider<GalleryPhotosViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PhotoProcessingDialog instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    // injectViewModel(PhotoProcessingDialog, GalleryPhotosViewModel)
    public static void injectViewModel(final PhotoProcessingDialog instance, final GalleryPhotosViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
