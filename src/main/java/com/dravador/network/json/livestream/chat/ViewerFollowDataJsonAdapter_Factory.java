/*
 * Dagger factory for ViewerFollowDataJsonAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider for FollowedUserJsonAdapter, which is resolved again on each get().
 */
public final class ViewerFollowDataJsonAdapter_Factory implements Factory<ViewerFollowDataJsonAdapter> {
  private final Provider<FollowedUserJsonAdapter> followedUserJsonAdapterProvider;

  /**
   * Only stores the provider; no FollowedUserJsonAdapter is requested until get().
   */
  public ViewerFollowDataJsonAdapter_Factory(Provider<FollowedUserJsonAdapter> followedUserJsonAdapterProvider) {
    this.followedUserJsonAdapterProvider = followedUserJsonAdapterProvider;
  }

  @Override
  public ViewerFollowDataJsonAdapter get() {
    return newInstance(followedUserJsonAdapterProvider.get());
  }

  /**
   * Each call returns a new factory instead of a shared one.
   */
  public static ViewerFollowDataJsonAdapter_Factory create(Provider<FollowedUserJsonAdapter> followedUserJsonAdapterProvider) {
    return new ViewerFollowDataJsonAdapter_Factory(followedUserJsonAdapterProvider);
  }

  /**
   * Builds the adapter from an adapter the caller already holds, without a provider.
   */
  public static ViewerFollowDataJsonAdapter newInstance(FollowedUserJsonAdapter followedUserJsonAdapter) {
    return new ViewerFollowDataJsonAdapter(followedUserJsonAdapter);
  }
}
