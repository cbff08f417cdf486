/*
 * Dagger factory for NoopEncryptor, which has no dependencies; get() builds a new one and create()
 * returns the shared factory.
 */
package com.dravador.crypto.impl;

import dagger.internal.Factory;

public final class NoopEncryptor_Factory implements Factory<NoopEncryptor> {
  @Override
  public NoopEncryptor get() {
    return newInstance();
  }

  public static NoopEncryptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopEncryptor newInstance() {
    return new NoopEncryptor();
  }

  private static final class InstanceHolder {
    private static final NoopEncryptor_Factory INSTANCE = new NoopEncryptor_Factory();
  }
}
