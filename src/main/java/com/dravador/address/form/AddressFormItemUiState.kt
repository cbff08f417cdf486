/*
 * Describes the display state of each address-form field as a sealed set of cases that all share a
 * label, a current value and an enabled flag.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

sealed interface AddressFormItemUiState {
    val label: String?
    val formValue: String?
    val isEnabled: Boolean
    data class CommonItemUiState(
        override val label: String,
        override val formValue: String?,
        override val isEnabled: Boolean
    ) : AddressFormItemUiState

    /**
     * The zip and phone cases add input constraints, such as a maximum length and, for phone, a
     * prefix shown with the number.
     */
    data class ZipItemUiState(
        override val label: String,
        override val formValue: String?,
        override val isEnabled: Boolean,
        val inputType: Int,
        val maxLength: Int
    ) : AddressFormItemUiState

    data class PhoneNumberItemUiState(
        override val label: String,
        override val formValue: String?,
        override val isEnabled: Boolean,
        val phoneNumberPrefix:String,
        val maxLength: Int,
    ) : AddressFormItemUiState

    data class CountryItemUiState(
        override val label: String,
        override val formValue: String?,
        override val isEnabled: Boolean,
        val countryCodes: List<String> = emptyList(),
        val country: Country
    ) : AddressFormItemUiState

    /** The state row keeps the chosen State, whose code is what the address posts. */
    data class StateItemUiState(
        override val label: String,
        override val formValue: String?,
        override val isEnabled: Boolean,
        val state: State?
    ) : AddressFormItemUiState
}
