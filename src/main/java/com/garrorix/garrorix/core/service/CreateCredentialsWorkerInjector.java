/*
 * Dagger members injector that fills the two @Inject fields of CreateCredentialsWorker.
 * injectMembers calls get() on each provider every time it runs and assigns the results through
 * the static helpers. Those helpers write the worker's package-private fields directly, so this
 * class has to stay in the worker's package. Both fields are set by a single injectMembers call.
 */
package com.garrorix.garrorix.core.service;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.network.service.StageApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateCredentialsWorkerInjector implements MembersInjector<CreateCredentialsWorker> {

    private final Provider<StageApiService> stageApiServiceProvider;

    private final Provider<FileUploadingManager> fileUploadingManagerProvider;

    public CreateCredentialsWorkerInjector(Provider<StageApiService> stageApiServiceProvider,
            Provider<FileUploadingManager> fileUploadingManagerProvider) {
        this.stageApiServiceProvider = stageApiServiceProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    }

    @Override public void injectMembers(CreateCredentialsWorker instance) {
        CreateCredentialsWorkerInjector.injectStageApiService(instance, stageApiServiceProvider.get());
        CreateCredentialsWorkerInjector.injectFileUploadingManager(instance, fileUploadingManagerProvider.get());
    }

    public static void injectFileUploadingManager(
            CreateCredentialsWorker instance, FileUploadingManager fileUploadingManager) {
        instance.fileUploadingManager = fileUploadingManager;
    }


    public static void injectStageApiService(CreateCredentialsWorker instance, StageApiService stageApiService) {
        instance.stageApiService = stageApiService;
    }
}
