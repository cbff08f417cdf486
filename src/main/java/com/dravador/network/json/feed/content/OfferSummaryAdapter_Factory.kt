/*
 * Builds OfferSummaryAdapter instances for Dagger. get pulls an OfferSummaryDataAdapter and a
 * FeedMoreAdapter from their providers and passes them to newInstance, which calls the constructor
 * directly. create only wraps the two providers.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class OfferSummaryAdapter_Factory(
  private val offerSummaryDataAdapter: Provider<OfferSummaryDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<OfferSummaryAdapter> {
  public override fun `get`(): OfferSummaryAdapter = newInstance(offerSummaryDataAdapter.get(),
      feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(offerSummaryDataAdapter: Provider<OfferSummaryDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): OfferSummaryAdapter_Factory =
        OfferSummaryAdapter_Factory(offerSummaryDataAdapter, feedMoreAdapter)

    // This takes ready instances instead of providers, and get uses the same path.
    @JvmStatic
    public fun newInstance(offerSummaryDataAdapter: OfferSummaryDataAdapter,
        feedMoreAdapter: FeedMoreAdapter): OfferSummaryAdapter =
        OfferSummaryAdapter(offerSummaryDataAdapter, feedMoreAdapter)
  }
}
