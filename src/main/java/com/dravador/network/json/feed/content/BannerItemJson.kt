/*
 * Wire shape of a banner feed section, read and written by the generated
 * BannerItemJsonJsonAdapter.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.BannerItemDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only more may be absent or null. A missing or null count, data or type makes parsing fail.
 */
@JsonClass(generateAdapter = true)
class BannerItemJson(
    @Json(name = "count") override val count: Int,
    @Json(name = "data") override val data: List<BannerItemDataJson>,
    @Json(name = "more") override val more: FeedMoreJson?,
    @Json(name = "type") override val type: String
) : FeedContentJson
