/*
 * Dagger factory for TrackingStoreImpl: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.tracking.storage;

import dagger.internal.Factory;

public final class TrackingStoreImpl_Factory implements Factory<TrackingStoreImpl> {
  @Override
  public TrackingStoreImpl get() {
    return newInstance();
  }

  public static TrackingStoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingStoreImpl newInstance() {
    return new TrackingStoreImpl();
  }

  private static final class InstanceHolder {
    private static final TrackingStoreImpl_Factory INSTANCE = new TrackingStoreImpl_Factory();
  }
}
