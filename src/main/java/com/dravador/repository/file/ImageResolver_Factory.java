/*
 * Supplies ImageResolver objects through Dagger's Factory interface. The constructor and create()
 * only store the three providers. get() resolves them in the order Context, FileManager,
 * dispatcher and hands them to newInstance, which calls the ImageResolver constructor directly.
 */
package com.dravador.repository.file;

import android.content.Context;

import com.dravador.repository.file.manager.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageResolver_Factory implements Factory<ImageResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ImageResolver_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ImageResolver get() {
    // Each call resolves all three providers again and returns a new ImageResolver; if any
    // provider throws, the exception leaves get() and nothing is built.
    return newInstance(contextProvider.get(), fileManagerProvider.get(), dispatcherProvider.get());
  }

  public static ImageResolver_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ImageResolver_Factory(contextProvider, fileManagerProvider, dispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build an ImageResolver without any
   * Provider.
   */
  public static ImageResolver newInstance(Context context, FileManager fileManager,
      CoroutineDispatcher dispatcher) {
    return new ImageResolver(context, fileManager, dispatcher);
  }
}
