/*
 * Converts the wire-level ClearChatStreamDataJson to the domain ClearChatStreamData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ClearChatStreamData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ClearChatStreamDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ClearChatStreamDataJson) = ClearChatStreamData(
        message = json.message
    )

    @ToJson
    fun toJson(value: ClearChatStreamData) = ClearChatStreamDataJson(
        message = value.message
    )
}
