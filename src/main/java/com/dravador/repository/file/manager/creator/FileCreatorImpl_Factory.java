/*
 * Supplies FileCreatorImpl objects through Dagger's Factory from two providers, one for a
 * DirectoryProvider and one for a ContentResolver. get() resolves both and passes them to
 * newInstance, which calls the FileCreatorImpl constructor with them in that order.
 */
package com.dravador.repository.file.manager.creator;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCreatorImpl_Factory implements Factory<FileCreatorImpl> {
  /**
   * Unlike the other fields, this one lacks the Provider suffix in its name, yet it holds a
   * Provider of DirectoryProvider rather than a DirectoryProvider itself.
   */
  private final Provider<DirectoryProvider> directoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public FileCreatorImpl_Factory(Provider<DirectoryProvider> directoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.directoryProvider = directoryProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileCreatorImpl get() {
    return newInstance(directoryProvider.get(), contentResolverProvider.get());
  }

  public static FileCreatorImpl_Factory create(Provider<DirectoryProvider> directoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FileCreatorImpl_Factory(directoryProvider, contentResolverProvider);
  }

  public static FileCreatorImpl newInstance(DirectoryProvider directoryProvider,
      ContentResolver contentResolver) {
    return new FileCreatorImpl(directoryProvider, contentResolver);
  }
}
