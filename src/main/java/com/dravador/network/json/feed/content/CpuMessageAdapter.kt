/*
 * Converts between the CpuMessage model and its CpuMessageJson form, so Moshi can read and write
 * CpuMessage through the JSON class. Each data entry goes through CpuMessageDataAdapter, and the
 * optional more field goes through FeedMoreAdapter. One instance is kept per AppComponent and
 * added to its multibound JsonAdapterMarker set.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.CpuMessage
import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class CpuMessageAdapter @Inject constructor(
    private val cpuMessageDataAdapter: CpuMessageDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {
    /**
     * more is converted only when it is present, so a null stays null in both directions, and
     * count and type are copied unchanged.
     */
    @FromJson
    fun fromJson(json: CpuMessageJson): CpuMessage = CpuMessage(
        count = json.count,
        data = json.data.map { cpuMessageDataAdapter.fromJson(it) },
        more = json.more?.let { feedMoreAdapter.fromJson(it) },
        type = json.type
    )

    @ToJson
    fun toJson(message: CpuMessage): CpuMessageJson = CpuMessageJson(
        count = message.count,
        data = message.data.map { cpuMessageDataAdapter.toJson(it) },
        more = message.more?.let { feedMoreAdapter.toJson(it) },
        type = message.type
    )
}
