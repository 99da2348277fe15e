/*
 * Supplies CartManager instances by resolving a cart repository, file uploader, photo file manager
 * and order manager from their providers and passing them to the CartManager constructor. Each get
 * call fetches all four dependencies again and creates a new CartManager, so no instance is cached
 * here. create only stores the providers; none of them is queried until get is called.
 */
package com.garrorix.garrorix.data.manager;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.account.repository.CartRepository;

import javax.inject.Provider;

public final class CartManagerFactory implements Provider<CartManager> {
    private final Provider<CartRepository> cartRepositoryProvider;
    private final Provider<FileUploadingManager> fileUploadingManagerProvider;
    private final Provider<PhotoFileManager> photoFileManagerProvider;
    private final Provider<OrderManager> orderManagerProvider;

    public CartManagerFactory(Provider<CartRepository> cartRepositoryProvider, Provider<FileUploadingManager> fileUploadingManagerProvider,
                                  Provider<PhotoFileManager> photoFileManagerProvider, Provider<OrderManager> orderManagerProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
        this.photoFileManagerProvider = photoFileManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
    }

    public static CartManagerFactory create(Provider<CartRepository> cartRepositoryProvider,
                                                Provider<FileUploadingManager> fileUploadingManagerProvider,
                                                Provider<PhotoFileManager> photoFileManagerProvider,
                                                Provider<OrderManager> orderManagerProvider) {
        return new CartManagerFactory(cartRepositoryProvider, fileUploadingManagerProvider, photoFileManagerProvider, orderManagerProvider);
    }

    /**
     * The argument order must match the CartManager constructor: cartDataSource, fileUploader,
     * PhotoFileManager, then OrderManager.
     */
    public static CartManager newInstance(CartRepository cartDataSource, FileUploadingManager fileUploader,
                                          PhotoFileManager photoFileManager, OrderManager orderManager) {
        return new CartManager(cartDataSource, fileUploader, photoFileManager, orderManager);
    }

    @Override
    public CartManager get() {
        // Providers are resolved left to right in constructor-parameter order; if any provider
        // throws, get fails before a CartManager is created.
        return newInstance(cartRepositoryProvider.get(), fileUploadingManagerProvider.get(), photoFileManagerProvider.get(), orderManagerProvider.get());
    }
}
