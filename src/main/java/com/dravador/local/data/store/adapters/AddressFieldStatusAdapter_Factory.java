/*
 * Dagger factory for AddressFieldStatusAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class AddressFieldStatusAdapter_Factory implements Factory<AddressFieldStatusAdapter> {
  @Override
  public AddressFieldStatusAdapter get() {
    return newInstance();
  }

  public static AddressFieldStatusAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressFieldStatusAdapter newInstance() {
    return new AddressFieldStatusAdapter();
  }

  private static final class InstanceHolder {
    private static final AddressFieldStatusAdapter_Factory INSTANCE = new AddressFieldStatusAdapter_Factory();
  }
}
