/*
 * Dagger factory for JsonStringConverterFactory: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.converter;

import dagger.internal.Factory;

public final class JsonStringConverterFactory_Factory implements Factory<JsonStringConverterFactory> {
  @Override
  public JsonStringConverterFactory get() {
    return newInstance();
  }

  public static JsonStringConverterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsonStringConverterFactory newInstance() {
    return new JsonStringConverterFactory();
  }

  private static final class InstanceHolder {
    private static final JsonStringConverterFactory_Factory INSTANCE = new JsonStringConverterFactory_Factory();
  }
}
