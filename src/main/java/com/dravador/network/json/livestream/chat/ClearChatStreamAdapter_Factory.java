/*
 * Dagger factory for ClearChatStreamAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider for each constructor argument of ClearChatStreamAdapter, so each dependency
 * is fetched only when get() runs.
 */
public final class ClearChatStreamAdapter_Factory implements Factory<ClearChatStreamAdapter> {
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<ClearChatStreamDataAdapter> clearChatStreamDataAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  /**
   * Only stores the three providers; none is read at construction.
   */
  public ClearChatStreamAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<ClearChatStreamDataAdapter> clearChatStreamDataAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.clearChatStreamDataAdapterProvider = clearChatStreamDataAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
  }

  /**
   * Every call reads each provider once, in constructor order (chat type, clear data, user data),
   * and returns a new ClearChatStreamAdapter; the three types differ, so a wrong order would not
   * compile.
   */
  @Override
  public ClearChatStreamAdapter get() {
    return newInstance(chatTypeJsonAdapterProvider.get(), clearChatStreamDataAdapterProvider.get(), userDataAdapterProvider.get());
  }

  /**
   * A static entry point that just wraps the given providers in a new factory.
   */
  public static ClearChatStreamAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<ClearChatStreamDataAdapter> clearChatStreamDataAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider) {
    return new ClearChatStreamAdapter_Factory(chatTypeJsonAdapterProvider, clearChatStreamDataAdapterProvider, userDataAdapterProvider);
  }

  /**
   * Builds the adapter straight from instances the caller already holds, bypassing the providers.
   */
  public static ClearChatStreamAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, ClearChatStreamDataAdapter clearChatStreamDataAdapter, UserDataAdapter userDataAdapter) {
    return new ClearChatStreamAdapter(chatTypeJsonAdapter, clearChatStreamDataAdapter, userDataAdapter);
  }
}
