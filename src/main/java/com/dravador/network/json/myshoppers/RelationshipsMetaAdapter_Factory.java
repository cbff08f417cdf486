/*
 * Constructs RelationshipsMetaAdapter objects, which need no inputs; create() returns one shared
 * factory, and get() makes a new adapter on each call.
 */
package com.dravador.network.json.myshoppers;

import dagger.internal.Factory;

public final class RelationshipsMetaAdapter_Factory implements Factory<RelationshipsMetaAdapter> {
  @Override
  public RelationshipsMetaAdapter get() {
    return newInstance();
  }

  public static RelationshipsMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipsMetaAdapter newInstance() {
    return new RelationshipsMetaAdapter();
  }

  /**
   * The JVM initializes this holder lazily, only once, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RelationshipsMetaAdapter_Factory INSTANCE = new RelationshipsMetaAdapter_Factory();
  }
}
