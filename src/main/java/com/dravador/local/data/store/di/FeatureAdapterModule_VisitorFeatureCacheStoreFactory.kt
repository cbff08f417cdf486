/*
 * Assembles the visitor feature CacheStore by fetching preferences, cache metadata and Moshi from
 * their providers and handing them to FeatureAdapterModule.visitorFeatureCacheStore. Each get()
 * reads all three providers again, in the order prefs, metaData, moshi, and the module builds a
 * new store from them.
 */
package com.dravador.local.data.store.di

import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.CacheStore
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class FeatureAdapterModule_VisitorFeatureCacheStoreFactory(
  private val prefs: Provider<SharedPreferences>,
  private val metaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>,
) : Factory<CacheStore> {
  override fun get(): CacheStore =
      visitorFeatureCacheStore(prefs.get(), metaData.get(), moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
        prefs: Provider<SharedPreferences>, metaData: Provider<CacheMetaData>,
        moshi: Provider<Moshi>): FeatureAdapterModule_VisitorFeatureCacheStoreFactory =
        FeatureAdapterModule_VisitorFeatureCacheStoreFactory(prefs, metaData, moshi)

    @JvmStatic
    public fun visitorFeatureCacheStore(prefs: SharedPreferences,
        metaData: CacheMetaData, moshi: Moshi): CacheStore =
        Preconditions.checkNotNull(FeatureAdapterModule.visitorFeatureCacheStore(prefs, metaData, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
