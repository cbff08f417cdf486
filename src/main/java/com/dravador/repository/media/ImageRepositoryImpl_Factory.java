/*
 * Supplies ImageRepositoryImpl objects through Dagger's Factory from a FileManager, Android
 * Resources and a FileResolver. The constructor and create() store the three providers. get()
 * resolves them in that order, and newInstance passes them straight to the ImageRepositoryImpl
 * constructor, giving a new repository for each get() call.
 */
package com.dravador.repository.media;

import android.content.res.Resources;

import com.dravador.repository.file.FileResolver;
import com.dravador.repository.file.manager.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepositoryImpl_Factory implements Factory<ImageRepositoryImpl> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Resources> resourceProvider;

  /**
   * Typed as FileResolver rather than as a concrete resolver class, so this factory does not
   * decide which resolver the repository receives.
   */
  private final Provider<FileResolver> fileResolverProvider;

  public ImageRepositoryImpl_Factory(Provider<FileManager> fileManagerProvider,
      Provider<Resources> resourceProvider, Provider<FileResolver> fileResolverProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.resourceProvider = resourceProvider;
    this.fileResolverProvider = fileResolverProvider;
  }

  @Override
  public ImageRepositoryImpl get() {
    // The resolution order FileManager, Resources, FileResolver follows the newInstance parameter
    // order; reordering one without the other would pass mismatched types and fail to compile.
    return newInstance(fileManagerProvider.get(), resourceProvider.get(), fileResolverProvider.get());
  }

  public static ImageRepositoryImpl_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<Resources> resourceProvider, Provider<FileResolver> fileResolverProvider) {
    return new ImageRepositoryImpl_Factory(fileManagerProvider, resourceProvider, fileResolverProvider);
  }

  public static ImageRepositoryImpl newInstance(FileManager fileManager, Resources resources,
      FileResolver fileResolver) {
    return new ImageRepositoryImpl(fileManager, resources, fileResolver);
  }
}
