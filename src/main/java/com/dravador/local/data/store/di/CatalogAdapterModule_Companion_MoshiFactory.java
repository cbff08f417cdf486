/*
 * Dagger factory for CatalogAdapterModule.moshi: get() calls the @Provides method with the current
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
 * Supplies a Moshi built from the catalog set of JsonAdapterMarker by calling
 * CatalogAdapterModule.INSTANCE.moshi each time get() runs. No Moshi is cached here.
 */
public final class CatalogAdapterModule_Companion_MoshiFactory implements Factory<Moshi> {
  private final Provider<Set<JsonAdapterMarker>> catalogJsonAdaptersProvider;

  public CatalogAdapterModule_Companion_MoshiFactory(Provider<Set<JsonAdapterMarker>> catalogJsonAdaptersProvider) {
    this.catalogJsonAdaptersProvider = catalogJsonAdaptersProvider;
  }

  @Override
  public Moshi get() {
    // The set is fetched on every call, so its contents are whatever the provider returns at that
    // moment.
    return moshi(catalogJsonAdaptersProvider.get());
  }

  public static CatalogAdapterModule_Companion_MoshiFactory create(Provider<Set<JsonAdapterMarker>> catalogJsonAdaptersProvider) {
    return new CatalogAdapterModule_Companion_MoshiFactory(catalogJsonAdaptersProvider);
  }

  public static Moshi moshi(Set<JsonAdapterMarker> catalogJsonAdapters) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows at the provides call rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(CatalogAdapterModule.INSTANCE.moshi(catalogJsonAdapters));
  }
}
