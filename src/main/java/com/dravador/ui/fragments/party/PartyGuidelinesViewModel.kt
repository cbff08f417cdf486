package com.dravador.ui.fragments.party

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.data_model.models.PartyEvent

class PartyGuidelinesViewModel(partyEvent: PartyEvent) : ViewModel() {
    // the live data stream of the party event.. we are going to just immediately set this here
    val _eventLiveData = MutableLiveData<PartyEvent>()

    init {
        _eventLiveData.value = partyEvent
    }

    // replace the stored party event
    fun setEventData(incoming: PartyEvent) {
        _eventLiveData.value = incoming
    }

    // party event
    fun getPartyEvent(): PartyEvent {
        // Not null here, since init sets a value and setEventData only takes non-null events.
        return _eventLiveData.value as PartyEvent
    }
}
