/*
 * Makes MilestoneAdapter objects, which need no dependencies; get() and newInstance construct a
 * new adapter each time, and create() reuses a single factory.
 */
package com.dravador.network.json.milestone;

import dagger.internal.Factory;

public final class MilestoneAdapter_Factory implements Factory<MilestoneAdapter> {
  @Override
  public MilestoneAdapter get() {
    return newInstance();
  }

  public static MilestoneAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MilestoneAdapter newInstance() {
    return new MilestoneAdapter();
  }

  /**
   * Delays creating that shared factory until create() is first called, and class loading makes it
   * happen exactly once.
   */
  private static final class InstanceHolder {
    private static final MilestoneAdapter_Factory INSTANCE = new MilestoneAdapter_Factory();
  }
}
