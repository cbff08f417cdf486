/*
 * Dagger factory for SessionAttributesAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory holds two providers, one for each adapter that SessionAttributesAdapter delegates
 * to when it writes or reads a key.
 */
public final class SessionAttributesAdapter_Factory implements Factory<SessionAttributesAdapter> {
  /**
   * The provider stays unresolved until get() and supplies the adapter for the multi-factor token
   * key.
   */
  private final Provider<MultiFactorTokenAdapter> multiFactorTokenAdapterProvider;

  /**
   * The provider stays unresolved until get() and supplies the adapter for the device attestation
   * key.
   */
  private final Provider<DeviceAttestationDataAdapter> deviceAttestationDataAdapterProvider;

  /**
   * The argument order matches the SessionAttributesAdapter constructor: the token adapter first,
   * then the attestation adapter. The two types differ, so swapping them would not compile.
   */
  public SessionAttributesAdapter_Factory(Provider<MultiFactorTokenAdapter> multiFactorTokenAdapterProvider, Provider<DeviceAttestationDataAdapter> deviceAttestationDataAdapterProvider) {
    this.multiFactorTokenAdapterProvider = multiFactorTokenAdapterProvider;
    this.deviceAttestationDataAdapterProvider = deviceAttestationDataAdapterProvider;
  }

  /**
   * Both providers are called in turn on each call, the token provider first. If either one
   * throws, no adapter is built.
   */
  @Override
  public SessionAttributesAdapter get() {
    return newInstance(multiFactorTokenAdapterProvider.get(), deviceAttestationDataAdapterProvider.get());
  }

  /**
   * Each call returns a new factory that wraps the given providers. The factory holds no state
   * besides them.
   */
  public static SessionAttributesAdapter_Factory create(Provider<MultiFactorTokenAdapter> multiFactorTokenAdapterProvider, Provider<DeviceAttestationDataAdapter> deviceAttestationDataAdapterProvider) {
    return new SessionAttributesAdapter_Factory(multiFactorTokenAdapterProvider, deviceAttestationDataAdapterProvider);
  }

  /**
   * This builds the adapter from both delegate adapters already in hand, with no providers
   * involved.
   */
  public static SessionAttributesAdapter newInstance(MultiFactorTokenAdapter multiFactorTokenAdapter, DeviceAttestationDataAdapter deviceAttestationDataAdapter) {
    return new SessionAttributesAdapter(multiFactorTokenAdapter, deviceAttestationDataAdapter);
  }
}
