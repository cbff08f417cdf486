/*
 * Dagger factory for AddressLabelsAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class AddressLabelsAdapter_Factory implements Factory<AddressLabelsAdapter> {
  @Override
  public AddressLabelsAdapter get() {
    return newInstance();
  }

  public static AddressLabelsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressLabelsAdapter newInstance() {
    return new AddressLabelsAdapter();
  }

  private static final class InstanceHolder {
    private static final AddressLabelsAdapter_Factory INSTANCE = new AddressLabelsAdapter_Factory();
  }
}
