/*
 * Dagger factory that builds BannerItemAdapter from providers of its two helper adapters. create
 * wraps the providers, get resolves both of them and calls newInstance, and newInstance runs the
 * injected constructor directly.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.BannerItemDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

class BannerItemAdapter_Factory(
  private val bannerItemDataAdapter: Provider<BannerItemDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<BannerItemAdapter> {
  /**
   * Each call reads both providers and constructs a new BannerItemAdapter.
   */
  override fun `get`(): BannerItemAdapter = newInstance(bannerItemDataAdapter.get(),
      feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(bannerItemDataAdapter: Provider<BannerItemDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): BannerItemAdapter_Factory =
        BannerItemAdapter_Factory(bannerItemDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(bannerItemDataAdapter: BannerItemDataAdapter,
        feedMoreAdapter: FeedMoreAdapter): BannerItemAdapter = BannerItemAdapter(bannerItemDataAdapter,
        feedMoreAdapter)
  }
}
