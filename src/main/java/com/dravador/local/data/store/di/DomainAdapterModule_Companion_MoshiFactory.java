/*
 * Dagger factory for DomainAdapterModule.moshi: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds a Moshi from an adapter set and a common adapter set through
 * DomainAdapterModule.Companion.moshi on each get().
 */
public final class DomainAdapterModule_Companion_MoshiFactory implements Factory<Moshi> {
  private final Provider<Set<JsonAdapterMarker>> adaptersProvider;

  private final Provider<Set<JsonAdapterMarker>> commonAdaptersProvider;

  /**
   * Both parameters are Set<JsonAdapterMarker>, so a swap would still compile. The order here is
   * adapters, then common, which is what moshi below expects.
   */
  public DomainAdapterModule_Companion_MoshiFactory(Provider<Set<JsonAdapterMarker>> adaptersProvider, Provider<Set<JsonAdapterMarker>> commonAdaptersProvider) {
    this.adaptersProvider = adaptersProvider;
    this.commonAdaptersProvider = commonAdaptersProvider;
  }

  @Override
  public Moshi get() {
    // Both sets are read from their providers on every call, and nothing is kept between calls.
    return moshi(adaptersProvider.get(), commonAdaptersProvider.get());
  }

  public static DomainAdapterModule_Companion_MoshiFactory create(Provider<Set<JsonAdapterMarker>> adaptersProvider, Provider<Set<JsonAdapterMarker>> commonAdaptersProvider) {
    return new DomainAdapterModule_Companion_MoshiFactory(adaptersProvider, commonAdaptersProvider);
  }

  /**
   * The module method is reached through Companion. If it returns null, a NullPointerException is
   * raised.
   */
  public static Moshi moshi(Set<JsonAdapterMarker> adapters, Set<JsonAdapterMarker> commonAdapters) {
    return Preconditions.checkNotNullFromProvides(DomainAdapterModule.Companion.moshi(adapters, commonAdapters));
  }
}
