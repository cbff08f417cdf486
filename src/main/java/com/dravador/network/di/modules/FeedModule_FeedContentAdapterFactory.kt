/*
 * Dagger provider object for FeedModule.feedContentAdapter. Both get and the static accessor call
 * the module method directly, and create hands back this same object. Nothing is cached here, so
 * repeated get calls build new factories.
 */
package com.dravador.network.di.modules

import com.dravador.models.feed.content.FeedContent
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

public object FeedModule_FeedContentAdapterFactory :
    Factory<PolymorphicJsonAdapterFactory<FeedContent>> {
  override fun get(): PolymorphicJsonAdapterFactory<FeedContent> = feedContentAdapter()

  @JvmStatic
  public fun create(): FeedModule_FeedContentAdapterFactory = this

  /**
   * Rejects a null from the module with an exception, because the binding is non-nullable.
   */
  @JvmStatic
  public fun feedContentAdapter(): PolymorphicJsonAdapterFactory<FeedContent> =
      Preconditions.checkNotNull(FeedModule.feedContentAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
