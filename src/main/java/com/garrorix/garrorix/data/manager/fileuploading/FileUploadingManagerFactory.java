/*
 * Supplies FileUploadingManager instances to a javax.inject Provider setup, either from a Context
 * provider through get() or from a Context through the static createManager.
 */
package com.garrorix.garrorix.data.manager.fileuploading;

import android.content.Context;

import javax.inject.Provider;

public final class FileUploadingManagerFactory implements Provider {
    private final Provider<Context> contextProvider;

    public FileUploadingManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FileUploadingManager get() {
        // Each call builds a new manager, so instances do not share progress subjects or status
        // LiveData.
        return createManager(contextProvider.get());
    }

    public static FileUploadingManagerFactory create(Provider<Context> contextProvider) {
        return new FileUploadingManagerFactory(contextProvider);
    }

    public static FileUploadingManager createManager(Context context) {
        return new FileUploadingManager(context);
    }
}
