/*
 * Supplies RelationshipAdapter objects, which take no constructor arguments; create() shares one
 * factory, and each get() returns a newly built adapter.
 */
package com.dravador.network.json.myshoppers;

import dagger.internal.Factory;

public final class RelationshipAdapter_Factory implements Factory<RelationshipAdapter> {
  @Override
  public RelationshipAdapter get() {
    return newInstance();
  }

  public static RelationshipAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipAdapter newInstance() {
    return new RelationshipAdapter();
  }

  /**
   * Initialized on first use of create(); the JVM runs this once, so every caller sees the same
   * factory.
   */
  private static final class InstanceHolder {
    private static final RelationshipAdapter_Factory INSTANCE = new RelationshipAdapter_Factory();
  }
}
