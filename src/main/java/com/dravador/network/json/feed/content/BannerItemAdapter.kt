/*
 * Moshi converter between the wire type BannerItemJson and the model BannerItem. It is scoped as a
 * single instance per AppComponent and contributed to that component's set of JsonAdapterMarker
 * bindings. Count and type are copied unchanged, each data element goes through
 * BannerItemDataAdapter, and the optional more block goes through FeedMoreAdapter.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.BannerItem
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(
    scope = AppComponent::class
)
class BannerItemAdapter @Inject constructor(
    private val bannerItemDataAdapter: BannerItemDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {
    /**
     * The data list keeps its order and length. A null more stays null instead of reaching
     * FeedMoreAdapter.
     */
    @FromJson
    fun fromJson(json: BannerItemJson) = BannerItem(
        count = json.count,
        data = json.data.map { bannerItemDataAdapter.fromJson(it) },
        more = json.more?.let { feedMoreAdapter.fromJson(it) },
        type = json.type
    )

    /**
     * This mirrors fromJson field for field, so a round trip touches each part only through the
     * same two helper adapters.
     */
    @ToJson
    fun toJson(item: BannerItem) = BannerItemJson(
        count = item.count,
        data = item.data.map { bannerItemDataAdapter.toJson(it) },
        more = item.more?.let { feedMoreAdapter.toJson(it) },
        type = item.type
    )
}
