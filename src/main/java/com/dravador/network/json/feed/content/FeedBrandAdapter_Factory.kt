/*
 * Creates FeedBrandAdapter for Dagger from two providers, one for BrandAdapter and one for
 * FeedMoreAdapter.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.brands.BrandAdapter

import dagger.internal.Factory

import javax.inject.Provider

public class FeedBrandAdapter_Factory(
    private val brandAdapter: Provider<BrandAdapter>,
    private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<FeedBrandAdapter> {
    /**
     * Both providers are queried again on every call. Their results are passed in constructor
     * order, brandAdapter first and then feedMoreAdapter.
     */
    public override fun `get`(): FeedBrandAdapter = newInstance(brandAdapter.`get`(), feedMoreAdapter.`get`())

    public companion object {
        // create only stores the two providers; neither is resolved until get is called.
        @JvmStatic
        public fun create(
            brandAdapter: Provider<BrandAdapter>,
            feedMoreAdapter: Provider<FeedMoreAdapter>,
        ): FeedBrandAdapter_Factory = FeedBrandAdapter_Factory(brandAdapter, feedMoreAdapter)

        @JvmStatic
        public fun newInstance(brandAdapter: BrandAdapter, feedMoreAdapter: FeedMoreAdapter): FeedBrandAdapter =
            FeedBrandAdapter(brandAdapter,
            feedMoreAdapter)
    }
}
