/*
 * Supplies ViewModelProvider with a PartyGuidelinesViewModel built from the given PartyEvent,
 * since the view model needs that constructor argument.
 */
package com.dravador.ui.fragments.party

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.data_model.models.PartyEvent

class PartyGuidelinesViewModelFactory(val partyEvent : PartyEvent) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless the requested class is PartyGuidelinesViewModel
        // or one of its supertypes.
        require(modelClass.isAssignableFrom(PartyGuidelinesViewModel::class.java))
        return PartyGuidelinesViewModel(partyEvent) as T
    }
}
