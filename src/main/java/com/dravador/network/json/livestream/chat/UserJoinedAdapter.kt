/*
 * Converts the wire-level UserJoinedJson to the chat message UserJoined and back: its type, sender and data.
 * The receive time is set by the chat channel, not sent, so it starts out null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.UserJoined
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserJoinedAdapter @Inject constructor(
    private val chatTypeJsonAdapter: ChatTypeJsonAdapter,
    private val userDataAdapter: UserDataAdapter,
    private val userJoinedDataAdapter: UserJoinedDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserJoinedJson) = UserJoined(
        type = chatTypeJsonAdapter.fromJson(json.type),
        userData = userDataAdapter.fromJson(json.userData),
        data = json.data?.let { userJoinedDataAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserJoined) = UserJoinedJson(
        type = chatTypeJsonAdapter.toJson(value.type),
        userData = userDataAdapter.toJson(value.userData),
        data = value.data?.let { userJoinedDataAdapter.toJson(it) }
    )
}
