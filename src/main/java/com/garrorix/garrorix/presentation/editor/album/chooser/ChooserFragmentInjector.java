/*
 * Dagger members injector for ChooserFragment: each injectMembers call takes a view model from the
 * provider and writes it into the fragment's package-private presenter field.
 */
package com.garrorix.garrorix.presentation.editor.album.chooser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooserFragmentInjector implements MembersInjector<ChooserFragment> {
    private final Provider<AlbumTypeSelectorViewModel> presenterProvider;

    public ChooserFragmentInjector(Provider<AlbumTypeSelectorViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChooserFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The static form lets a caller assign an already built view model without going through the
     * provider.
     */
    public static void injectPresenter(ChooserFragment instance, AlbumTypeSelectorViewModel presenter) {
        instance.presenter = presenter;
    }
}
