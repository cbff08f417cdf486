/*
 * The first signup step: first name, last name and email, kept by BaseSignupViewModel. Offers the
 * Google account picker once when the form opens empty, fills the fields from a picked account,
 * checks the three fields on continue and either reports every field error at once or hands the
 * values, with the phone-auth domain and entry token the step was opened with, to the next form.
 * A back press is held for a confirmation unless the screen has already handled its exit.
 */
package com.dravador.ui.fragments.signup

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.auth.api.credentials.Credential
import com.dravador.models.domains.Domain
import com.dravador.models.user.EntryTokenData
import com.dravador.utils.validation.ValidationMode
import com.dravador.utils.validation.getValidationError

class GetStartedViewModel(handle: SavedStateHandle) : BaseSignupViewModel(handle) {

    private val phoneAuthDomain: Domain? = handle["PHONE_AUTH_DOMAIN"]
    private val entryTokenData: EntryTokenData? = handle["ENTRY_TOKEN"]

    sealed interface GetStartedUiEvents : BaseSignupUiEvents {
        object LaunchGoogleAccountSelection : GetStartedUiEvents
        object BackConfirmationMessage : GetStartedUiEvents
        data class Success(
            val email: String,
            val firstName: String,
            val lastName: String,
            val phoneAuthDomain: Domain?,
            val entryTokenData: EntryTokenData?
        ) : GetStartedUiEvents
    }

    init {
        // Offered once per screen, and only to a form that opens with nothing typed in.
        val offered: Boolean = handle[KEY_ACCOUNT_PICKER_OFFERED] ?: false
        if (!offered && firstName.value == null && lastName.value == null && email.value == null) {
            handle[KEY_ACCOUNT_PICKER_OFFERED] = true
            offerUiEvent(GetStartedUiEvents.LaunchGoogleAccountSelection)
        }
    }

    /** Fills each field the picked account has a value for; the email is the account's id. */
    fun setGoogleAccountInfo(credential: Credential) {
        credential.givenName?.let { setFirstName(it) }
        credential.familyName?.let { setLastName(it) }
        setEmail(credential.id)
    }

    fun onContinueClicked() {
        val first = firstName.value.orEmpty()
        val last = lastName.value.orEmpty()
        val mail = email.value.orEmpty()
        val firstError = first.getValidationError(ValidationMode.FIRST_NAME)?.errorMessage
        val lastError = last.getValidationError(ValidationMode.LAST_NAME)?.errorMessage
        val emailError = mail.getValidationError(ValidationMode.EMAIL)?.errorMessage
        if (firstError != null || lastError != null || emailError != null) {
            offerUiEvent(BaseSignupUiEvents.ValidationUiErrors(firstError, lastError, emailError))
        } else {
            offerUiEvent(GetStartedUiEvents.Success(mail, first, last, phoneAuthDomain, entryTokenData))
        }
    }

    /** Returns whether the press is consumed: it is, while the exit still needs confirming. */
    fun onBackClicked(backHandled: Boolean): Boolean {
        if (backHandled) return false
        offerUiEvent(GetStartedUiEvents.BackConfirmationMessage)
        return true
    }

    private companion object {
        const val KEY_ACCOUNT_PICKER_OFFERED = "ACCOUNT_PICKER_OFFERED"
    }
}
