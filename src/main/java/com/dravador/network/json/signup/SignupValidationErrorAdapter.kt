/*
 * Converts the wire-level SignupValidationErrorJson to the domain SignupValidationError and back:
 * the error type through ErrorTypeAdapter (Unknown when the server sends none), the message and
 * the params as they are.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.signup

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.network.error.ErrorType
import com.dravador.models.signup.SignupValidationError
import com.dravador.network.json.error.ErrorTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SignupValidationErrorAdapter @Inject constructor(
    private val errorTypeAdapter: ErrorTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SignupValidationErrorJson) = SignupValidationError(
        errorType = json.errorType?.let { errorTypeAdapter.fromJson(it) } ?: ErrorType.Unknown,
        userMessage = json.userMessage,
        params = json.params
    )

    @ToJson
    fun toJson(value: SignupValidationError) = SignupValidationErrorJson(
        errorType = errorTypeAdapter.toJson(value.errorType),
        userMessage = value.userMessage,
        params = value.params
    )
}
