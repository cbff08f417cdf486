/*
 * Supplies AddressCheckerResultStatusAdapter objects that need no dependencies; one shared factory
 * is reused, while every get call still builds a fresh adapter.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

public final class AddressCheckerResultStatusAdapter_Factory implements Factory<AddressCheckerResultStatusAdapter> {
  @Override
  public AddressCheckerResultStatusAdapter get() {
    return newInstance();
  }

  public static AddressCheckerResultStatusAdapter_Factory create() {
    // The holder class is loaded only on first use, so the single factory is created lazily, and
    // thread-safely, by JVM class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static AddressCheckerResultStatusAdapter newInstance() {
    return new AddressCheckerResultStatusAdapter();
  }

  private static final class InstanceHolder {
    private static final AddressCheckerResultStatusAdapter_Factory INSTANCE = new AddressCheckerResultStatusAdapter_Factory();
  }
}
