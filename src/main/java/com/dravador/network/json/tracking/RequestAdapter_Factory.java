/*
 * Dagger factory for RequestAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.tracking;

import dagger.internal.Factory;

public final class RequestAdapter_Factory implements Factory<RequestAdapter> {
  @Override
  public RequestAdapter get() {
    return newInstance();
  }

  public static RequestAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestAdapter newInstance() {
    return new RequestAdapter();
  }

  private static final class InstanceHolder {
    private static final RequestAdapter_Factory INSTANCE = new RequestAdapter_Factory();
  }
}
