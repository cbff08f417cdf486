/*
 * Dagger factory for ShowsRequestPayloadAdapter, which needs only a filters adapter. create()
 * stores that provider, get() reads it and builds a new payload adapter on each call, and
 * newInstance() builds one from an adapter already in hand.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsRequestPayloadAdapter_Factory implements Factory<ShowsRequestPayloadAdapter> {
  private final Provider<ShowsRequestFiltersAdapter> showsRequestFiltersAdapterProvider;

  public ShowsRequestPayloadAdapter_Factory(Provider<ShowsRequestFiltersAdapter> showsRequestFiltersAdapterProvider) {
    this.showsRequestFiltersAdapterProvider = showsRequestFiltersAdapterProvider;
  }

  @Override
  public ShowsRequestPayloadAdapter get() {
    // The provider is read on every call, so this factory caches neither the filters adapter nor
    // the payload adapter it returns.
    return newInstance(showsRequestFiltersAdapterProvider.get());
  }

  public static ShowsRequestPayloadAdapter_Factory create(Provider<ShowsRequestFiltersAdapter> showsRequestFiltersAdapterProvider) {
    return new ShowsRequestPayloadAdapter_Factory(showsRequestFiltersAdapterProvider);
  }

  public static ShowsRequestPayloadAdapter newInstance(ShowsRequestFiltersAdapter showsRequestFiltersAdapter) {
    return new ShowsRequestPayloadAdapter(showsRequestFiltersAdapter);
  }
}
