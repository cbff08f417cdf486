/*
 * Converts the wire-level ErrorDataJson to the domain ErrorData and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.error

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.network.error.ErrorData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ErrorDataAdapter @Inject constructor(
    private val errorBodyAdapter: ErrorBodyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ErrorDataJson) = ErrorData(
        body = json.body?.let { errorBodyAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ErrorData) = ErrorDataJson(
        body = value.body?.let { errorBodyAdapter.toJson(it) }
    )
}
