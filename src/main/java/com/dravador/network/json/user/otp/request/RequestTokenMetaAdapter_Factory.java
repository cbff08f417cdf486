/*
 * Produces RequestTokenMetaAdapter objects without dependencies; get forwards to newInstance, so
 * no adapter is cached between calls.
 */
package com.dravador.network.json.user.otp.request;

import dagger.internal.Factory;

public final class RequestTokenMetaAdapter_Factory implements Factory<RequestTokenMetaAdapter> {
  @Override
  public RequestTokenMetaAdapter get() {
    return newInstance();
  }

  public static RequestTokenMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTokenMetaAdapter newInstance() {
    return new RequestTokenMetaAdapter();
  }

  /**
   * The JVM initializes this at most once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final RequestTokenMetaAdapter_Factory INSTANCE = new RequestTokenMetaAdapter_Factory();
  }
}
