/*
 * Dagger factory for MultiFactorTokenAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.user.token;

import dagger.internal.Factory;

public final class MultiFactorTokenAdapter_Factory implements Factory<MultiFactorTokenAdapter> {
  @Override
  public MultiFactorTokenAdapter get() {
    return newInstance();
  }

  public static MultiFactorTokenAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiFactorTokenAdapter newInstance() {
    return new MultiFactorTokenAdapter();
  }

  private static final class InstanceHolder {
    private static final MultiFactorTokenAdapter_Factory INSTANCE = new MultiFactorTokenAdapter_Factory();
  }
}
