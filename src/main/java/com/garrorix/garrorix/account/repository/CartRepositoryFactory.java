/*
 * Provider that creates a new CartRepository on each get call, taking the local data source from
 * the supplied provider.
 */
package com.garrorix.garrorix.account.repository;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Provider {
    private final Provider<CartLocalDataSource> cartLocalSourceProvider;

    public CartRepositoryFactory(Provider<CartLocalDataSource> cartLocalSourceProvider) {
        this.cartLocalSourceProvider = cartLocalSourceProvider;
    }

    @Override
    public CartRepository get() {
        return newInstance(cartLocalSourceProvider.get());
    }

    public static CartRepositoryFactory create(Provider<CartLocalDataSource> cartLocalSourceProvider) {
        return new CartRepositoryFactory(cartLocalSourceProvider);
    }

    /**
     * Builds the repository directly, skipping the provider.
     */
    public static CartRepository newInstance(CartLocalDataSource cartLocalSource) {
        return new CartRepository(cartLocalSource);
    }
}
