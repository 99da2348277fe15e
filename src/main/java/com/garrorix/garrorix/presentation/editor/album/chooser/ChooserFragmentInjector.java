package com.garrorix.garrorix.presentation.editor.album.chooser;

import dagger.MembersInjector;

public final class ChooserFragmentInjector implements MembersInjector<ChooserFragment> {

    /**
     * Writes the field directly, which works because presenter is package-private and this class
     * is in the same package.
     */
    public static void injectPresenter(ChooserFragment instance, AlbumEditorViewModel presenter) {
        instance.presenter = presenter;
    }
}
