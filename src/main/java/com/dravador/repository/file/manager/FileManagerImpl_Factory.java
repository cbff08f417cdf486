/*
 * Supplies FileManagerImpl objects through Dagger's Factory by combining a FileCreator, a
 * FileSaver and a coroutine dispatcher. The constructor and create() only store the providers.
 * get() resolves them in that order and passes them to newInstance, so each get() yields a
 * separate FileManagerImpl.
 */
package com.dravador.repository.file.manager;

import com.dravador.repository.file.manager.creator.FileCreator;
import com.dravador.repository.file.manager.saver.FileSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FileManagerImpl_Factory implements Factory<FileManagerImpl> {
  private final Provider<FileCreator> fileCreatorProvider;

  private final Provider<FileSaver> fileSaverProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FileManagerImpl_Factory(Provider<FileCreator> fileCreatorProvider,
      Provider<FileSaver> fileSaverProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fileCreatorProvider = fileCreatorProvider;
    this.fileSaverProvider = fileSaverProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FileManagerImpl get() {
    // Providers are resolved left to right at call time. A failure in any of them propagates out
    // of get(), and then no FileManagerImpl is constructed.
    return newInstance(fileCreatorProvider.get(), fileSaverProvider.get(), dispatcherProvider.get());
  }

  public static FileManagerImpl_Factory create(Provider<FileCreator> fileCreatorProvider,
      Provider<FileSaver> fileSaverProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FileManagerImpl_Factory(fileCreatorProvider, fileSaverProvider, dispatcherProvider);
  }

  /**
   * The parameter order FileCreator, FileSaver, dispatcher must stay aligned with the
   * FileManagerImpl constructor and with the call in get().
   */
  public static FileManagerImpl newInstance(FileCreator fileCreator, FileSaver fileSaver,
      CoroutineDispatcher dispatcher) {
    return new FileManagerImpl(fileCreator, fileSaver, dispatcher);
  }
}
