/*
 * Builds the list for a country-of-origin picker and reports the user's pick. At construction,
 * every country in the domain is wrapped with a flag marking the current choice and published once
 * through uiModel. A click does not change that list; it is sent out as a one-off UI event.
 */
package com.dravador.listing.editor.countryoforigin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.listing.editor.countryoforigin.models.CountryOfOriginUiData
import com.dravador.models.listing.creation.CountryOfOrigin

class CountryOfOriginViewModel(
    domain: Domain,
    selectedCountryOfOrigin: CountryOfOrigin
) : BaseViewModel() {

    // region uiEvents
    data class PassBackResultUiEvent(val selectedCountryOfOrigin: CountryOfOrigin) : UiEvent
    // endregion

    data class UiModel(
        val list: List<CountryOfOriginUiData>
    )

    private val _uiModel = MutableLiveData<UiModel>()
    val uiModel: LiveData<UiModel> = _uiModel

    init {
        // Throws IllegalArgumentException if the domain has no country list, so the screen cannot
        // start without one.
        val countryOfOrigins = requireNotNull(domain.countryOfOrigins) {
            "Cannot Initiate this screen without country of origins"
        }

        val list = countryOfOrigins.map { it.toCountryOfOriginUiData(selectedCountryOfOrigin) }

        _uiModel.value = UiModel(list)
    }

    fun onCountryOfOriginClicked(
        countryOfOrigin: CountryOfOrigin
    ) {
        // The model's list is left as it is: isSelected is not moved to the clicked item, which
        // only reaches whoever collects the event.
        offerUiEvent(PassBackResultUiEvent(countryOfOrigin))
    }

    /**
     * The flag comes from CountryOfOrigin's equals. No row is flagged if nothing matches, and
     * several rows are flagged if several are equal.
     */
    private fun CountryOfOrigin.toCountryOfOriginUiData(
        selectedCountryOfOrigin: CountryOfOrigin
    ) = CountryOfOriginUiData(this, selectedCountryOfOrigin == this)
}
