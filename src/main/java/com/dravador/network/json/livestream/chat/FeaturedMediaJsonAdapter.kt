/*
 * Converts the wire-level FeaturedMediaJson to the chat message FeaturedMedia and back: its type, sender and data.
 * The receive time is set by the chat channel, not sent, so it starts out null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.FeaturedMedia
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeaturedMediaJsonAdapter @Inject constructor(
    private val chatTypeJsonAdapter: ChatTypeJsonAdapter,
    private val userDataAdapter: UserDataAdapter,
    private val featuredMediaDataJsonAdapter: FeaturedMediaDataJsonAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeaturedMediaJson) = FeaturedMedia(
        type = chatTypeJsonAdapter.fromJson(json.type),
        userData = userDataAdapter.fromJson(json.userData),
        data = featuredMediaDataJsonAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: FeaturedMedia) = FeaturedMediaJson(
        type = chatTypeJsonAdapter.toJson(value.type),
        userData = userDataAdapter.toJson(value.userData),
        data = featuredMediaDataJsonAdapter.toJson(value.data)
    )
}
