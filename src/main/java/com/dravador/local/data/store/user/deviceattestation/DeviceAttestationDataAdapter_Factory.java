/*
 * Dagger factory for DeviceAttestationDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.user.deviceattestation;

import dagger.internal.Factory;

public final class DeviceAttestationDataAdapter_Factory implements Factory<DeviceAttestationDataAdapter> {
  @Override
  public DeviceAttestationDataAdapter get() {
    return newInstance();
  }

  public static DeviceAttestationDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceAttestationDataAdapter newInstance() {
    return new DeviceAttestationDataAdapter();
  }

  private static final class InstanceHolder {
    private static final DeviceAttestationDataAdapter_Factory INSTANCE = new DeviceAttestationDataAdapter_Factory();
  }
}
