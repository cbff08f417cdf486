/*
 * Converts the wire-level StatusMessageDataJson to the show status message data and back. The status
 * travels as its server string, such as "in_progress"; a string that names no ShowStatusType fails the read.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.channel.ChannelAttribute.ShowStatusMessageData
import com.dravador.models.livestream.channel.ChannelAttribute.ShowStatusType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class StatusMessageDataJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StatusMessageDataJson) = ShowStatusMessageData(
        status = ShowStatusType.values().first { it.server == json.status }
    )

    @ToJson
    fun toJson(value: ShowStatusMessageData) = StatusMessageDataJson(
        status = value.status.server
    )
}
