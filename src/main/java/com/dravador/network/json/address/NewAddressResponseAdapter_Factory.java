/*
 * Returns new NewAddressResponseAdapter objects, which need no dependencies, through a single
 * lazily created factory instance.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

public final class NewAddressResponseAdapter_Factory implements Factory<NewAddressResponseAdapter> {
  @Override
  public NewAddressResponseAdapter get() {
    return newInstance();
  }

  public static NewAddressResponseAdapter_Factory create() {
    // create always hands back the same holder-held factory, since a factory with no state needs
    // only one copy.
    return InstanceHolder.INSTANCE;
  }

  public static NewAddressResponseAdapter newInstance() {
    return new NewAddressResponseAdapter();
  }

  private static final class InstanceHolder {
    private static final NewAddressResponseAdapter_Factory INSTANCE = new NewAddressResponseAdapter_Factory();
  }
}
