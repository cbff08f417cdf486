/*
 * Builds IdContainerAdapter objects, each taking an IdAdapter from the provider given to create().
 * When that provider is the IdAdapter factory, every container gets its own new IdAdapter.
 */
package com.dravador.network.json.id;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdContainerAdapter_Factory implements Factory<IdContainerAdapter> {
  private final Provider<IdAdapter> idAdapterProvider;

  public IdContainerAdapter_Factory(Provider<IdAdapter> idAdapterProvider) {
    this.idAdapterProvider = idAdapterProvider;
  }

  @Override
  public IdContainerAdapter get() {
    // The lookup and the construction happen together on each call.
    return newInstance(idAdapterProvider.get());
  }

  public static IdContainerAdapter_Factory create(Provider<IdAdapter> idAdapterProvider) {
    return new IdContainerAdapter_Factory(idAdapterProvider);
  }

  public static IdContainerAdapter newInstance(IdAdapter idAdapter) {
    return new IdContainerAdapter(idAdapter);
  }
}
