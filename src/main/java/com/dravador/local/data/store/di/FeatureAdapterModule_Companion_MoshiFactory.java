/*
 * Dagger factory for FeatureAdapterModule.moshi: get() calls the @Provides method with the current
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
 * Builds a Moshi from a common set and an adapter set through FeatureAdapterModule.INSTANCE.moshi,
 * with one module call per get().
 */
public final class FeatureAdapterModule_Companion_MoshiFactory implements Factory<Moshi> {
  private final Provider<Set<JsonAdapterMarker>> commonAdaptersProvider;

  private final Provider<Set<JsonAdapterMarker>> adaptersProvider;

  /**
   * The common set comes first here, the reverse of the domain and i18n factories. Both are
   * Set<JsonAdapterMarker>, so a swap would compile and put the sets into the wrong parameters.
   */
  public FeatureAdapterModule_Companion_MoshiFactory(Provider<Set<JsonAdapterMarker>> commonAdaptersProvider, Provider<Set<JsonAdapterMarker>> adaptersProvider) {
    this.commonAdaptersProvider = commonAdaptersProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public Moshi get() {
    // Same order as the constructor: common set, then adapters.
    return moshi(commonAdaptersProvider.get(), adaptersProvider.get());
  }

  public static FeatureAdapterModule_Companion_MoshiFactory create(Provider<Set<JsonAdapterMarker>> commonAdaptersProvider, Provider<Set<JsonAdapterMarker>> adaptersProvider) {
    return new FeatureAdapterModule_Companion_MoshiFactory(commonAdaptersProvider, adaptersProvider);
  }

  /**
   * Forwards both sets unchanged, and a null from the module is turned into a
   * NullPointerException.
   */
  public static Moshi moshi(Set<JsonAdapterMarker> commonAdapters, Set<JsonAdapterMarker> adapters) {
    return Preconditions.checkNotNullFromProvides(FeatureAdapterModule.INSTANCE.moshi(commonAdapters, adapters));
  }
}
