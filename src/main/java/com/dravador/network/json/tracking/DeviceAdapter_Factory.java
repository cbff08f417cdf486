/*
 * Dagger factory for DeviceAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.tracking;

import dagger.internal.Factory;

public final class DeviceAdapter_Factory implements Factory<DeviceAdapter> {
  @Override
  public DeviceAdapter get() {
    return newInstance();
  }

  public static DeviceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceAdapter newInstance() {
    return new DeviceAdapter();
  }

  private static final class InstanceHolder {
    private static final DeviceAdapter_Factory INSTANCE = new DeviceAdapter_Factory();
  }
}
