/*
 * Moshi converter between BundleSummaryJson and the model BundleSummary, registered as a single
 * AppComponent-scoped JsonAdapterMarker. Count and type pass through unchanged, each data entry is
 * mapped by BundleSummaryDataAdapter, and the optional more block is mapped by the shared
 * FeedMoreAdapter. It has the same structure as the banner converter, with only the data adapter
 * differing.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.BundleSummary
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(
    scope = AppComponent::class
)
class BundleSummaryAdapter @Inject constructor(
    private val bundleSummaryDataAdapter: BundleSummaryDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {
    /**
     * A null more is left null, and the data entries keep their original order.
     */
    @FromJson
    fun fromJson(json: BundleSummaryJson) = BundleSummary(
        count = json.count,
        data = json.data.map { bundleSummaryDataAdapter.fromJson(it) },
        more = json.more?.let { feedMoreAdapter.fromJson(it) },
        type = json.type
    )

    /**
     * This is the inverse of fromJson and uses the same two helpers, so changing one direction
     * means changing the other to keep round trips intact.
     */
    @ToJson
    fun toJson(item: BundleSummary) = BundleSummaryJson(
        count = item.count,
        data = item.data.map { bundleSummaryDataAdapter.toJson(it) },
        more = item.more?.let { feedMoreAdapter.toJson(it) },
        type = item.type
    )
}
