/*
 * Builds EncryptorImpl objects under Dagger's Factory contract: get() asks the held Provider for a
 * CipherProvider and passes it to newInstance, which constructs a new EncryptorImpl on every call
 * instead of returning a cached one.
 */
package com.dravador.crypto.impl;

import com.dravador.crypto.CipherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptorImpl_Factory implements Factory<EncryptorImpl> {
  private final Provider<CipherProvider> cipherProvider;

  public EncryptorImpl_Factory(Provider<CipherProvider> cipherProvider) {
    this.cipherProvider = cipherProvider;
  }

  @Override
  public EncryptorImpl get() {
    return newInstance(cipherProvider.get());
  }

  public static EncryptorImpl_Factory create(Provider<CipherProvider> cipherProvider) {
    return new EncryptorImpl_Factory(cipherProvider);
  }

  public static EncryptorImpl newInstance(CipherProvider cipherProvider) {
    return new EncryptorImpl(cipherProvider);
  }
}
