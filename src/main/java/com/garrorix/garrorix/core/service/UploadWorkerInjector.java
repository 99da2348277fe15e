/*
 * Dagger members injector for UploadWorker. injectMembers calls get() on each provider every time
 * it runs and assigns the results through the static helpers. Those helpers write the worker's
 * package-private @Inject fields directly, which is why this class sits in the same package. Both
 * fields must be set before doWork uses stageApiService and fileUploadingManager.
 */
package com.garrorix.garrorix.core.service;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.network.service.StageApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadWorkerInjector implements MembersInjector<UploadWorker> {

    private final Provider<StageApiService> stageApiServiceProvider;

    private final Provider<FileUploadingManager> fileUploadingManagerProvider;

    public UploadWorkerInjector(Provider<StageApiService> stageApiServiceProvider,
            Provider<FileUploadingManager> fileUploadingManagerProvider) {
        this.stageApiServiceProvider = stageApiServiceProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    }

    @Override
    public void injectMembers(UploadWorker instance) {
        UploadWorkerInjector.injectStageApiService(instance, stageApiServiceProvider.get());
        UploadWorkerInjector.injectFileUploadingManager(instance, fileUploadingManagerProvider.get());
    }

    public static void injectFileUploadingManager(
            UploadWorker instance, FileUploadingManager fileUploadingManager) {
        instance.fileUploadingManager = fileUploadingManager;
    }


    public static void injectStageApiService(UploadWorker instance, StageApiService stageApiService) {
        instance.stageApiService = stageApiService;
    }
}
