/*
 * Dagger factory for UserJoinedAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each UserJoinedAdapter dependency and asks each for its value only when
 * get() runs, not when the factory is built.
 */
public final class UserJoinedAdapter_Factory implements Factory<UserJoinedAdapter> {
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  private final Provider<UserJoinedDataAdapter> userJoinedDataAdapterProvider;

  /**
   * No provider is called here; the dependencies are resolved in get().
   */
  public UserJoinedAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<UserJoinedDataAdapter> userJoinedDataAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
    this.userJoinedDataAdapterProvider = userJoinedDataAdapterProvider;
  }

  @Override
  public UserJoinedAdapter get() {
    // Arguments follow the UserJoinedAdapter constructor order: the chat type adapter, the user
    // data adapter, then the user-joined data adapter. Whether the same instances come back on
    // each call depends on how each provider is bound.
    return newInstance(chatTypeJsonAdapterProvider.get(), userDataAdapterProvider.get(), userJoinedDataAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories, which hand back one shared instance, this returns a new
   * factory on every call.
   */
  public static UserJoinedAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<UserJoinedDataAdapter> userJoinedDataAdapterProvider) {
    return new UserJoinedAdapter_Factory(chatTypeJsonAdapterProvider, userDataAdapterProvider, userJoinedDataAdapterProvider);
  }

  /**
   * Lets a caller that already holds the three adapters build one without going through providers.
   */
  public static UserJoinedAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, UserDataAdapter userDataAdapter, UserJoinedDataAdapter userJoinedDataAdapter) {
    return new UserJoinedAdapter(chatTypeJsonAdapter, userDataAdapter, userJoinedDataAdapter);
  }
}
