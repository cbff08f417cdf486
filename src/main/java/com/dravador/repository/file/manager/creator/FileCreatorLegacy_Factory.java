/*
 * Supplies FileCreatorLegacy objects through Dagger's Factory. It needs only a DirectoryProvider
 * and no ContentResolver; get() resolves that provider on each call and builds a new instance via
 * newInstance.
 */
package com.dravador.repository.file.manager.creator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCreatorLegacy_Factory implements Factory<FileCreatorLegacy> {
  /**
   * Holds a Provider rather than a DirectoryProvider, so the value is fetched lazily inside get().
   */
  private final Provider<DirectoryProvider> directoryProvider;

  public FileCreatorLegacy_Factory(Provider<DirectoryProvider> directoryProvider) {
    this.directoryProvider = directoryProvider;
  }

  @Override
  public FileCreatorLegacy get() {
    return newInstance(directoryProvider.get());
  }

  public static FileCreatorLegacy_Factory create(Provider<DirectoryProvider> directoryProvider) {
    return new FileCreatorLegacy_Factory(directoryProvider);
  }

  public static FileCreatorLegacy newInstance(DirectoryProvider directoryProvider) {
    return new FileCreatorLegacy(directoryProvider);
  }
}
