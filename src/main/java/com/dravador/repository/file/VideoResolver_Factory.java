/*
 * Supplies VideoResolver objects through Dagger's Factory. Providers for a FileManager, a
 * ContentResolver and a coroutine dispatcher are kept as fields. get() resolves them and forwards
 * them to newInstance, which calls the VideoResolver constructor with the same argument order.
 */
package com.dravador.repository.file;

import android.content.ContentResolver;

import com.dravador.repository.file.manager.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VideoResolver_Factory implements Factory<VideoResolver> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VideoResolver_Factory(Provider<FileManager> fileManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VideoResolver get() {
    // The argument order here must match both newInstance and the VideoResolver constructor.
    // FileManager comes first, unlike ImageResolver_Factory, where Context leads.
    return newInstance(fileManagerProvider.get(), contentResolverProvider.get(), dispatcherProvider.get());
  }

  public static VideoResolver_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VideoResolver_Factory(fileManagerProvider, contentResolverProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for values that are already resolved; get() goes through it as well.
   */
  public static VideoResolver newInstance(FileManager fileManager, ContentResolver contentResolver,
      CoroutineDispatcher dispatcher) {
    return new VideoResolver(fileManager, contentResolver, dispatcher);
  }
}
