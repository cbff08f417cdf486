/*
 * Converts the wire-level StreamTokenJson to the domain Token.StreamToken and back, handing the token
 * data to the injected StreamTokenDataJsonAdapter.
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
class StreamTokenAdapter @Inject constructor(
    private val streamTokenDataJsonAdapter: StreamTokenDataJsonAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StreamTokenJson) = Token.StreamToken(
        data = streamTokenDataJsonAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: Token.StreamToken) = StreamTokenJson(
        data = streamTokenDataJsonAdapter.toJson(value.data)
    )
}
