/*
 * Converts the wire-level ExplicitSearchJson to a saved search whose search payload stays the JSON
 * string the server sent, and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.explicit

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.explicit.ExplicitSearchWithSearchPayloadAsString
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ExplicitSearchAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ExplicitSearchJson) = ExplicitSearchWithSearchPayloadAsString(
        searchPayload = json.searchPayload,
        newListingsAvailable = json.newListingsAvailable,
        hashId = json.hashId,
        experience = json.experience,
        domain = json.domain
    )

    @ToJson
    fun toJson(value: ExplicitSearchWithSearchPayloadAsString) = ExplicitSearchJson(
        searchPayload = value.searchPayload,
        newListingsAvailable = value.newListingsAvailable,
        hashId = value.hashId,
        experience = value.experience,
        domain = value.domain
    )
}
