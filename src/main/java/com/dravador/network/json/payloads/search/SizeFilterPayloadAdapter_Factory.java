/*
 * Dagger factory for SizeFilterPayloadAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

public final class SizeFilterPayloadAdapter_Factory implements Factory<SizeFilterPayloadAdapter> {
  @Override
  public SizeFilterPayloadAdapter get() {
    return newInstance();
  }

  public static SizeFilterPayloadAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeFilterPayloadAdapter newInstance() {
    return new SizeFilterPayloadAdapter();
  }

  private static final class InstanceHolder {
    private static final SizeFilterPayloadAdapter_Factory INSTANCE = new SizeFilterPayloadAdapter_Factory();
  }
}
