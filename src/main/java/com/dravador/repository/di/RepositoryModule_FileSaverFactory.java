/*
 * Dagger factory for RepositoryModule.fileSaver: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.repository.di;

import android.content.ContentResolver;

import com.dravador.repository.file.manager.saver.FileSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new FileSaver from the current content resolver. This factory caches
 * nothing, so any scoping is left to whatever wraps it.
 */
public final class RepositoryModule_FileSaverFactory implements Factory<FileSaver> {
  private final Provider<ContentResolver> contentResolverProvider;

  public RepositoryModule_FileSaverFactory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileSaver get() {
    return fileSaver(contentResolverProvider.get());
  }

  public static RepositoryModule_FileSaverFactory create(Provider<ContentResolver> contentResolverProvider) {
    return new RepositoryModule_FileSaverFactory(contentResolverProvider);
  }

  /**
   * If RepositoryModule.Companion.fileSaver returns null, checkNotNullFromProvides throws a
   * NullPointerException rather than returning it.
   */
  public static FileSaver fileSaver(ContentResolver contentResolver) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.fileSaver(contentResolver));
  }
}
