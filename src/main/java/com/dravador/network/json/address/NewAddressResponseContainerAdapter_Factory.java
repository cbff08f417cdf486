/*
 * Builds NewAddressResponseContainerAdapter around a NewAddressResponseAdapter resolved from the
 * stored provider. When that provider is NewAddressResponseAdapter_Factory, each get call here
 * yields a container holding a newly built inner adapter, because that factory never reuses
 * adapters.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAddressResponseContainerAdapter_Factory implements Factory<NewAddressResponseContainerAdapter> {
  private final Provider<NewAddressResponseAdapter> newAddressResponseAdapterProvider;

  public NewAddressResponseContainerAdapter_Factory(
      Provider<NewAddressResponseAdapter> newAddressResponseAdapterProvider) {
    this.newAddressResponseAdapterProvider = newAddressResponseAdapterProvider;
  }

  @Override
  public NewAddressResponseContainerAdapter get() {
    // The inner adapter is fetched only at this point, so constructing this factory does not touch
    // the response adapter binding.
    return newInstance(newAddressResponseAdapterProvider.get());
  }

  public static NewAddressResponseContainerAdapter_Factory create(
      Provider<NewAddressResponseAdapter> newAddressResponseAdapterProvider) {
    return new NewAddressResponseContainerAdapter_Factory(newAddressResponseAdapterProvider);
  }

  public static NewAddressResponseContainerAdapter newInstance(
      NewAddressResponseAdapter newAddressResponseAdapter) {
    return new NewAddressResponseContainerAdapter(newAddressResponseAdapter);
  }
}
