/*
 * Dagger factory for ExternalServiceInfoAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class ExternalServiceInfoAdapter_Factory implements Factory<ExternalServiceInfoAdapter> {
  @Override
  public ExternalServiceInfoAdapter get() {
    return newInstance();
  }

  public static ExternalServiceInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalServiceInfoAdapter newInstance() {
    return new ExternalServiceInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final ExternalServiceInfoAdapter_Factory INSTANCE = new ExternalServiceInfoAdapter_Factory();
  }
}
