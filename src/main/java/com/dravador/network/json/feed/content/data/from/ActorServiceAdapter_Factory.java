/*
 * Dagger factory for ActorServiceAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data.from;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActorServiceAdapter_Factory implements Factory<ActorServiceAdapter> {
  private final Provider<ServiceDataAdapter> serviceDataAdapterProvider;

  public ActorServiceAdapter_Factory(Provider<ServiceDataAdapter> serviceDataAdapterProvider) {
    this.serviceDataAdapterProvider = serviceDataAdapterProvider;
  }

  @Override
  public ActorServiceAdapter get() {
    return newInstance(serviceDataAdapterProvider.get());
  }

  public static ActorServiceAdapter_Factory create(Provider<ServiceDataAdapter> serviceDataAdapterProvider) {
    return new ActorServiceAdapter_Factory(serviceDataAdapterProvider);
  }

  public static ActorServiceAdapter newInstance(ServiceDataAdapter serviceDataAdapter) {
    return new ActorServiceAdapter(serviceDataAdapter);
  }
}
