/*
 * Dagger factory for SoldDatePayloadAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.payload.commerce;

import dagger.internal.Factory;

public final class SoldDatePayloadAdapter_Factory implements Factory<SoldDatePayloadAdapter> {
  @Override
  public SoldDatePayloadAdapter get() {
    return newInstance();
  }

  public static SoldDatePayloadAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoldDatePayloadAdapter newInstance() {
    return new SoldDatePayloadAdapter();
  }

  private static final class InstanceHolder {
    private static final SoldDatePayloadAdapter_Factory INSTANCE = new SoldDatePayloadAdapter_Factory();
  }
}
