/*
 * Supplies EditListingInfoAdapter to Dagger. get() asks its stored provider for an
 * EditPriceDropAdapter and passes it to newInstance(). create() wraps a provider in a new factory,
 * and newInstance() builds the adapter from a dependency already in hand.
 */
package com.dravador.network.json.listing.presentation.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditListingInfoAdapter_Factory implements Factory<EditListingInfoAdapter> {
  private final Provider<EditPriceDropAdapter> editPriceDropAdapterProvider;

  public EditListingInfoAdapter_Factory(Provider<EditPriceDropAdapter> editPriceDropAdapterProvider) {
    this.editPriceDropAdapterProvider = editPriceDropAdapterProvider;
  }

  @Override
  public EditListingInfoAdapter get() {
    // No adapter is kept here, so each call yields a new one.
    return newInstance(editPriceDropAdapterProvider.get());
  }

  public static EditListingInfoAdapter_Factory create(
      Provider<EditPriceDropAdapter> editPriceDropAdapterProvider) {
    return new EditListingInfoAdapter_Factory(editPriceDropAdapterProvider);
  }

  public static EditListingInfoAdapter newInstance(EditPriceDropAdapter editPriceDropAdapter) {
    return new EditListingInfoAdapter(editPriceDropAdapter);
  }
}
