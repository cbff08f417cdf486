/*
 * Builds StoryAdapter instances for dependency injection. Each get call pulls a StoryDataAdapter
 * and a FeedMoreAdapter from their providers and passes them to the constructor.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.StoryDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class StoryAdapter_Factory(
  private val storyDataAdapter: Provider<StoryDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<StoryAdapter> {
  /**
   * Both providers are asked again on every call, so whether instances are shared depends on how
   * those providers are scoped.
   */
  public override fun `get`(): StoryAdapter = newInstance(
      storyDataAdapter.`get`(), feedMoreAdapter.`get`())

  public companion object {
    @JvmStatic
    public fun create(storyDataAdapter: Provider<StoryDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): StoryAdapter_Factory =
        StoryAdapter_Factory(storyDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(storyDataAdapter: StoryDataAdapter, feedMoreAdapter: FeedMoreAdapter):
        StoryAdapter = StoryAdapter(storyDataAdapter, feedMoreAdapter)
  }
}
