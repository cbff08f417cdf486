/*
 * Converts the wire-level ReactionMessageJson to the chat message ReactionMessage and back: its type, sender and data.
 * The receive time is set by the chat channel, not sent, so it starts out null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ReactionMessage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ReactionMessageJsonAdapter @Inject constructor(
    private val chatTypeJsonAdapter: ChatTypeJsonAdapter,
    private val reactionMessageDataJsonAdapter: ReactionMessageDataJsonAdapter,
    private val userDataAdapter: UserDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ReactionMessageJson) = ReactionMessage(
        type = chatTypeJsonAdapter.fromJson(json.type),
        userData = userDataAdapter.fromJson(json.userData),
        data = reactionMessageDataJsonAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: ReactionMessage) = ReactionMessageJson(
        type = chatTypeJsonAdapter.toJson(value.type),
        userData = userDataAdapter.toJson(value.userData),
        data = reactionMessageDataJsonAdapter.toJson(value.data)
    )
}
