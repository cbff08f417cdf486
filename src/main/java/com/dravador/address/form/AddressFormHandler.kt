/*
 * Turns address-form state into one-off UI events and a disclaimer that depends on the country.
 * Clicks on the country or state field push a picker launch into a buffered channel, which
 * collectors read through uiEvents. formDisclaimer is derived again each time countryFlow emits.
 */
package com.dravador.address.form

import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.resources.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class AddressFormHandler(val formUiData: AddressFormUiData, val isShipping: Boolean = true) {

    /**
     * Holds up to ten undelivered events; when it is full, trySend fails and the click's event is
     * not queued.
     */
    private val _uiEvents = Channel<UiEvent>(10)
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    val formDisclaimer = formUiData.countryFlow.map {
        // Non-shipping forms always get null, whatever the country.
        if (!isShipping) return@map null
        // Only exact lowercase codes match, so country code "gb" on a shipping form yields the UK
        // PO box disclaimer, and "GB" yields null.
        when (it.countryCode) {
            "au" -> {
                StringResOnly(R.string.au_po_box_disclaimer)
            }

            "gb" -> {
                StringResOnly(R.string.uk_po_box_disclaimer)
            }

            else -> null
        }
    }

    fun onCountryClicked() {
        _uiEvents.trySend(
            AddressLaunch.CountryPicker(
                formUiData.country,
                formUiData.supportedCountryCodes
            )
        )
    }

    fun onStateClicked() {
        _uiEvents.trySend(
            AddressLaunch.StatePicker(formUiData.country, formUiData.state)
        )
    }
}
