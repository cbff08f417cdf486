/*
 * Dagger factory for DeviceAttestationNonceDataAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.deviceattestation;

import dagger.internal.Factory;

public final class DeviceAttestationNonceDataAdapter_Factory implements Factory<DeviceAttestationNonceDataAdapter> {
  @Override
  public DeviceAttestationNonceDataAdapter get() {
    return newInstance();
  }

  public static DeviceAttestationNonceDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceAttestationNonceDataAdapter newInstance() {
    return new DeviceAttestationNonceDataAdapter();
  }

  private static final class InstanceHolder {
    private static final DeviceAttestationNonceDataAdapter_Factory INSTANCE = new DeviceAttestationNonceDataAdapter_Factory();
  }
}
