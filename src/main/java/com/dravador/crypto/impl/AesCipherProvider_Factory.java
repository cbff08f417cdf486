/*
 * Dagger factory for AesCipherProvider: get() resolves the key name, the key store name and the
 * key store and builds a new provider.
 */
package com.dravador.crypto.impl;

import dagger.internal.Factory;

import java.security.KeyStore;

import javax.inject.Provider;

public final class AesCipherProvider_Factory implements Factory<AesCipherProvider> {
  private final Provider<String> keyNameProvider;

  private final Provider<String> keyStoreNameProvider;

  private final Provider<KeyStore> keyStoreProvider;

  /**
   * Both name providers are Provider<String>, so only their argument order tells them apart;
   * swapping them still compiles.
   */
  public AesCipherProvider_Factory(Provider<String> keyNameProvider, Provider<String> keyStoreNameProvider, Provider<KeyStore> keyStoreProvider) {
    this.keyNameProvider = keyNameProvider;
    this.keyStoreNameProvider = keyStoreNameProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public AesCipherProvider get() {
    // All three providers are resolved on every call and nothing is cached, so each
    // AesCipherProvider does its own key lookup on first cipher use.
    return newInstance(keyNameProvider.get(), keyStoreNameProvider.get(), keyStoreProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is fetched until get().
   */
  public static AesCipherProvider_Factory create(Provider<String> keyNameProvider, Provider<String> keyStoreNameProvider, Provider<KeyStore> keyStoreProvider) {
    return new AesCipherProvider_Factory(keyNameProvider, keyStoreNameProvider, keyStoreProvider);
  }

  /**
   * The arguments follow the AesCipherProvider constructor order: key name, key store name, then
   * key store.
   */
  public static AesCipherProvider newInstance(String keyName, String keyStoreName, KeyStore keyStore) {
    return new AesCipherProvider(keyName, keyStoreName, keyStore);
  }
}
