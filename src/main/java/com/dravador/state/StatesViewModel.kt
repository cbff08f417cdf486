/*
 * Holds one country's states and publishes either the full list or a filtered subset through
 * stateLiveData. The full list is read once and set in init, so the first observer receives it at
 * once.
 */
package com.dravador.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State
import com.dravador.models.i18n.getCountry

class StatesViewModel(i18nStore: I18nStore, countryCode: String) : ViewModel() {
    private val country: Country = i18nStore.i18n.getCountry(countryCode)

    private val _mutableStateLiveData = MutableLiveData<List<State>>()
    val stateLiveData: LiveData<List<State>> = _mutableStateLiveData
    private val fullListOfStates = country.states

    init {
        _mutableStateLiveData.value = fullListOfStates
    }

    /**
     * Keeps states whose display name starts with the query, ignoring case. For example, "ne"
     * matches "New York" and "Nevada" but not "Maine". A blank query such as "  " restores the
     * full list.
     */
    fun filter(query: String) {
        if (query.isNotBlank()) {
            val filteredStates = fullListOfStates.filter {
                it.displayName.startsWith(query, ignoreCase = true)
            }
            _mutableStateLiveData.value = filteredStates
        } else {
            clearSearch()
        }
    }

    /**
     * Throws IllegalArgumentException when the country has no state address label.
     */
    fun getTitleLabel(): String = requireNotNull(country.addressLabels.state)

    fun clearSearch() {
        _mutableStateLiveData.value = fullListOfStates
    }

}
