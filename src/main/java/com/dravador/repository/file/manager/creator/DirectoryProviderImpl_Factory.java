/*
 * Supplies DirectoryProviderImpl objects through Dagger's Factory: get() reads the Context from
 * the stored provider and hands it to newInstance, which constructs a new DirectoryProviderImpl on
 * each call.
 */
package com.dravador.repository.file.manager.creator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryProviderImpl_Factory implements Factory<DirectoryProviderImpl> {
  private final Provider<Context> contextProvider;

  public DirectoryProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectoryProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the provider and resolves
   * nothing.
   */
  public static DirectoryProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new DirectoryProviderImpl_Factory(contextProvider);
  }

  public static DirectoryProviderImpl newInstance(Context context) {
    return new DirectoryProviderImpl(context);
  }
}
