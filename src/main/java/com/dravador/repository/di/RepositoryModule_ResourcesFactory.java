/*
 * Dagger factory for RepositoryModule.resources: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.repository.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return resources(contextProvider.get());
  }

  public static RepositoryModule_ResourcesFactory create(Provider<Context> contextProvider) {
    return new RepositoryModule_ResourcesFactory(contextProvider);
  }

  public static Resources resources(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.resources(context));
  }
}
