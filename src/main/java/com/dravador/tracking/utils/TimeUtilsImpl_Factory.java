/*
 * Dagger factory for TimeUtilsImpl: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.tracking.utils;

import dagger.internal.Factory;

public final class TimeUtilsImpl_Factory implements Factory<TimeUtilsImpl> {
  @Override
  public TimeUtilsImpl get() {
    return newInstance();
  }

  public static TimeUtilsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeUtilsImpl newInstance() {
    return new TimeUtilsImpl();
  }

  private static final class InstanceHolder {
    private static final TimeUtilsImpl_Factory INSTANCE = new TimeUtilsImpl_Factory();
  }
}
