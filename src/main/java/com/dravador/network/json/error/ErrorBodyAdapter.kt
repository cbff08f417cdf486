/*
 * Converts the wire-level ErrorBodyJson to the domain ErrorBody and back; a missing error type reads as Unknown and missing params as none.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.error

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.network.error.ErrorBody
import com.dravador.models.network.error.ErrorType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ErrorBodyAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ErrorBodyJson) = ErrorBody(
        errorType = json.errorType?.let { ErrorType.valueOf(it.name) } ?: ErrorType.Unknown,
        type = json.type,
        userMessage = json.userMessage,
        params = json.params.orEmpty()
    )

    @ToJson
    fun toJson(value: ErrorBody) = ErrorBodyJson(
        errorType = ErrorTypeJson.valueOf(value.errorType.name),
        type = value.type,
        userMessage = value.userMessage,
        params = value.params
    )
}
