/*
 * Dagger factory for the name of the key store the app key lives in; it has no inputs, so create()
 * returns one shared factory.
 */
package com.dravador.crypto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_ProvidesKeyStoreNameFactory implements Factory<String> {
  @Override
  public String get() {
    return providesKeyStoreName();
  }

  public static CryptoModule_ProvidesKeyStoreNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesKeyStoreName() {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.providesKeyStoreName());
  }

  private static final class InstanceHolder {
    private static final CryptoModule_ProvidesKeyStoreNameFactory INSTANCE = new CryptoModule_ProvidesKeyStoreNameFactory();
  }
}
