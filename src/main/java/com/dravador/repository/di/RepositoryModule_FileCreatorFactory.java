/*
 * Dagger factory for RepositoryModule.fileCreator: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.repository.di;

import android.content.ContentResolver;

import com.dravador.repository.file.manager.creator.DirectoryProvider;
import com.dravador.repository.file.manager.creator.FileCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new FileCreator from the current content resolver and directory provider.
 * This factory keeps no instance, so any scoping comes from whatever wraps it.
 */
public final class RepositoryModule_FileCreatorFactory implements Factory<FileCreator> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<DirectoryProvider> directoryProviderProvider;

  public RepositoryModule_FileCreatorFactory(Provider<ContentResolver> contentResolverProvider, Provider<DirectoryProvider> directoryProviderProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.directoryProviderProvider = directoryProviderProvider;
  }

  @Override
  public FileCreator get() {
    // Both providers are read on every call, in the order of the @Provides parameters.
    return fileCreator(contentResolverProvider.get(), directoryProviderProvider.get());
  }

  public static RepositoryModule_FileCreatorFactory create(Provider<ContentResolver> contentResolverProvider, Provider<DirectoryProvider> directoryProviderProvider) {
    return new RepositoryModule_FileCreatorFactory(contentResolverProvider, directoryProviderProvider);
  }

  /**
   * This is static, so a caller that already holds both dependencies can build a FileCreator
   * without a factory instance. If RepositoryModule.Companion.fileCreator returns null,
   * checkNotNullFromProvides throws a NullPointerException instead of passing the null on.
   */
  public static FileCreator fileCreator(ContentResolver contentResolver, DirectoryProvider directoryProvider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.fileCreator(contentResolver, directoryProvider));
  }
}
