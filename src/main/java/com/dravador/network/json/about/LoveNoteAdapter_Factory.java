/*
 * Dagger factory for LoveNoteAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.about;

import com.dravador.network.json.user.UserDetailsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveNoteAdapter_Factory implements Factory<LoveNoteAdapter> {
  private final Provider<UserDetailsAdapter> userDetailsAdapterProvider;

  public LoveNoteAdapter_Factory(Provider<UserDetailsAdapter> userDetailsAdapterProvider) {
    this.userDetailsAdapterProvider = userDetailsAdapterProvider;
  }

  @Override
  public LoveNoteAdapter get() {
    return newInstance(userDetailsAdapterProvider.get());
  }

  public static LoveNoteAdapter_Factory create(Provider<UserDetailsAdapter> userDetailsAdapterProvider) {
    return new LoveNoteAdapter_Factory(userDetailsAdapterProvider);
  }

  public static LoveNoteAdapter newInstance(UserDetailsAdapter userDetailsAdapter) {
    return new LoveNoteAdapter(userDetailsAdapter);
  }
}
