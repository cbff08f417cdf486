/*
 * Dagger factory for SerializeNullFactory: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.converter;

import dagger.internal.Factory;

public final class SerializeNullFactory_Factory implements Factory<SerializeNullFactory> {
  @Override
  public SerializeNullFactory get() {
    return newInstance();
  }

  public static SerializeNullFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SerializeNullFactory newInstance() {
    return new SerializeNullFactory();
  }

  private static final class InstanceHolder {
    private static final SerializeNullFactory_Factory INSTANCE = new SerializeNullFactory_Factory();
  }
}
