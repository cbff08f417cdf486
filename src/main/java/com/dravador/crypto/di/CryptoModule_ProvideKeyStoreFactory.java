/*
 * Dagger factory that loads the key store named by the given provider through
 * CryptoModule.provideKeyStore on every get().
 */
package com.dravador.crypto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

import javax.inject.Provider;

public final class CryptoModule_ProvideKeyStoreFactory implements Factory<KeyStore> {
  private final Provider<String> keyStoreNameProvider;

  public CryptoModule_ProvideKeyStoreFactory(Provider<String> keyStoreNameProvider) {
    this.keyStoreNameProvider = keyStoreNameProvider;
  }

  @Override
  public KeyStore get() {
    // The name is taken from its provider before the module runs, so a failure there surfaces
    // before any key store is opened.
    return provideKeyStore(keyStoreNameProvider.get());
  }

  public static CryptoModule_ProvideKeyStoreFactory create(Provider<String> keyStoreNameProvider) {
    return new CryptoModule_ProvideKeyStoreFactory(keyStoreNameProvider);
  }

  /**
   * Static, so generated components can load the store from a name directly without building a
   * factory.
   */
  public static KeyStore provideKeyStore(String keyStoreName) {
    // A null store from the module becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideKeyStore(keyStoreName));
  }
}
