/*
 * Supplies FileSaverImpl objects through Dagger's Factory: get() takes a ContentResolver from the
 * stored provider and passes it to newInstance, which constructs a new FileSaverImpl each time.
 */
package com.dravador.repository.file.manager.saver;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSaverImpl_Factory implements Factory<FileSaverImpl> {
  private final Provider<ContentResolver> contentResolverProvider;

  public FileSaverImpl_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileSaverImpl get() {
    return newInstance(contentResolverProvider.get());
  }

  public static FileSaverImpl_Factory create(Provider<ContentResolver> contentResolverProvider) {
    return new FileSaverImpl_Factory(contentResolverProvider);
  }

  /**
   * Lets a caller build a FileSaverImpl from a ContentResolver it already holds, bypassing the
   * provider.
   */
  public static FileSaverImpl newInstance(ContentResolver contentResolver) {
    return new FileSaverImpl(contentResolver);
  }
}
