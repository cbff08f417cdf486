/*
 * Dagger factory for DeviceAttestationNonceAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.deviceattestation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get() goes through newInstance, so both ways of building the adapter construct it
 * the same way.
 */
public final class DeviceAttestationNonceAdapter_Factory implements Factory<DeviceAttestationNonceAdapter> {
  /**
   * The Provider is kept rather than the adapter it yields, so each get() asks it again; whether
   * the same DeviceAttestationNonceDataAdapter comes back depends on the provider that was passed
   * in.
   */
  private final Provider<DeviceAttestationNonceDataAdapter> deviceAttestationNonceDataAdapterProvider;

  public DeviceAttestationNonceAdapter_Factory(Provider<DeviceAttestationNonceDataAdapter> deviceAttestationNonceDataAdapterProvider) {
    this.deviceAttestationNonceDataAdapterProvider = deviceAttestationNonceDataAdapterProvider;
  }

  @Override
  public DeviceAttestationNonceAdapter get() {
    return newInstance(deviceAttestationNonceDataAdapterProvider.get());
  }

  /**
   * Only wraps the given provider; no DeviceAttestationNonceAdapter is built until get() is
   * called.
   */
  public static DeviceAttestationNonceAdapter_Factory create(Provider<DeviceAttestationNonceDataAdapter> deviceAttestationNonceDataAdapterProvider) {
    return new DeviceAttestationNonceAdapter_Factory(deviceAttestationNonceDataAdapterProvider);
  }

  /**
   * Builds the adapter straight from a ready DeviceAttestationNonceDataAdapter, with no provider
   * involved.
   */
  public static DeviceAttestationNonceAdapter newInstance(DeviceAttestationNonceDataAdapter deviceAttestationNonceDataAdapter) {
    return new DeviceAttestationNonceAdapter(deviceAttestationNonceDataAdapter);
  }
}
