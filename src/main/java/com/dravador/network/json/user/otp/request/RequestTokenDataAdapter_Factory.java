/*
 * Creates a fresh RequestTokenDataAdapter for each get call, needing no dependencies, and create
 * always returns the same factory object.
 */
package com.dravador.network.json.user.otp.request;

import dagger.internal.Factory;

public final class RequestTokenDataAdapter_Factory implements Factory<RequestTokenDataAdapter> {
  @Override
  public RequestTokenDataAdapter get() {
    return newInstance();
  }

  public static RequestTokenDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTokenDataAdapter newInstance() {
    return new RequestTokenDataAdapter();
  }

  /**
   * The holder class defers building INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final RequestTokenDataAdapter_Factory INSTANCE = new RequestTokenDataAdapter_Factory();
  }
}
