/*
 * Converts the wire-level SignupValidationResponseJson to the domain SignupValidationResponse and
 * back, the error through SignupValidationErrorAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.signup

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.signup.SignupValidationResponse
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SignupValidationResponseAdapter @Inject constructor(
    private val signupValidationErrorAdapter: SignupValidationErrorAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SignupValidationResponseJson) = SignupValidationResponse(
        error = json.error?.let { signupValidationErrorAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: SignupValidationResponse) = SignupValidationResponseJson(
        error = value.error?.let { signupValidationErrorAdapter.toJson(it) }
    )
}
