package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;

import dagger.MembersInjector;

public final class ResurrectReceiverMembersInjector implements MembersInjector<ResurrectReceiver> {
  /**
   * The parameter is named uploadingManager, but it fills fileUploadingManager, which must stay
   * non-private.
   */
  public static void injectUploadingManager(
      ResurrectReceiver instance, FileUploadingManager uploadingManager) {
    instance.fileUploadingManager = uploadingManager;
  }
}
