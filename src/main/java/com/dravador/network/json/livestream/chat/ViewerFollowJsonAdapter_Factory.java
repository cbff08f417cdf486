/*
 * Dagger factory for ViewerFollowJsonAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the three providers in the constructor order of ViewerFollowJsonAdapter: chat type, user
 * data, follow data. The order differs from UserMessageAdapter_Factory, where the user data
 * provider comes last.
 */
public final class ViewerFollowJsonAdapter_Factory implements Factory<ViewerFollowJsonAdapter> {
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  private final Provider<ViewerFollowDataJsonAdapter> viewerFollowDataJsonAdapterProvider;

  /**
   * The providers are stored without being called, so building the factory creates no adapter.
   */
  public ViewerFollowJsonAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<ViewerFollowDataJsonAdapter> viewerFollowDataJsonAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
    this.viewerFollowDataJsonAdapterProvider = viewerFollowDataJsonAdapterProvider;
  }

  @Override
  public ViewerFollowJsonAdapter get() {
    // The arguments are positional, so swapping the user data and follow data values here would
    // fail to compile only if their types differ, which they do. Keep the order in line with
    // newInstance.
    return newInstance(chatTypeJsonAdapterProvider.get(), userDataAdapterProvider.get(), viewerFollowDataJsonAdapterProvider.get());
  }

  /**
   * Each call returns a new factory around the given providers.
   */
  public static ViewerFollowJsonAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<ViewerFollowDataJsonAdapter> viewerFollowDataJsonAdapterProvider) {
    return new ViewerFollowJsonAdapter_Factory(chatTypeJsonAdapterProvider, userDataAdapterProvider, viewerFollowDataJsonAdapterProvider);
  }

  /**
   * Builds the adapter directly from ready dependencies, in the same order as the Kotlin
   * constructor.
   */
  public static ViewerFollowJsonAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, UserDataAdapter userDataAdapter, ViewerFollowDataJsonAdapter viewerFollowDataJsonAdapter) {
    return new ViewerFollowJsonAdapter(chatTypeJsonAdapter, userDataAdapter, viewerFollowDataJsonAdapter);
  }
}
