/*
 * Supplies AlbumTypeSelectorViewModel instances from four stored providers: context, argument
 * Bundle, navigator and catalog repository. The constructor and create only store the providers.
 * get() resolves them and passes the results to newInstance, which can also be called directly
 * with values already in hand. The view model writes HAS_MARGINS_KEY into the Bundle it receives,
 * so whether two view models see each other's writes depends on how the bundle provider is scoped.
 */
package com.garrorix.garrorix.presentation.editor.album.chooser;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import javax.inject.Provider;

/**
 * Builds a new AlbumTypeSelectorViewModel on every get(). Nothing is cached.
 */
public final class AlbumTypeSelectorViewModelFactory implements Provider<AlbumTypeSelectorViewModel> {

    private final Provider<Context> contextProvider;
    /**
     * The Bundle supplies CATEGORY_ID_KEY and ITEM_ID_KEY to the view model, which also writes
     * HAS_MARGINS_KEY into it before navigating.
     */
    private final Provider<Bundle> bundleProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;

    public AlbumTypeSelectorViewModelFactory(
            Provider<Context> contextProvider,
            Provider<Bundle> bundleProvider,
            Provider<Navigator> navigatorProvider,
            Provider<CatalogRepository> catalogRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.bundleProvider = bundleProvider;
        this.navigatorProvider = navigatorProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor, with the same parameter order; nothing is resolved
     * until get().
     */
    public static AlbumTypeSelectorViewModelFactory create(
            Provider<Context> contextProvider,
            Provider<Bundle> bundleProvider,
            Provider<Navigator> navigatorProvider,
            Provider<CatalogRepository> catalogRepositoryProvider) {
        return new AlbumTypeSelectorViewModelFactory(
                contextProvider,
                bundleProvider,
                navigatorProvider,
                catalogRepositoryProvider);
    }

    public static AlbumTypeSelectorViewModel newInstance(
            Context context, Bundle bundle, Navigator navigator, CatalogRepository catalogRepository) {
        // The argument order must match the constructor: context, bundle, navigator, catalog
        // repository.
        return new AlbumTypeSelectorViewModel(context, bundle, navigator, catalogRepository);
    }

    @Override
    public AlbumTypeSelectorViewModel get() {
        // Every provider is resolved again on each call, so each view model gets whatever the
        // providers return at that moment.
        return newInstance(
                contextProvider.get(), bundleProvider.get(), navigatorProvider.get(), catalogRepositoryProvider.get());
    }
}
