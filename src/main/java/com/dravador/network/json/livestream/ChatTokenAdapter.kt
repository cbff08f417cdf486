/*
 * Converts the wire-level ChatTokenJson to the domain Token.ChatToken and back, handing the token
 * data to the injected ChatTokenDataJsonAdapter.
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
class ChatTokenAdapter @Inject constructor(
    private val chatTokenDataJsonAdapter: ChatTokenDataJsonAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ChatTokenJson) = Token.ChatToken(
        data = chatTokenDataJsonAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: Token.ChatToken) = ChatTokenJson(
        data = chatTokenDataJsonAdapter.toJson(value.data)
    )
}
