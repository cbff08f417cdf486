/*
 * Converts the wire-level ExplicitSearchesJson to the domain ExplicitSearchesWithSearchPayloadAsString and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.explicit

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.explicit.ExplicitSearchesWithSearchPayloadAsString
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ExplicitSearchesAdapter @Inject constructor(
    private val explicitSearchAdapter: ExplicitSearchAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ExplicitSearchesJson) = ExplicitSearchesWithSearchPayloadAsString(
        data = json.data?.map { explicitSearchAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ExplicitSearchesWithSearchPayloadAsString) = ExplicitSearchesJson(
        data = value.data?.map { explicitSearchAdapter.toJson(it) }
    )
}
