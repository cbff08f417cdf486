/*
 * Supplies ZonedDateTimeAdapter to Dagger: create() always returns the same factory object, and
 * each get() builds a new, separate adapter.
 */
package com.dravador.local.data.store.adapters.common;

import dagger.internal.Factory;

public final class ZonedDateTimeAdapter_Factory implements Factory<ZonedDateTimeAdapter> {
  @Override
  public ZonedDateTimeAdapter get() {
    return newInstance();
  }

  public static ZonedDateTimeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZonedDateTimeAdapter newInstance() {
    return new ZonedDateTimeAdapter();
  }

  /**
   * Delays creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final ZonedDateTimeAdapter_Factory INSTANCE = new ZonedDateTimeAdapter_Factory();
  }
}
