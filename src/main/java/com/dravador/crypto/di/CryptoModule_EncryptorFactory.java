/*
 * Dagger factory for the app Encryptor. The two providers are handed to CryptoModule.encryptor
 * unresolved, so the module decides which of them is ever built.
 */
package com.dravador.crypto.di;

import com.dravador.crypto.Encryptor;
import com.dravador.crypto.impl.AesCipherProvider;
import com.dravador.crypto.impl.NoopEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() hands over the two Provider objects rather than values taken from them, and this
 * factory keeps no result, so any sharing of the Encryptor is left to CryptoModule.encryptor.
 */
public final class CryptoModule_EncryptorFactory implements Factory<Encryptor> {
  private final Provider<AesCipherProvider> aesCipherProviderProvider;

  private final Provider<NoopEncryptor> noopEncryptorProvider;

  public CryptoModule_EncryptorFactory(Provider<AesCipherProvider> aesCipherProviderProvider, Provider<NoopEncryptor> noopEncryptorProvider) {
    this.aesCipherProviderProvider = aesCipherProviderProvider;
    this.noopEncryptorProvider = noopEncryptorProvider;
  }

  @Override
  public Encryptor get() {
    return encryptor(aesCipherProviderProvider, noopEncryptorProvider);
  }

  /**
   * Builds a new factory on each call and resolves neither provider, so nothing is built until
   * get() runs.
   */
  public static CryptoModule_EncryptorFactory create(Provider<AesCipherProvider> aesCipherProviderProvider, Provider<NoopEncryptor> noopEncryptorProvider) {
    return new CryptoModule_EncryptorFactory(aesCipherProviderProvider, noopEncryptorProvider);
  }

  public static Encryptor encryptor(Provider<AesCipherProvider> aesCipherProvider,
      Provider<NoopEncryptor> noopEncryptor) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so get() and this method never return null.
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.encryptor(aesCipherProvider, noopEncryptor));
  }
}
