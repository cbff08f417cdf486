/*
 * Dagger factory for LocationInfoMapper: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters.session.mappers;

import dagger.internal.Factory;

public final class LocationInfoMapper_Factory implements Factory<LocationInfoMapper> {
  @Override
  public LocationInfoMapper get() {
    return newInstance();
  }

  public static LocationInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationInfoMapper newInstance() {
    return new LocationInfoMapper();
  }

  private static final class InstanceHolder {
    private static final LocationInfoMapper_Factory INSTANCE = new LocationInfoMapper_Factory();
  }
}
