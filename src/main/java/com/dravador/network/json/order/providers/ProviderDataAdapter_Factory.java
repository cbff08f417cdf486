/*
 * Supplies ProviderDataAdapter objects to Dagger. get builds a new adapter on each call through
 * newInstance, and create returns one shared factory kept in a lazily initialised holder class.
 */
package com.dravador.network.json.order.providers;

import dagger.internal.Factory;

public final class ProviderDataAdapter_Factory implements Factory<ProviderDataAdapter> {
  @Override
  public ProviderDataAdapter get() {
    return newInstance();
  }

  public static ProviderDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProviderDataAdapter newInstance() {
    return new ProviderDataAdapter();
  }

  private static final class InstanceHolder {
    private static final ProviderDataAdapter_Factory INSTANCE = new ProviderDataAdapter_Factory();
  }
}
