/*
 * Dagger factory for RepositoryModule.contentResolver: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.repository.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return contentResolver(contextProvider.get());
  }

  public static RepositoryModule_ContentResolverFactory create(Provider<Context> contextProvider) {
    return new RepositoryModule_ContentResolverFactory(contextProvider);
  }

  public static ContentResolver contentResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.contentResolver(context));
  }
}
