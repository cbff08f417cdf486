/*
 * Builds a RequestTokenAdapter from a data adapter and a meta adapter, each fetched from its own
 * Provider only when get runs. The constructor and create just store the two providers, and
 * newInstance takes adapters that are already built and wires them in directly.
 */
package com.dravador.network.json.user.otp.request;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTokenAdapter_Factory implements Factory<RequestTokenAdapter> {
  private final Provider<RequestTokenDataAdapter> requestTokenDataAdapterProvider;

  private final Provider<RequestTokenMetaAdapter> requestMetaAdapterProvider;

  public RequestTokenAdapter_Factory(
      Provider<RequestTokenDataAdapter> requestTokenDataAdapterProvider,
      Provider<RequestTokenMetaAdapter> requestMetaAdapterProvider) {
    this.requestTokenDataAdapterProvider = requestTokenDataAdapterProvider;
    this.requestMetaAdapterProvider = requestMetaAdapterProvider;
  }

  @Override
  public RequestTokenAdapter get() {
    // Arguments follow the constructor's order: data adapter first, meta adapter second.
    return newInstance(requestTokenDataAdapterProvider.get(), requestMetaAdapterProvider.get());
  }

  public static RequestTokenAdapter_Factory create(
      Provider<RequestTokenDataAdapter> requestTokenDataAdapterProvider,
      Provider<RequestTokenMetaAdapter> requestMetaAdapterProvider) {
    return new RequestTokenAdapter_Factory(requestTokenDataAdapterProvider, requestMetaAdapterProvider);
  }

  /**
   * Takes adapters that are already built, so no provider is consulted on this path.
   */
  public static RequestTokenAdapter newInstance(
      RequestTokenDataAdapter requestTokenDataAdapter, RequestTokenMetaAdapter metaAdapter) {
    return new RequestTokenAdapter(requestTokenDataAdapter, metaAdapter);
  }
}
