/*
 * Supplies BundleIdContainerAdapter objects with no dependencies; create shares one factory kept
 * in a lazily initialised holder class, while get builds a new adapter each time.
 */
package com.dravador.network.json.bundle;

import dagger.internal.Factory;

public final class BundleIdContainerAdapter_Factory implements Factory<BundleIdContainerAdapter> {
  @Override
  public BundleIdContainerAdapter get() {
    return newInstance();
  }

  public static BundleIdContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleIdContainerAdapter newInstance() {
    return new BundleIdContainerAdapter();
  }

  /**
   * This holder's class initialisation runs once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final BundleIdContainerAdapter_Factory INSTANCE = new BundleIdContainerAdapter_Factory();
  }
}
