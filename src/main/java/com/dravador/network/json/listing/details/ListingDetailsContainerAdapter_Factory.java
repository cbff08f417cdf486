/*
 * Builds a ListingDetailsContainerAdapter from three parts, a ListingDetailsAdapter, a
 * ListingDetailsPresentationAdapter and a ListingDetailsMetaAdapter, each obtained from a stored
 * provider. get resolves them in that order and passes them to newInstance, which calls the
 * constructor. If ListingDetailsAdapter_Factory is wired in as the details provider, every get
 * here also resolves that factory's sixteen dependencies.
 */
package com.dravador.network.json.listing.details;

import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingDetailsContainerAdapter_Factory implements Factory<ListingDetailsContainerAdapter> {
  private final Provider<ListingDetailsAdapter> detailsAdapterProvider;

  private final Provider<ListingDetailsPresentationAdapter> presentationAdapterProvider;

  private final Provider<ListingDetailsMetaAdapter> metaAdapterProvider;

  /**
   * Holds the providers without calling them, so building the factory is cheap and the dependency
   * graph is resolved only when get runs.
   */
  public ListingDetailsContainerAdapter_Factory(
      Provider<ListingDetailsAdapter> detailsAdapterProvider,
      Provider<ListingDetailsPresentationAdapter> presentationAdapterProvider,
      Provider<ListingDetailsMetaAdapter> metaAdapterProvider) {
    this.detailsAdapterProvider = detailsAdapterProvider;
    this.presentationAdapterProvider = presentationAdapterProvider;
    this.metaAdapterProvider = metaAdapterProvider;
  }

  @Override
  public ListingDetailsContainerAdapter get() {
    return newInstance(detailsAdapterProvider.get(), presentationAdapterProvider.get(), metaAdapterProvider.get());
  }

  public static ListingDetailsContainerAdapter_Factory create(
      Provider<ListingDetailsAdapter> detailsAdapterProvider,
      Provider<ListingDetailsPresentationAdapter> presentationAdapterProvider,
      Provider<ListingDetailsMetaAdapter> metaAdapterProvider) {
    return new ListingDetailsContainerAdapter_Factory(detailsAdapterProvider, presentationAdapterProvider, metaAdapterProvider);
  }

  public static ListingDetailsContainerAdapter newInstance(ListingDetailsAdapter detailsAdapter,
      ListingDetailsPresentationAdapter presentationAdapter,
      ListingDetailsMetaAdapter metaAdapter) {
    // The argument order, details, then presentation, then meta, must match the
    // ListingDetailsContainerAdapter constructor.
    return new ListingDetailsContainerAdapter(detailsAdapter, presentationAdapter, metaAdapter);
  }
}
