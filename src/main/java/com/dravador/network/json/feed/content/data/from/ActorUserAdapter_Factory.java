/*
 * Dagger factory for ActorUserAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data.from;

import com.dravador.network.json.user.UserReferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps one provider and turns it into ActorUserAdapter instances: create builds the factory
 * around that provider, get asks it for a UserReferenceAdapter and passes that to newInstance, and
 * newInstance is the only place the constructor runs. Nothing is cached here, so whether one
 * adapter is shared depends on the component holding this factory.
 */
public final class ActorUserAdapter_Factory implements Factory<ActorUserAdapter> {
  private final Provider<UserReferenceAdapter> userReferenceAdapterProvider;

  public ActorUserAdapter_Factory(Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    this.userReferenceAdapterProvider = userReferenceAdapterProvider;
  }

  @Override
  public ActorUserAdapter get() {
    // The provider is asked again on each call, so it decides whether every ActorUserAdapter gets
    // the same UserReferenceAdapter.
    return newInstance(userReferenceAdapterProvider.get());
  }

  public static ActorUserAdapter_Factory create(Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    return new ActorUserAdapter_Factory(userReferenceAdapterProvider);
  }

  public static ActorUserAdapter newInstance(UserReferenceAdapter userReferenceAdapter) {
    return new ActorUserAdapter(userReferenceAdapter);
  }
}
