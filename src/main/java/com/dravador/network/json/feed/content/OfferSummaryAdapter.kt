/*
 * Moshi bridge between the wire type OfferSummaryJson and the model OfferSummary. It is held once
 * per AppComponent and contributed to the multibound set of JsonAdapterMarker adapters. Both
 * directions copy count and type unchanged, convert each data entry through
 * OfferSummaryDataAdapter, and convert the optional more block through FeedMoreAdapter, so they
 * mirror each other.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.OfferSummary
import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class)
class OfferSummaryAdapter @Inject constructor(
    private val offerSummaryDataAdapter: OfferSummaryDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OfferSummaryJson): OfferSummary {
        return OfferSummary(
            count = json.count,
            data = json.data.map {
                offerSummaryDataAdapter.fromJson(it)
            },
            more = json.more?.let { feedMoreAdapter.fromJson(it) },
            type = json.type
        )
    }

    @ToJson
    fun toJson(item: OfferSummary): OfferSummaryJson {
        return OfferSummaryJson(
            count = item.count,
            data = item.data.map {
                offerSummaryDataAdapter.toJson(it)
            },
            more = item.more?.let { feedMoreAdapter.toJson(it) },
            type = item.type
        )
    }
}
