/*
 * Dagger factory for ServiceDataAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.feed.content.data.from;

import dagger.internal.Factory;

public final class ServiceDataAdapter_Factory implements Factory<ServiceDataAdapter> {
  @Override
  public ServiceDataAdapter get() {
    return newInstance();
  }

  public static ServiceDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceDataAdapter newInstance() {
    return new ServiceDataAdapter();
  }

  private static final class InstanceHolder {
    private static final ServiceDataAdapter_Factory INSTANCE = new ServiceDataAdapter_Factory();
  }
}
