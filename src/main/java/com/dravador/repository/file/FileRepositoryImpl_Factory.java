/*
 * Builds FileRepositoryImpl objects for Dagger: get() asks the stored FileManager provider for a
 * value and passes it to newInstance, so each get() call constructs a new repository.
 */
package com.dravador.repository.file;

import com.dravador.repository.file.manager.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  /**
   * Kept as a Provider, so the FileManager is only requested when get() runs, not when this
   * factory is constructed.
   */
  private final Provider<FileManager> fileManagerProvider;

  public FileRepositoryImpl_Factory(Provider<FileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    return newInstance(fileManagerProvider.get());
  }

  public static FileRepositoryImpl_Factory create(Provider<FileManager> fileManagerProvider) {
    return new FileRepositoryImpl_Factory(fileManagerProvider);
  }

  public static FileRepositoryImpl newInstance(FileManager fileManager) {
    return new FileRepositoryImpl(fileManager);
  }
}
