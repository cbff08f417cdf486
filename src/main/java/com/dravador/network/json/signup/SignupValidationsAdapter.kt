/*
 * Converts the wire-level SignupValidationsJson to the domain SignupValidations and back, each
 * field's result through SignupValidationResponseAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.signup

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.signup.SignupValidations
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Holds one SignupValidationResponseAdapter, used for all six fields in both directions. It is
 * scoped with SingleIn to AppComponent, so the component shares one instance.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SignupValidationsAdapter @Inject constructor(
    private val signupValidationResponseAdapter: SignupValidationResponseAdapter
) : JsonAdapterMarker {

    /**
     * Each field is mapped on its own. A null wire field stays null and never reaches the
     * delegate, while a present one goes through SignupValidationResponseAdapter. For example,
     * {"email": {"error": null}} gives emailValidation as a SignupValidationResponse whose error
     * is null, not a null field, and the other five fields stay null.
     */
    @FromJson
    fun fromJson(json: SignupValidationsJson) = SignupValidations(
        firstNameValidation = json.firstNameValidation?.let { signupValidationResponseAdapter.fromJson(it) },
        lastNameValidation = json.lastNameValidation?.let { signupValidationResponseAdapter.fromJson(it) },
        emailValidation = json.emailValidation?.let { signupValidationResponseAdapter.fromJson(it) },
        usernameValidation = json.usernameValidation?.let { signupValidationResponseAdapter.fromJson(it) },
        passwordValidation = json.passwordValidation?.let { signupValidationResponseAdapter.fromJson(it) },
        referralCodeValidation = json.referralCodeValidation?.let { signupValidationResponseAdapter.fromJson(it) }
    )

    /**
     * This mirrors fromJson field for field, so a round trip keeps both which fields are null and
     * which responses carry a null error.
     */
    @ToJson
    fun toJson(value: SignupValidations) = SignupValidationsJson(
        firstNameValidation = value.firstNameValidation?.let { signupValidationResponseAdapter.toJson(it) },
        lastNameValidation = value.lastNameValidation?.let { signupValidationResponseAdapter.toJson(it) },
        emailValidation = value.emailValidation?.let { signupValidationResponseAdapter.toJson(it) },
        usernameValidation = value.usernameValidation?.let { signupValidationResponseAdapter.toJson(it) },
        passwordValidation = value.passwordValidation?.let { signupValidationResponseAdapter.toJson(it) },
        referralCodeValidation = value.referralCodeValidation?.let { signupValidationResponseAdapter.toJson(it) }
    )
}
