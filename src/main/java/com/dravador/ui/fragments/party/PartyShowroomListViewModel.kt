/*
 * Builds the showroom list once, when the view model is created. It reads the saved "PARTY_EVENT"
 * JSON string, parses it into a PartyEvent with Gson, and publishes either a header followed by
 * one row per collection or an empty state. Nothing changes the published value after
 * construction.
 */
package com.dravador.ui.fragments.party

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.dravador.data.models.PartyEvent
import com.dravador.ui.customviews.ListItemType

class PartyShowroomListViewModel constructor(
    val gson: Gson,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class can set a value, because observers get the read-only LiveData below.
     */
    private val _uiModelLiveData = MutableLiveData<ShowroomUiModel>()
    val showroomUiModelLiveData: LiveData<ShowroomUiModel>
        get() = _uiModelLiveData

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this must come
     * before partyEvent and the init block.
     */
    private val partyEventJson = savedStateHandle.get<String>("PARTY_EVENT")
    private val partyEvent: PartyEvent = gson.fromJson(partyEventJson, PartyEvent::class.java)

    init {
        _uiModelLiveData.value =
            if (partyEvent.hasShowrooms()) {
                val list = mutableListOf<PartyShowroomListItem>()
                // The header row has no collection and the BROWSE section. For example, an event
                // with 3 collections gives 4 items: the header, then 3 rows in collection order.
                list.add(
                    PartyShowroomListItem(
                        ListItemType.HEADER,
                        null,
                        PartyShowroomListItem.Section.BROWSE
                    )
                )
                partyEvent.collections.forEach {
                    list.add(
                        PartyShowroomListItem(
                            ListItemType.LISTITEM,
                            it,
                            null
                        )
                    )
                }
                ShowroomUiModel.FreshData(list, partyEvent)
            } else
                ShowroomUiModel.Empty
    }
}
