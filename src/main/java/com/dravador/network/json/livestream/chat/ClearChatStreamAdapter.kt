/*
 * Converts the wire-level ClearChatStreamJson to the chat message ClearChatStream and back: its type, sender and data.
 * The receive time is set by the chat channel, not sent, so it starts out null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ClearChatStream
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ClearChatStreamAdapter @Inject constructor(
    private val chatTypeJsonAdapter: ChatTypeJsonAdapter,
    private val clearChatStreamDataAdapter: ClearChatStreamDataAdapter,
    private val userDataAdapter: UserDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ClearChatStreamJson) = ClearChatStream(
        type = chatTypeJsonAdapter.fromJson(json.type),
        userData = userDataAdapter.fromJson(json.userData),
        data = clearChatStreamDataAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: ClearChatStream) = ClearChatStreamJson(
        type = chatTypeJsonAdapter.toJson(value.type),
        userData = userDataAdapter.toJson(value.userData),
        data = clearChatStreamDataAdapter.toJson(value.data)
    )
}
