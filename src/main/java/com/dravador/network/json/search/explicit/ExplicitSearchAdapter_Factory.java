/*
 * Dagger factory for ExplicitSearchAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.search.explicit;

import dagger.internal.Factory;

public final class ExplicitSearchAdapter_Factory implements Factory<ExplicitSearchAdapter> {
  @Override
  public ExplicitSearchAdapter get() {
    return newInstance();
  }

  public static ExplicitSearchAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExplicitSearchAdapter newInstance() {
    return new ExplicitSearchAdapter();
  }

  private static final class InstanceHolder {
    private static final ExplicitSearchAdapter_Factory INSTANCE = new ExplicitSearchAdapter_Factory();
  }
}
