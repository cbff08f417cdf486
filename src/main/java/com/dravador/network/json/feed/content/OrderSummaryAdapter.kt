/*
 * Converts between the wire type OrderSummaryJson and the model OrderSummary through Moshi's
 * @FromJson and @ToJson hooks. count and type are copied unchanged. Each data entry and the
 * optional more block are converted by the injected adapters, so the rules for nested fields live
 * in those adapters. One instance is shared across the app and contributed to the set of
 * JsonAdapterMarker bindings.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedMore
import com.dravador.models.feed.content.OrderSummary
import com.dravador.models.feed.content.data.OrderSummaryData
import com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter
import com.dravador.network.json.feed.content.data.OrderSummaryDataJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class OrderSummaryAdapter @Inject constructor(
  private val orderSummaryDataAdapter: OrderSummaryDataAdapter,
  private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

  @FromJson
  fun fromJson(json: OrderSummaryJson): OrderSummary =
    OrderSummary(
      count = json.count,
      data = json.data.map { orderSummaryDataAdapter.fromJson(it) },
      more = json.more?.let { feedMoreAdapter.fromJson(it) },
      type = json.type
    )

  @ToJson
  fun toJson(item: OrderSummary): OrderSummaryJson =
    OrderSummaryJson(
      count = item.count,
      data = item.data.map { orderSummaryDataAdapter.toJson(it) },
      more = item.more?.let { feedMoreAdapter.toJson(it) },
      type = item.type
    )
}
