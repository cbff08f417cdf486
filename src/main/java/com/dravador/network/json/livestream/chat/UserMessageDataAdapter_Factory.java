/*
 * Dagger factory for UserMessageDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the single dependency of UserMessageDataAdapter in a Provider, so the TaggedUserAdapter is
 * looked up on each get().
 */
public final class UserMessageDataAdapter_Factory implements Factory<UserMessageDataAdapter> {
  private final Provider<TaggedUserAdapter> taggedUserAdapterProvider;

  /**
   * Only stores the provider; no TaggedUserAdapter is obtained here.
   */
  public UserMessageDataAdapter_Factory(Provider<TaggedUserAdapter> taggedUserAdapterProvider) {
    this.taggedUserAdapterProvider = taggedUserAdapterProvider;
  }

  @Override
  public UserMessageDataAdapter get() {
    return newInstance(taggedUserAdapterProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider.
   */
  public static UserMessageDataAdapter_Factory create(Provider<TaggedUserAdapter> taggedUserAdapterProvider) {
    return new UserMessageDataAdapter_Factory(taggedUserAdapterProvider);
  }

  /**
   * Builds the adapter directly from a ready TaggedUserAdapter, without a provider.
   */
  public static UserMessageDataAdapter newInstance(TaggedUserAdapter taggedUserAdapter) {
    return new UserMessageDataAdapter(taggedUserAdapter);
  }
}
