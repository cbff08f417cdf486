/*
 * Stateless Dagger provider for FeedModule.feedActorAdapter. Because it is an object, create
 * returns the singleton itself. Each get call runs the module method again, so the single instance
 * comes from the component's scoping.
 */
package com.dravador.network.di.modules

import com.dravador.models.feed.content.data.from.FeedActor
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

public object FeedModule_FeedActorAdapterFactory :
    Factory<PolymorphicJsonAdapterFactory<FeedActor>> {
  override fun get(): PolymorphicJsonAdapterFactory<FeedActor> = feedActorAdapter()

  @JvmStatic
  public fun create(): FeedModule_FeedActorAdapterFactory = this

  /**
   * checkNotNull throws with the given message if the module method returns null.
   */
  @JvmStatic
  public fun feedActorAdapter(): PolymorphicJsonAdapterFactory<FeedActor> =
      Preconditions.checkNotNull(FeedModule.feedActorAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
