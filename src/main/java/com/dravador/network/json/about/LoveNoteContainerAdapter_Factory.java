/*
 * Dagger factory for LoveNoteContainerAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.about;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveNoteContainerAdapter_Factory implements Factory<LoveNoteContainerAdapter> {
  private final Provider<LoveNoteAdapter> loveNoteAdapterProvider;

  public LoveNoteContainerAdapter_Factory(Provider<LoveNoteAdapter> loveNoteAdapterProvider) {
    this.loveNoteAdapterProvider = loveNoteAdapterProvider;
  }

  @Override
  public LoveNoteContainerAdapter get() {
    return newInstance(loveNoteAdapterProvider.get());
  }

  public static LoveNoteContainerAdapter_Factory create(Provider<LoveNoteAdapter> loveNoteAdapterProvider) {
    return new LoveNoteContainerAdapter_Factory(loveNoteAdapterProvider);
  }

  public static LoveNoteContainerAdapter newInstance(LoveNoteAdapter loveNoteAdapter) {
    return new LoveNoteContainerAdapter(loveNoteAdapter);
  }
}
