/*
 * Dagger factory for the name of the key-store entry that holds the app key; it has no inputs, so
 * create() returns one shared factory.
 */
package com.dravador.crypto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_ProvidesKeyNameFactory implements Factory<String> {
  @Override
  public String get() {
    return providesKeyName();
  }

  public static CryptoModule_ProvidesKeyNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesKeyName() {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.providesKeyName());
  }

  private static final class InstanceHolder {
    private static final CryptoModule_ProvidesKeyNameFactory INSTANCE = new CryptoModule_ProvidesKeyNameFactory();
  }
}
