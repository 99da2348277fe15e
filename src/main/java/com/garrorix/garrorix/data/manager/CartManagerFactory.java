package com.garrorix.garrorix.data.manager;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.account.repository.CartRepository;

import javax.inject.Provider;

/**
 * Provider that builds a new CartManager on every get() call. Nothing is cached, so each call
 * pulls fresh instances from all four providers.
 */
public final class CartManagerFactory implements Provider<CartManager> {
    private final Provider<CartRepository> sessionProvider;
    private final Provider<FileUploadingManager> fileUploadingManagerProvider;
    private final Provider<PhotoFileManager> cartRepositoryProvider;
    private final Provider<OrderManager> orderManagerProvider;

    public CartManagerFactory(Provider<CartRepository> sessionProvider, Provider<FileUploadingManager> fileUploadingManagerProvider,
                                  Provider<PhotoFileManager> cartRepositoryProvider, Provider<OrderManager> orderManagerProvider) {
        this.sessionProvider = sessionProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.orderManagerProvider = orderManagerProvider;
    }

    public static CartManagerFactory create(Provider<CartRepository> sessionProvider,
                                                Provider<FileUploadingManager> fileUploadingManagerProvider,
                                                Provider<PhotoFileManager> cartRepositoryProvider,
                                                Provider<OrderManager> orderManagerProvider) {
        return new CartManagerFactory(sessionProvider, fileUploadingManagerProvider, cartRepositoryProvider, orderManagerProvider);
    }

    /**
     * The argument order must match the CartManager constructor: session, uploader,
     * PhotoFileManager, then OrderManager.
     */
    public static CartManager newInstance(CartRepository session, FileUploadingManager fileUploadingManager,
                                          PhotoFileManager cartRepository, OrderManager orderManager) {
        return new CartManager(session, fileUploadingManager, cartRepository, orderManager);
    }

    @Override
    public CartManager get() {
        // All four providers are resolved on every call, in declaration order, before the
        // CartManager is built.
        return newInstance(sessionProvider.get(), fileUploadingManagerProvider.get(), cartRepositoryProvider.get(), orderManagerProvider.get());
    }
}
