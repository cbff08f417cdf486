/*
 * Dagger factory for UserMessageAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one Provider per constructor parameter of UserMessageAdapter, so each dependency is
 * resolved only when get() runs and not when the factory is built.
 */
public final class UserMessageAdapter_Factory implements Factory<UserMessageAdapter> {
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<UserMessageDataAdapter> userMessageDataAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  /**
   * The providers are only stored here; none of them is called, so no adapter is created until
   * get().
   */
  public UserMessageAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserMessageDataAdapter> userMessageDataAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.userMessageDataAdapterProvider = userMessageDataAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
  }

  @Override
  public UserMessageAdapter get() {
    // The values are read in the order chat type, message data, sender, which matches newInstance
    // and the Kotlin constructor; the arguments are positional, so this order must stay the same.
    return newInstance(chatTypeJsonAdapterProvider.get(), userMessageDataAdapterProvider.get(), userDataAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike ShowSettingsDataAdapter_Factory.create, which
   * always hands back one shared instance.
   */
  public static UserMessageAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserMessageDataAdapter> userMessageDataAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider) {
    return new UserMessageAdapter_Factory(chatTypeJsonAdapterProvider, userMessageDataAdapterProvider, userDataAdapterProvider);
  }

  /**
   * Builds the adapter from dependencies the caller already has, without any provider.
   */
  public static UserMessageAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, UserMessageDataAdapter userMessageDataAdapter, UserDataAdapter userDataAdapter) {
    return new UserMessageAdapter(chatTypeJsonAdapter, userMessageDataAdapter, userDataAdapter);
  }
}
