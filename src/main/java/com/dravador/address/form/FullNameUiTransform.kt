/*
 * Builds the address form's full-name row from a country's name label, the entered name and the
 * editable flag.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

class FullNameUiTransform : suspend (
Country, String, Boolean
) -> AddressFormItemUiState.CommonItemUiState? {

    /**
     * Returns null, so no row, when the country has no name label.
     */
    override suspend fun invoke(
        country: Country,
        fullName: String,
        isEditable: Boolean,
    ) = country.addressLabels.name?.let {
        AddressFormItemUiState.CommonItemUiState(
            label = it,
            formValue = fullName,
            isEnabled = isEditable,
        )
    }
}
