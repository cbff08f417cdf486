/*
 * Dagger Factory that builds a StreamTokenAdapter around a StreamTokenDataJsonAdapter taken from
 * its provider. get() asks the provider on every call and hands the result to newInstance. Whether
 * that adapter is shared therefore depends on the provider given to create.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamTokenAdapter_Factory implements Factory<StreamTokenAdapter> {
  private final Provider<StreamTokenDataJsonAdapter> streamTokenDataJsonAdapterProvider;

  public StreamTokenAdapter_Factory(Provider<StreamTokenDataJsonAdapter> streamTokenDataJsonAdapterProvider) {
    this.streamTokenDataJsonAdapterProvider = streamTokenDataJsonAdapterProvider;
  }

  @Override
  public StreamTokenAdapter get() {
    // Builds a new StreamTokenAdapter on every call; nothing is cached here.
    return newInstance(streamTokenDataJsonAdapterProvider.get());
  }

  public static StreamTokenAdapter_Factory create(
      Provider<StreamTokenDataJsonAdapter> streamTokenDataJsonAdapterProvider) {
    return new StreamTokenAdapter_Factory(streamTokenDataJsonAdapterProvider);
  }

  public static StreamTokenAdapter newInstance(StreamTokenDataJsonAdapter streamTokenDataJsonAdapter) {
    return new StreamTokenAdapter(streamTokenDataJsonAdapter);
  }
}
