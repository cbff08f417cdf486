/*
 * Supplies VideoRepositoryImpl objects through Dagger's Factory. The only dependency is a
 * FileResolver, which get() fetches from the stored provider and passes to newInstance, so each
 * call builds a new repository.
 */
package com.dravador.repository.media;

import com.dravador.repository.file.FileResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  private final Provider<FileResolver> fileResolverProvider;

  public VideoRepositoryImpl_Factory(Provider<FileResolver> fileResolverProvider) {
    this.fileResolverProvider = fileResolverProvider;
  }

  @Override
  public VideoRepositoryImpl get() {
    return newInstance(fileResolverProvider.get());
  }

  public static VideoRepositoryImpl_Factory create(Provider<FileResolver> fileResolverProvider) {
    return new VideoRepositoryImpl_Factory(fileResolverProvider);
  }

  /**
   * Direct construction with a FileResolver that is already resolved; no provider is involved.
   */
  public static VideoRepositoryImpl newInstance(FileResolver fileResolver) {
    return new VideoRepositoryImpl(fileResolver);
  }
}
