/*
 * One-off events the address form's view model sends its screen: an alert for invalid fields,
 * the address-match screen to open, the result to hand back, and a two-button dialog.
 */
package com.dravador.address.form

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.address.AddressCheckerResults

sealed class AddressFormUiEvent : UiEvent {
    data class LaunchAddressMatch(val addressCheckerResults: AddressCheckerResults) :
        AddressFormUiEvent()

    data class PassBackResults(val addressFormResult: AddressFormResult) : AddressFormUiEvent()
    data class FormErrorAlert(val message: Format) : AddressFormUiEvent()
    data class AlertDialog(
        val message: Format,
        val positiveButtonLabel: Format,
        val negativeButtonLabel: Format,
        val cancellable: Boolean = true,
        val onPositiveButtonClicked: () -> Unit,
        val onDismissed: () -> Unit = {},
        val title: Format? = null
    ) : AddressFormUiEvent()
}
