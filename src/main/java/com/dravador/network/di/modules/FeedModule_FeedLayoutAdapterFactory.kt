/*
 * Dagger provider object for the FeedLayoutJson enum adapter. get and the static accessor both
 * call FeedModule.feedLayoutAdapter, and create returns this object. No instance is cached here,
 * so each call builds a new adapter.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.feed.FeedLayoutJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object FeedModule_FeedLayoutAdapterFactory :
    Factory<EnumJsonAdapter<FeedLayoutJson>> {
  override fun get(): EnumJsonAdapter<FeedLayoutJson> = feedLayoutAdapter()

  @JvmStatic
  public fun create(): FeedModule_FeedLayoutAdapterFactory = this

  /**
   * Throws if the module method yields null.
   */
  @JvmStatic
  public fun feedLayoutAdapter(): EnumJsonAdapter<FeedLayoutJson> =
      Preconditions.checkNotNull(FeedModule.feedLayoutAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
