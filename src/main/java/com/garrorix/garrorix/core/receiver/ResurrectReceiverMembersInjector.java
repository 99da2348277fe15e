package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResurrectReceiverMembersInjector implements MembersInjector<ResurrectReceiver> {
  private final Provider<FileUploadingManager> uploadingManagerProvider;

  public ResurrectReceiverMembersInjector(Provider<FileUploadingManager> uploadingManagerProvider) {
    this.uploadingManagerProvider = uploadingManagerProvider;
  }

  @Override
  public void injectMembers(ResurrectReceiver instance) {
    injectUploadingManager(instance, uploadingManagerProvider.get());
  }

  /**
   * The parameter is named uploadingManager, but it fills fileUploadingManager, which must stay
   * non-private.
   */
  public static void injectUploadingManager(
      ResurrectReceiver instance, FileUploadingManager uploadingManager) {
    instance.fileUploadingManager = uploadingManager;
  }
}
