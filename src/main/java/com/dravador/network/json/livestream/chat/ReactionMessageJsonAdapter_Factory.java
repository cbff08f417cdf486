/*
 * Dagger factory for ReactionMessageJsonAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory, and therefore a Provider, for ReactionMessageJsonAdapter, whose three
 * constructor dependencies are supplied through the providers below.
 */
public final class ReactionMessageJsonAdapter_Factory implements Factory<ReactionMessageJsonAdapter> {
  /**
   * The providers are held, not resolved, so nothing is fetched until get() is called.
   */
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<ReactionMessageDataJsonAdapter> reactionMessageDataJsonAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  /**
   * The parameter order is chat type, reaction data, then user data, which matches
   * ReactionMessageJsonAdapter's constructor. That differs from the referral and featured-media
   * factories, which take user data second.
   */
  public ReactionMessageJsonAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<ReactionMessageDataJsonAdapter> reactionMessageDataJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.reactionMessageDataJsonAdapterProvider = reactionMessageDataJsonAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
  }

  @Override
  public ReactionMessageJsonAdapter get() {
    // Each provider is asked once per call, in constructor order. No instance is kept here, so a
    // single shared adapter can come only from the providers or from whatever wraps this factory.
    return newInstance(chatTypeJsonAdapterProvider.get(), reactionMessageDataJsonAdapterProvider.get(), userDataAdapterProvider.get());
  }

  /**
   * Static equivalent of the constructor for callers that already hold the three providers.
   */
  public static ReactionMessageJsonAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<ReactionMessageDataJsonAdapter> reactionMessageDataJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider) {
    return new ReactionMessageJsonAdapter_Factory(chatTypeJsonAdapterProvider, reactionMessageDataJsonAdapterProvider, userDataAdapterProvider);
  }

  /**
   * The only place ReactionMessageJsonAdapter is constructed. Both get() and callers with
   * already-resolved dependencies come through here, so the argument order must follow the
   * constructor.
   */
  public static ReactionMessageJsonAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, ReactionMessageDataJsonAdapter reactionMessageDataJsonAdapter, UserDataAdapter userDataAdapter) {
    return new ReactionMessageJsonAdapter(chatTypeJsonAdapter, reactionMessageDataJsonAdapter, userDataAdapter);
  }
}
