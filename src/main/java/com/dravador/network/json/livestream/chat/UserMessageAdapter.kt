/*
 * Converts the wire-level UserMessageJson to the chat message UserMessage and back: its type, sender and data.
 * The receive time is set by the chat channel, not sent, so it starts out null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.UserMessage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserMessageAdapter @Inject constructor(
    private val chatTypeJsonAdapter: ChatTypeJsonAdapter,
    private val userMessageDataAdapter: UserMessageDataAdapter,
    private val userDataAdapter: UserDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserMessageJson) = UserMessage(
        type = chatTypeJsonAdapter.fromJson(json.type),
        userData = userDataAdapter.fromJson(json.userData),
        data = userMessageDataAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: UserMessage) = UserMessageJson(
        type = chatTypeJsonAdapter.toJson(value.type),
        userData = userDataAdapter.toJson(value.userData),
        data = userMessageDataAdapter.toJson(value.data)
    )
}
