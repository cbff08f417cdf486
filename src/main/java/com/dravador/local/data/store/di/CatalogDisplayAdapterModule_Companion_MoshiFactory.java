/*
 * Dagger factory for CatalogDisplayAdapterModule.moshi: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Combines two sets of JsonAdapterMarker, display and common, into one Moshi through
 * CatalogDisplayAdapterModule.INSTANCE.moshi. The factory does no caching.
 */
public final class CatalogDisplayAdapterModule_Companion_MoshiFactory implements Factory<Moshi> {
  private final Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdaptersProvider;

  /**
   * This has the same type as the display set, so the compiler cannot catch the two being swapped.
   * The order in create() and in the constructor must match the module method.
   */
  private final Provider<Set<JsonAdapterMarker>> commonAdaptersProvider;

  public CatalogDisplayAdapterModule_Companion_MoshiFactory(Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdaptersProvider, Provider<Set<JsonAdapterMarker>> commonAdaptersProvider) {
    this.catalogDisplayJsonAdaptersProvider = catalogDisplayJsonAdaptersProvider;
    this.commonAdaptersProvider = commonAdaptersProvider;
  }

  @Override
  public Moshi get() {
    // The display set comes first, then the common set, matching the parameter order of moshi
    // below.
    return moshi(catalogDisplayJsonAdaptersProvider.get(), commonAdaptersProvider.get());
  }

  public static CatalogDisplayAdapterModule_Companion_MoshiFactory create(Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdaptersProvider, Provider<Set<JsonAdapterMarker>> commonAdaptersProvider) {
    return new CatalogDisplayAdapterModule_Companion_MoshiFactory(catalogDisplayJsonAdaptersProvider, commonAdaptersProvider);
  }

  /**
   * Both sets are passed unchanged, and a null result is rejected by checkNotNullFromProvides with
   * a NullPointerException.
   */
  public static Moshi moshi(Set<JsonAdapterMarker> catalogDisplayJsonAdapters, Set<JsonAdapterMarker> commonAdapters) {
    return Preconditions.checkNotNullFromProvides(CatalogDisplayAdapterModule.INSTANCE.moshi(catalogDisplayJsonAdapters, commonAdapters));
  }
}
