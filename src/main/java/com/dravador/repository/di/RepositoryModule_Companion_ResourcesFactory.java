/*
 * Derives a Resources object from the Context provider through
 * RepositoryModule.Companion.resources, fetching the context and calling the module on every get()
 * without caching.
 */
package com.dravador.repository.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_ResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_Companion_ResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return resources(contextProvider.get());
  }

  public static RepositoryModule_Companion_ResourcesFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_Companion_ResourcesFactory(contextProvider);
  }

  /**
   * A null result from the module is rejected here with a NullPointerException.
   */
  public static Resources resources(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.resources(context));
  }
}
