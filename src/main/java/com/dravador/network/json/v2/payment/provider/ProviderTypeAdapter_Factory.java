/*
 * Dagger factory for ProviderTypeAdapter: create() always returns the one shared factory instance,
 * and get() builds a new adapter from the no-argument constructor on each call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

public final class ProviderTypeAdapter_Factory implements Factory<ProviderTypeAdapter> {
  private static final ProviderTypeAdapter_Factory INSTANCE = new ProviderTypeAdapter_Factory();

  @Override
  public ProviderTypeAdapter get() {
    return newInstance();
  }

  public static ProviderTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static ProviderTypeAdapter newInstance() {
    return new ProviderTypeAdapter();
  }
}
