/*
 * Supplies NextPageIdInfoAdapter objects to Dagger. get returns a newly constructed adapter each
 * time, and create returns the single factory held in InstanceHolder.
 */
package com.dravador.network.json.search;

import dagger.internal.Factory;

public final class NextPageIdInfoAdapter_Factory implements Factory<NextPageIdInfoAdapter> {
  @Override
  public NextPageIdInfoAdapter get() {
    return newInstance();
  }

  public static NextPageIdInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextPageIdInfoAdapter newInstance() {
    return new NextPageIdInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final NextPageIdInfoAdapter_Factory INSTANCE = new NextPageIdInfoAdapter_Factory();
  }
}
