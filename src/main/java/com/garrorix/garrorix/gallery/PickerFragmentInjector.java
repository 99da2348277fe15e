/*
 * Dagger members injector that sets BasePickerFragment's protected viewModel field from a provider
 * on each injectMembers call. The static method lets callers assign a given view model directly,
 * which works because both classes share a package.
 */
package com.garrorix.garrorix.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerFragmentInjector<VM extends GalleryViewModel> implements MembersInjector<BasePickerFragment<VM>>
{
    private final Provider<VM> viewModelProvider;

    public PickerFragmentInjector(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(BasePickerFragment<VM> instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static <VM extends GalleryViewModel> void injectViewModel(BasePickerFragment<VM> instance, VM viewModel)
    {
        instance.viewModel = viewModel;
    }
}
