/*
 * Converts the wire-level ChatTokenDataJson to the domain Token.Data and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.Token
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ChatTokenDataJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ChatTokenDataJson) = Token.Data(
        token = json.token,
        channel = json.channel,
        provider = json.provider
    )

    @ToJson
    fun toJson(value: Token.Data) = ChatTokenDataJson(
        token = value.token,
        channel = value.channel,
        provider = value.provider
    )
}
