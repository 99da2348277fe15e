package com.garrorix.garrorix.presentation.editor.album.chooser;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import javax.inject.Provider;

/**
 * Builds a new AlbumTypeSelectorViewModel on every get(). Nothing is cached.
 */
public final class ChooserPresenterFactory implements Provider<AlbumTypeSelectorViewModel> {

    private final Provider<Context> contextProvider;
    private final Provider<Bundle> bundleProvider;
    /**
     * This holds the Navigator provider and modelProvider holds the CatalogRepository provider,
     * whatever their names say.
     */
    private final Provider<Navigator> repositoryProvider;
    private final Provider<CatalogRepository> modelProvider;

    public ChooserPresenterFactory(
            Provider<Context> contextProvider,
            Provider<Bundle> bundleProvider,
            Provider<Navigator> albumRepositoryProvider,
            Provider<CatalogRepository> catalogItemRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.bundleProvider = bundleProvider;
        this.repositoryProvider = albumRepositoryProvider;
        this.modelProvider = catalogItemRepositoryProvider;
    }

    public static ChooserPresenterFactory create(
            Provider<Context> contextProvider,
            Provider<Bundle> bundleProvider,
            Provider<Navigator> albumRepositoryProvider,
            Provider<CatalogRepository> catalogItemRepositoryProvider) {
        return new ChooserPresenterFactory(
                contextProvider,
                bundleProvider,
                albumRepositoryProvider,
                catalogItemRepositoryProvider);
    }

    public static AlbumTypeSelectorViewModel newInstance(
            Context context, Bundle bundle, Navigator repository, CatalogRepository model) {
        // The argument order must match the constructor: context, bundle, navigator, catalog
        // repository.
        return new AlbumTypeSelectorViewModel(context, bundle, repository, model);
    }

    @Override
    public AlbumTypeSelectorViewModel get() {
        // Every provider is resolved again on each call, so each view model gets whatever the
        // providers return at that moment.
        return newInstance(
                contextProvider.get(), bundleProvider.get(), repositoryProvider.get(), modelProvider.get());
    }
}
