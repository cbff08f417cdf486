/*
 * Converts the wire-level UserMessageDataJson to the domain UserMessageData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.UserMessageData
import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserMessageDataAdapter @Inject constructor(
    private val taggedUserAdapter: TaggedUserAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserMessageDataJson) = UserMessageData(
        id = json.id,
        message = json.message,
        taggedUsers = json.taggedUsers?.map { taggedUserAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserMessageData) = UserMessageDataJson(
        id = value.id,
        message = value.message,
        taggedUsers = value.taggedUsers?.map { taggedUserAdapter.toJson(it) }
    )
}
