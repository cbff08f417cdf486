/*
 * Events of type UiEvent that ask the screen to open a country or state picker.
 */
package com.dravador.address.form

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

sealed interface AddressLaunch : UiEvent {
    /**
     * supportedCountries holds plain strings, not Country values.
     */
    data class CountryPicker(val currentCountry: Country, val supportedCountries: List<String>) :
        AddressLaunch

    data class StatePicker(val country: Country, val currentState: State?): AddressLaunch
}
