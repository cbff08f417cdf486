/*
 * Dagger factory for FeedContextAdapter: get() pulls a StoryCollectionStatusAdapter from its
 * provider and builds a fresh FeedContextAdapter on each call. Any reuse of a single instance has
 * to come from whatever wraps this factory.
 */
package com.dravador.network.json.feed

import com.dravador.network.json.user.StoryCollectionStatusAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class FeedContextAdapter_Factory(
  private val storyCollectionStatusAdapter: Provider<StoryCollectionStatusAdapter>,
) : Factory<FeedContextAdapter> {
  public override fun `get`(): FeedContextAdapter =
      newInstance(storyCollectionStatusAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(storyCollectionStatusAdapter: Provider<StoryCollectionStatusAdapter>):
        FeedContextAdapter_Factory = FeedContextAdapter_Factory(storyCollectionStatusAdapter)

    @JvmStatic
    public fun newInstance(storyCollectionStatusAdapter: StoryCollectionStatusAdapter):
        FeedContextAdapter = FeedContextAdapter(storyCollectionStatusAdapter)
  }
}
