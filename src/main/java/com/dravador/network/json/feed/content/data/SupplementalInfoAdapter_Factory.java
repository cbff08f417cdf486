/*
 * Dagger factory for SupplementalInfoAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class SupplementalInfoAdapter_Factory implements Factory<SupplementalInfoAdapter> {
  @Override
  public SupplementalInfoAdapter get() {
    return newInstance();
  }

  public static SupplementalInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplementalInfoAdapter newInstance() {
    return new SupplementalInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final SupplementalInfoAdapter_Factory INSTANCE = new SupplementalInfoAdapter_Factory();
  }
}
