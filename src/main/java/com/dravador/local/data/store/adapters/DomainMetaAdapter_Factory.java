/*
 * Dagger factory for DomainMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class DomainMetaAdapter_Factory implements Factory<DomainMetaAdapter> {
  @Override
  public DomainMetaAdapter get() {
    return newInstance();
  }

  public static DomainMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainMetaAdapter newInstance() {
    return new DomainMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final DomainMetaAdapter_Factory INSTANCE = new DomainMetaAdapter_Factory();
  }
}
