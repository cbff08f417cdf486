/*
 * Turns a Context provider into a ContentResolver provider by passing the fetched context to
 * RepositoryModule.Companion.contentResolver on each get(). Nothing is stored, and a null result
 * throws NullPointerException.
 */
package com.dravador.repository.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_ContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_Companion_ContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return contentResolver(contextProvider.get());
  }

  public static RepositoryModule_Companion_ContentResolverFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_Companion_ContentResolverFactory(contextProvider);
  }

  /**
   * Static, so code that already holds a Context can get the resolver without building a factory;
   * the same null check applies.
   */
  public static ContentResolver contentResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.contentResolver(context));
  }
}
