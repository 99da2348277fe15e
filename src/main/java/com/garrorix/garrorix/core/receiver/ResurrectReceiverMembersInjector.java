/*
 * Dagger members injector that holds a FileUploadingManager provider. On each injectMembers call
 * it takes one value from the provider and assigns it to the ResurrectReceiver field.
 */
package com.garrorix.garrorix.core.receiver;

import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResurrectReceiverMembersInjector implements MembersInjector<ResurrectReceiver> {
  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  public ResurrectReceiverMembersInjector(Provider<FileUploadingManager> fileUploadingManagerProvider) {
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
  }

  @Override
  public void injectMembers(ResurrectReceiver instance) {
    // Delegates to the public static method, which can also be called directly with a manager that
    // is already obtained.
    injectFileUploadingManager(instance, fileUploadingManagerProvider.get());
  }

  /**
   * Fills fileUploadingManager, which must stay non-private.
   */
  public static void injectFileUploadingManager(
      ResurrectReceiver instance, FileUploadingManager fileUploadingManager) {
    instance.fileUploadingManager = fileUploadingManager;
  }
}
