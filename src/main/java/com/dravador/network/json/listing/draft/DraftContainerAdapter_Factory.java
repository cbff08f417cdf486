/*
 * Builds a DraftContainerAdapter from its single DraftDetailsAdapter dependency. get() resolves
 * that dependency through the stored provider on every call, while newInstance lets a caller pass
 * an adapter it already has.
 */
package com.dravador.network.json.listing.draft;

import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftContainerAdapter_Factory implements Factory<DraftContainerAdapter> {
  private final Provider<DraftDetailsAdapter> draftDetailsAdapterProvider;

  public DraftContainerAdapter_Factory(Provider<DraftDetailsAdapter> draftDetailsAdapterProvider) {
    this.draftDetailsAdapterProvider = draftDetailsAdapterProvider;
  }

  @Override
  public DraftContainerAdapter get() {
    // The provider is only consulted here, not in the constructor, so a null provider surfaces as
    // a NullPointerException on the first get().
    return newInstance(draftDetailsAdapterProvider.get());
  }

  public static DraftContainerAdapter_Factory create(
      Provider<DraftDetailsAdapter> draftDetailsAdapterProvider) {
    return new DraftContainerAdapter_Factory(draftDetailsAdapterProvider);
  }

  public static DraftContainerAdapter newInstance(DraftDetailsAdapter draftDetailsAdapter) {
    return new DraftContainerAdapter(draftDetailsAdapter);
  }
}
