/*
 * Dagger factory for FeaturedMediaJsonAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so the component can pass this object
 * wherever a Provider<FeaturedMediaJsonAdapter> is needed.
 */
public final class FeaturedMediaJsonAdapter_Factory implements Factory<FeaturedMediaJsonAdapter> {
  /**
   * There is one provider for each FeaturedMediaJsonAdapter constructor parameter, and each is
   * held rather than resolved, so nothing is fetched until get() runs.
   */
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  private final Provider<FeaturedMediaDataJsonAdapter> featuredMediaDataJsonAdapterProvider;

  /**
   * Only stores the three providers and calls none of them, so building the factory builds none of
   * the dependencies.
   */
  public FeaturedMediaJsonAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<FeaturedMediaDataJsonAdapter> featuredMediaDataJsonAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
    this.featuredMediaDataJsonAdapterProvider = featuredMediaDataJsonAdapterProvider;
  }

  @Override
  public FeaturedMediaJsonAdapter get() {
    // The providers are called in constructor order (chat type, user data, then featured media
    // data) and the results go straight to newInstance. No instance is kept here, so any
    // single-instance behaviour must come from the providers or from whatever wraps this factory.
    return newInstance(chatTypeJsonAdapterProvider.get(), userDataAdapterProvider.get(), featuredMediaDataJsonAdapterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. Callers that already hold the three
   * providers can use it without naming the constructor.
   */
  public static FeaturedMediaJsonAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<FeaturedMediaDataJsonAdapter> featuredMediaDataJsonAdapterProvider) {
    return new FeaturedMediaJsonAdapter_Factory(chatTypeJsonAdapterProvider, userDataAdapterProvider, featuredMediaDataJsonAdapterProvider);
  }

  /**
   * Its arguments must stay in the same order as the FeaturedMediaJsonAdapter constructor. Because
   * get() goes through here, this is the one place the adapter is built, either from provider
   * values or from dependencies the caller has already resolved.
   */
  public static FeaturedMediaJsonAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, UserDataAdapter userDataAdapter, FeaturedMediaDataJsonAdapter featuredMediaDataJsonAdapter) {
    return new FeaturedMediaJsonAdapter(chatTypeJsonAdapter, userDataAdapter, featuredMediaDataJsonAdapter);
  }
}
