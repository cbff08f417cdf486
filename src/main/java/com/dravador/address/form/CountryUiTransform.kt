/*
 * Maps a country, the available country codes and an editable flag to the address form's country
 * row.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

class CountryUiTransform :
    suspend (
        Country, List<String>, Boolean,
    ) -> AddressFormItemUiState.CountryItemUiState {

    /**
     * Throws when the country lacks a country label, and a single code locks the row even if
     * isEditable is true.
     */
    override suspend fun invoke(
        country: Country,
        countryCodeList: List<String>,
        isEditable: Boolean,
    ) = AddressFormItemUiState.CountryItemUiState(
        label = requireNotNull(country.addressLabels.country),
        formValue = country.displayName,
        isEnabled = isEditable && countryCodeList.size > 1,
        countryCodes = countryCodeList,
        country = country,
    )
}
