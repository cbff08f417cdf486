/*
 * Dagger factory for ChatTokenAdapter. It keeps a provider for the ChatTokenDataJsonAdapter and,
 * on each get(), takes a value from it and hands that to newInstance, which calls the constructor.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatTokenAdapter_Factory implements Factory<ChatTokenAdapter> {
  private final Provider<ChatTokenDataJsonAdapter> chatTokenDataJsonAdapterProvider;

  public ChatTokenAdapter_Factory(Provider<ChatTokenDataJsonAdapter> chatTokenDataJsonAdapterProvider) {
    this.chatTokenDataJsonAdapterProvider = chatTokenDataJsonAdapterProvider;
  }

  @Override
  public ChatTokenAdapter get() {
    // The provider is asked again on every call, so whether the data adapter is shared is up to
    // the provider passed to create().
    return newInstance(chatTokenDataJsonAdapterProvider.get());
  }

  public static ChatTokenAdapter_Factory create(
      Provider<ChatTokenDataJsonAdapter> chatTokenDataJsonAdapterProvider) {
    return new ChatTokenAdapter_Factory(chatTokenDataJsonAdapterProvider);
  }

  public static ChatTokenAdapter newInstance(ChatTokenDataJsonAdapter chatTokenDataJsonAdapter) {
    return new ChatTokenAdapter(chatTokenDataJsonAdapter);
  }
}
