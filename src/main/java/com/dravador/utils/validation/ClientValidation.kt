/*
 * The checks the sign-up form runs on the device before it asks the server: a first and last name
 * must be given, an email must look like one, a username must be 3 to 15 letters, digits or
 * underscores, and a password at least 6 characters. Each failed check gives the message shown
 * under the field and the short reason sent to analytics.
 */
package com.dravador.utils.validation

import android.util.Patterns
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly

/** Which field a value is checked as. */
enum class ValidationMode { FIRST_NAME, LAST_NAME, EMAIL, USERNAME, PASSWORD }

/** A failed check: the message for the field and the reason for analytics. */
data class ClientValidationError(
    val errorMessage: Format,
    val analyticsErrorMessage: String
)

private const val USERNAME_MIN_LENGTH = 3
private const val USERNAME_MAX_LENGTH = 15
private const val PASSWORD_MIN_LENGTH = 6
private val USERNAME_CHARACTERS = Regex("[A-Za-z0-9_]+")

/** Why this value fails as the given field; null when it passes. */
fun String.getValidationError(mode: ValidationMode): ClientValidationError? {
    val value = trim()
    return when (mode) {
        ValidationMode.FIRST_NAME ->
            if (value.isEmpty()) error(R.string.validation_first_name_required, "first_name_required") else null
        ValidationMode.LAST_NAME ->
            if (value.isEmpty()) error(R.string.validation_last_name_required, "last_name_required") else null
        ValidationMode.EMAIL -> when {
            value.isEmpty() -> error(R.string.validation_email_required, "email_required")
            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> error(R.string.validation_email_invalid, "email_invalid")
            else -> null
        }
        ValidationMode.USERNAME -> when {
            value.isEmpty() -> error(R.string.validation_username_required, "username_required")
            value.length < USERNAME_MIN_LENGTH || value.length > USERNAME_MAX_LENGTH ->
                error(R.string.validation_username_length, "username_length")
            !USERNAME_CHARACTERS.matches(value) -> error(R.string.validation_username_characters, "username_characters")
            else -> null
        }
        ValidationMode.PASSWORD -> when {
            isEmpty() -> error(R.string.validation_password_required, "password_required")
            length < PASSWORD_MIN_LENGTH -> error(R.string.validation_password_too_short, "password_too_short")
            else -> null
        }
    }
}

/** The same check, with the value as the first argument. */
@JvmName("validationErrorOf")
fun getValidationError(value: String, mode: ValidationMode): ClientValidationError? = value.getValidationError(mode)

private fun error(message: Int, analytics: String) = ClientValidationError(StringResOnly(message), analytics)
