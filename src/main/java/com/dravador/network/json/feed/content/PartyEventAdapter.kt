/*
 * Maps PartyEventJson to the PartyEvent model and back for Moshi. count and type pass through
 * unchanged. In both directions, each data element goes through partyEventDataAdapter and the
 * optional more block through feedMoreAdapter, so the list keeps its order and length. The
 * instance is a single app-scoped object added to the JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedMore
import com.dravador.models.feed.content.PartyEvent
import com.dravador.models.feed.content.data.PartyEventData
import com.dravador.network.json.feed.content.data.PartyEventDataAdapter
import com.dravador.network.json.feed.content.data.PartyEventDataJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class PartyEventAdapter @Inject constructor(
  private val partyEventDataAdapter: PartyEventDataAdapter,
  private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

  @FromJson
  fun fromJson(json: PartyEventJson): PartyEvent =
    PartyEvent(
      count = json.count,
      data = json.data.map { partyEventDataAdapter.fromJson(it) },
      more = json.more?.let { feedMoreAdapter.fromJson(it) },
      type = json.type
    )

  @ToJson
  fun toJson(item: PartyEvent): PartyEventJson =
    PartyEventJson(
      count = item.count,
      data = item.data.map { partyEventDataAdapter.toJson(it) },
      more = item.more?.let { feedMoreAdapter.toJson(it) },
      type = item.type
    )
}
