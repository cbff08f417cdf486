/*
 * Holds the shared form state for signup screens: first name, last name, email, username and
 * password, each kept in a private MutableStateFlow and exposed read-only. Every setter stores the
 * new value, writes it back to the SavedStateHandle (except the password), and then runs
 * client-side validation that emits a field error event through offerUiEvent. Subclasses use the
 * protected helpers to turn a SignupValidations response into a field-keyed error map, to map
 * ErrorType values to tracking labels and to emit an alert-view TrackingData event.
 */
package com.dravador.ui.fragments.signup

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.network.error.ErrorType
import com.dravador.models.signup.SignupValidationError
import com.dravador.models.signup.SignupValidations
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.validation.ValidationMode
import com.dravador.utils.validation.getValidationError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseSignupViewModel(protected val handle: SavedStateHandle) : BaseViewModel() {
    /**
     * Initial values are read from the SavedStateHandle, so the fields survive process recreation;
     * a missing key yields null.
     */
    private val _firstName = MutableStateFlow<String?>(handle["FIRST_NAME"])
    val firstName: StateFlow<String?> = _firstName.asStateFlow()

    private val _lastName = MutableStateFlow<String?>(handle["LAST_NAME"])
    val lastName: StateFlow<String?> = _lastName.asStateFlow()

    private val _email = MutableStateFlow<String?>(handle["EMAIL"])
    val email: StateFlow<String?> = _email.asStateFlow()

    private val _username = MutableStateFlow<String?>(handle["username"])
    val username: StateFlow<String?> = _username.asStateFlow()

    /**
     * The password always starts as null because it is never written to the handle, so it is not
     * restored after recreation.
     */
    private val _password = MutableStateFlow<String?>(null)
    val password: StateFlow<String?> = _password.asStateFlow()

    interface BaseSignupUiEvents : UiEvent {
        data class FirstNameError(val message: Format?) : BaseSignupUiEvents
        data class LastNameError(val message: Format?) : BaseSignupUiEvents
        data class EmailError(val message: Format?) : BaseSignupUiEvents
        // Every field defaults to null, which means that field has no error, so a caller sets only
        // the fields that failed.
        data class ValidationUiErrors(
            val firstNameError: Format? = null,
            val lastNameError: Format? = null,
            val emailError: Format? = null,
            val usernameError: Format? = null,
            val passwordError: Format? = null,
            val referralCodeError: Format? = null,
        ) : BaseSignupUiEvents
    }

    /**
     * The value is saved to the handle first, then published, then validated. A null input is
     * validated as an empty string, so clearing the field still produces a validation event.
     */
    fun setFirstName(firstName: String?) {
        handle["FIRST_NAME"] = firstName
        _firstName.value = firstName
        validateFirstName(firstName.orEmpty())
    }

    fun setLastName(lastName: String?) {
        handle["LAST_NAME"] = lastName
        _lastName.value = lastName
        validateLastName(lastName.orEmpty())
    }

    fun setEmail(email: String?) {
        handle["EMAIL"] = email
        _email.value = email
        validateEmail(email.orEmpty())
    }

    fun setUsername(username: String?) {
        handle["username"] = username
        _username.value = username
        validateUsername(username.orEmpty())
    }

    /**
     * Unlike the other setters, this one does not touch the SavedStateHandle.
     */
    fun setPassword(password: String?) {
        _password.value = password
        validatePassword(password.orEmpty())
    }

    /**
     * Any ErrorType not listed here returns null.
     */
    protected fun ErrorType.getTrackingLabel(): String? = when (this) {
        ErrorType.UsernameRequired -> "user_username_empty"
        ErrorType.UsernameTaken -> "user_username_already_taken"
        ErrorType.InvalidReferralCode -> "invalid_referral_code_error"
        ErrorType.EmailRequired -> "user_email_empty"
        ErrorType.InvalidEmail -> "user_invalid_email"
        ErrorType.EmailTaken -> "user_email_already_taken"
        ErrorType.SsoEmailMismatchError -> "sso_email_mismatch_error"
        ErrorType.SsoEmailMissingError -> "sso_email_missing_error"
        else -> null
    }

    protected fun trackSignupError(
        property: String? = null,
        dialogName: String = "signup_error",
    ) {
        // When property is null, the event carries null properties instead of an error_key entry.
        // For example, trackSignupError("user_email_empty") sends a view event for the alert
        // screen signup_error with error_key set to user_email_empty.
        val properties = property?.let { eventPropertiesOf("error_key" to property) }
        offerUiEvent(
            TrackingData(
                "view",
                Event.getScreenObject("alert", dialogName),
                properties
            )
        )
    }

    /**
     * An entry is added only for fields whose validation and error are both non-null, so a
     * response without errors gives an empty map. The keys are FIRST_NAME, LAST_NAME, email,
     * username, password and referral_code, exactly as written.
     */
    protected fun getServerErrors(response: SignupValidations): Map<String, SignupValidationError> {
        val m = mutableMapOf<String, SignupValidationError>()
        response.firstNameValidation?.error?.also { m["FIRST_NAME"] = it }
        response.lastNameValidation?.error?.also { m["LAST_NAME"] = it }
        response.emailValidation?.error?.also { m["email"] = it }
        response.usernameValidation?.error?.also { m["username"] = it }
        response.passwordValidation?.error?.also { m["password"] = it }
        response.referralCodeValidation?.error?.also { m["referral_code"] = it }
        return m
    }

    /**
     * An event is always emitted, even when the value passes validation; in that case its message
     * is null.
     */
    private fun validateFirstName(firstNameValue: String) {
        val validationError = firstNameValue.getValidationError(ValidationMode.FIRST_NAME)
        offerUiEvent(BaseSignupUiEvents.FirstNameError(validationError?.errorMessage))
    }

    private fun validateLastName(lastNameValue: String) {
        val validationError = lastNameValue.getValidationError(ValidationMode.LAST_NAME)
        offerUiEvent(BaseSignupUiEvents.LastNameError(validationError?.errorMessage))
    }

    private fun validateEmail(emailValue: String) {
        val validationError = emailValue.getValidationError(ValidationMode.EMAIL)
        offerUiEvent(BaseSignupUiEvents.EmailError(validationError?.errorMessage))
    }

    /**
     * Username and password errors are sent as SignupFormViewModel event types rather than
     * BaseSignupUiEvents, through the same offerUiEvent call.
     */
    private fun validateUsername(usernameValue: String) {
        val validationError = usernameValue.getValidationError(ValidationMode.USERNAME)
        offerUiEvent(SignupFormViewModel.SignupFormUiEvents.UsernameError(validationError?.errorMessage))
    }

    private fun validatePassword(passwordValue: String) {
        val validationError = passwordValue.getValidationError(ValidationMode.PASSWORD)
        offerUiEvent(SignupFormViewModel.SignupFormUiEvents.PasswordError(validationError?.errorMessage))
    }
}
