package com.garrorix.garrorix.gallery;

import dagger.MembersInjector;

/**
 * Assigns the protected viewModel field directly, so this class must stay in this package.
 */
public final class PickerFragmentInjector<VM extends GalleryViewModel> implements MembersInjector<BasePickerFragment<VM>>
{
    public static <VM extends GalleryViewModel> void injectViewModel(BasePickerFragment<VM> instance, VM viewModel)
    {
        instance.viewModel = viewModel;
    }
}
