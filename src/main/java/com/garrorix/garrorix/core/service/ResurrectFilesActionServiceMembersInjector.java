/*
 * Static setters for the two injected fields of a ResurrectFilesActionService; no providers are
 * held, so the caller passes already resolved values, and each call overwrites the field.
 */
package com.garrorix.garrorix.core.service;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.network.service.StageApiService;

public final class ResurrectFilesActionServiceMembersInjector {

  public static void injectStageApiService(ResurrectFilesActionService instance, StageApiService stageApiService) {
    instance.stageApiService = stageApiService;
  }

  public static void injectFileUploadingManager(ResurrectFilesActionService instance, FileUploadingManager fileUploadingManager) {
    instance.fileUploadingManager = fileUploadingManager;
  }
}
