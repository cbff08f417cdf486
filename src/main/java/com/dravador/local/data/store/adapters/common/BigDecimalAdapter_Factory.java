/*
 * Supplies BigDecimalAdapter to Dagger: create() returns one shared factory, while each get() or
 * newInstance() call builds a new adapter.
 */
package com.dravador.local.data.store.adapters.common;

import dagger.internal.Factory;

public final class BigDecimalAdapter_Factory implements Factory<BigDecimalAdapter> {
  @Override
  public BigDecimalAdapter get() {
    return newInstance();
  }

  public static BigDecimalAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BigDecimalAdapter newInstance() {
    return new BigDecimalAdapter();
  }

  /**
   * Java class loading builds the shared factory once, on first use.
   */
  private static final class InstanceHolder {
    private static final BigDecimalAdapter_Factory INSTANCE = new BigDecimalAdapter_Factory();
  }
}
