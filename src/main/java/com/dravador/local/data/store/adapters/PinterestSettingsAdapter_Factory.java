/*
 * Dagger factory for PinterestSettingsAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the factories with no arguments, this one holds a provider instead of sharing one static
 * instance, because the settings adapter needs a board adapter.
 */
public final class PinterestSettingsAdapter_Factory implements Factory<PinterestSettingsAdapter> {
  /**
   * The provider is not resolved until get() runs. Whether each get() sees the same board adapter
   * depends on how that provider was bound.
   */
  private final Provider<PinterestBoardAdapter> pinterestBoardAdapterProvider;

  public PinterestSettingsAdapter_Factory(Provider<PinterestBoardAdapter> pinterestBoardAdapterProvider) {
    this.pinterestBoardAdapterProvider = pinterestBoardAdapterProvider;
  }

  @Override
  public PinterestSettingsAdapter get() {
    // The board adapter is resolved at call time and handed to newInstance, so both ways of
    // building go through one constructor call.
    return newInstance(pinterestBoardAdapterProvider.get());
  }

  public static PinterestSettingsAdapter_Factory create(Provider<PinterestBoardAdapter> pinterestBoardAdapterProvider) {
    return new PinterestSettingsAdapter_Factory(pinterestBoardAdapterProvider);
  }

  /**
   * This builds the adapter from a board adapter already in hand, with no provider involved.
   */
  public static PinterestSettingsAdapter newInstance(PinterestBoardAdapter pinterestBoardAdapter) {
    return new PinterestSettingsAdapter(pinterestBoardAdapter);
  }
}
