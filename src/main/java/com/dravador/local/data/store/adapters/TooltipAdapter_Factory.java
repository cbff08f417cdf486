/*
 * Dagger factory for TooltipAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class TooltipAdapter_Factory implements Factory<TooltipAdapter> {
  @Override
  public TooltipAdapter get() {
    return newInstance();
  }

  public static TooltipAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TooltipAdapter newInstance() {
    return new TooltipAdapter();
  }

  private static final class InstanceHolder {
    private static final TooltipAdapter_Factory INSTANCE = new TooltipAdapter_Factory();
  }
}
