/*
 * Produces FileSaver objects by calling RepositoryModule.Companion.fileSaver with a
 * ContentResolver fetched from its provider on every get().
 */
package com.dravador.repository.di;

import android.content.ContentResolver;

import com.dravador.repository.file.manager.saver.FileSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_FileSaverFactory implements Factory<FileSaver> {
  private final Provider<ContentResolver> contentResolverProvider;

  public RepositoryModule_Companion_FileSaverFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileSaver get() {
    return fileSaver(contentResolverProvider.get());
  }

  public static RepositoryModule_Companion_FileSaverFactory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new RepositoryModule_Companion_FileSaverFactory(contentResolverProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a saver obtained through this
   * factory is never null.
   */
  public static FileSaver fileSaver(ContentResolver contentResolver) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.fileSaver(contentResolver));
  }
}
