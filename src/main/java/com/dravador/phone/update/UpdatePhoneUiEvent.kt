/*
 * Defines the one-shot UI events an update-phone screen can send: keyboard toggles, dialogs and
 * alerts, navigation launches, success and exit. Dialog and alert events carry a callback for the
 * receiver to run, and most dialog text defaults to fixed string resources.
 */
package com.dravador.phone.update

import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.phone.verify.VerifyPhoneMode
import com.dravador.resources.R
import com.dravador.ui.launch.wall.PhoneNumberLandingFragment

/**
 * Being sealed, a `when` over these events can be exhaustive without an else branch.
 */
sealed class UpdatePhoneUiEvent : UiEvent {
    data class CloseKeyboard(val forEdit: Boolean) : UpdatePhoneUiEvent()
    data class OpenKeyboard(val forEdit: Boolean) : UpdatePhoneUiEvent()

    /**
     * Callers normally pass only onPositiveClick. As a data class holding a lambda, two instances
     * are equal only if they share the same lambda object.
     */
    data class DeletePhoneDialog(
        val message: StringResOnly = StringResOnly(R.string.delete_phone_confirm),
        val positive: StringResOnly = StringResOnly(R.string.yes_remove),
        val negative: StringResOnly = StringResOnly(2131886468),
        val onPositiveClick: () -> Unit
    ) : UpdatePhoneUiEvent()

    /**
     * The negative label comes from a different module's R class than the other labels.
     */
    data class InvalidPhone(
        val phoneNumber: String,
        val title: StringResOnly = StringResOnly(R.string.error),
        val positive: StringResOnly = StringResOnly(R.string.change_number),
        val negative: StringResOnly = StringResOnly(com.dravador.feature.two.R.string.close),
        val onPositiveClick: () -> Unit
    ) : UpdatePhoneUiEvent()

    data class UnableToDelete(
        val errorData: UiErrorData,
        val onDismiss: () -> Unit
    ) : UpdatePhoneUiEvent()

    /**
     * These objects carry no data, so every emission is the same instance.
     */
    object LaunchPhoneSelector : UpdatePhoneUiEvent()
    data class LaunchVerifyPhone(val mode: VerifyPhoneMode) : UpdatePhoneUiEvent()
    data class InitiateLaunchFlow(val direction: PhoneNumberLandingFragment.Direction) : UpdatePhoneUiEvent()
    data class LaunchIdentityVerification(val flowType: String) : UpdatePhoneUiEvent()
    /**
     * userInfo is nullable, so success can be reported without user details.
     */
    data class Success(val userInfo:Pair<String, String>?) : UpdatePhoneUiEvent()
    object ExitFlow : UpdatePhoneUiEvent()
    object SelfDestruct : UpdatePhoneUiEvent()
    data class ShowAlert(
        val errorData: BaseErrorData,
        val alertTrackingElementName: String?,
        val onDismiss: () -> Unit
    ) : UpdatePhoneUiEvent()
    object ShowAppUpdatePrompt : UpdatePhoneUiEvent()
    data class LoadMappPage(val mapPageUrl: String) : UpdatePhoneUiEvent()
}
