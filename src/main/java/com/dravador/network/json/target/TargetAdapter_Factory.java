/*
 * Supplies a new TargetAdapter on every get call through newInstance, while create returns one
 * shared factory.
 */
package com.dravador.network.json.target;

import dagger.internal.Factory;

public final class TargetAdapter_Factory implements Factory<TargetAdapter> {
  @Override
  public TargetAdapter get() {
    return newInstance();
  }

  public static TargetAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetAdapter newInstance() {
    return new TargetAdapter();
  }

  /**
   * The JVM loads this holder on the first create call, building INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final TargetAdapter_Factory INSTANCE = new TargetAdapter_Factory();
  }
}
