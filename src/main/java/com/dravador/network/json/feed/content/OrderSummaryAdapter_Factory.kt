/*
 * Builds OrderSummaryAdapter from providers of its two dependencies. get resolves both providers
 * on every call and passes the results to newInstance, so each call creates a new adapter unless
 * the component caches it. create only stores the providers and builds nothing.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderSummaryAdapter_Factory(
  private val orderSummaryDataAdapter: Provider<OrderSummaryDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<OrderSummaryAdapter> {
  override fun get(): OrderSummaryAdapter = newInstance(orderSummaryDataAdapter.get(),
      feedMoreAdapter.get())

  companion object {
    @JvmStatic
    fun create(
      orderSummaryDataAdapter: Provider<OrderSummaryDataAdapter>,
      feedMoreAdapter: Provider<FeedMoreAdapter>
    ): OrderSummaryAdapter_Factory = OrderSummaryAdapter_Factory(orderSummaryDataAdapter,
        feedMoreAdapter)

    @JvmStatic
    fun newInstance(orderSummaryDataAdapter: OrderSummaryDataAdapter, feedMoreAdapter: FeedMoreAdapter): OrderSummaryAdapter =
        OrderSummaryAdapter(orderSummaryDataAdapter, feedMoreAdapter)
  }
}
