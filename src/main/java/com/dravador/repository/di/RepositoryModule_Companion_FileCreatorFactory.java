/*
 * Combines a ContentResolver provider and a DirectoryProvider provider into FileCreator objects
 * via RepositoryModule.Companion.fileCreator. Both inputs are read from their providers on every
 * get(), so caching, if any, comes from the providers passed in.
 */
package com.dravador.repository.di;

import android.content.ContentResolver;

import com.dravador.repository.file.manager.creator.DirectoryProvider;
import com.dravador.repository.file.manager.creator.FileCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_FileCreatorFactory implements Factory<FileCreator> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Declared with the interface type; a provider of a concrete implementation has to be cast to
   * fit this field.
   */
  private final Provider<DirectoryProvider> directoryProvider;

  public RepositoryModule_Companion_FileCreatorFactory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<DirectoryProvider> directoryProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.directoryProvider = directoryProvider;
  }

  @Override
  public FileCreator get() {
    // Passes the resolver first, then the directory provider, matching fileCreator's parameters;
    // no result is kept, so two get() calls ask the module twice.
    return fileCreator(contentResolverProvider.get(), directoryProvider.get());
  }

  public static RepositoryModule_Companion_FileCreatorFactory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<DirectoryProvider> directoryProvider) {
    return new RepositoryModule_Companion_FileCreatorFactory(contentResolverProvider, directoryProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here, at injection time, rather
   * than later when the creator is used.
   */
  public static FileCreator fileCreator(ContentResolver contentResolver,
      DirectoryProvider directoryProvider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.fileCreator(contentResolver, directoryProvider));
  }
}
