/*
 * Converts the wire ChatTypeJson to the domain ChatType and back, constant for constant.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ChatType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ChatTypeJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ChatTypeJson) = ChatType.valueOf(json.name)

    @ToJson
    fun toJson(value: ChatType) = ChatTypeJson.valueOf(value.name)
}
