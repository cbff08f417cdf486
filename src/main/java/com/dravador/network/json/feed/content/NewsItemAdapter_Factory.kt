/*
 * Builds NewsItemAdapter instances for Dagger. Each get call pulls a NewsItemDataAdapter and a
 * FeedMoreAdapter from their providers and passes them to newInstance, which calls the constructor
 * directly. create only wraps the two providers.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NewsItemDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class NewsItemAdapter_Factory(
  private val newsItemDataAdapter: Provider<NewsItemDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<NewsItemAdapter> {
  /**
   * The providers are queried on every call, and this factory keeps no instance of its own.
   */
  public override fun `get`(): NewsItemAdapter = newInstance(newsItemDataAdapter.get(),
      feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(newsItemDataAdapter: Provider<NewsItemDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): NewsItemAdapter_Factory =
        NewsItemAdapter_Factory(newsItemDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(newsItemDataAdapter: NewsItemDataAdapter, feedMoreAdapter: FeedMoreAdapter):
        NewsItemAdapter = NewsItemAdapter(newsItemDataAdapter, feedMoreAdapter)
  }
}
