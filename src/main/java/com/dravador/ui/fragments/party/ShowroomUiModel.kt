/*
 * Gives the two showroom screen states: nothing to show, or a built list with its event.
 */
package com.dravador.ui.fragments.party

import com.dravador.data.models.PartyEvent

sealed class ShowroomUiModel {
    object Empty : ShowroomUiModel()
    data class FreshData(
        val showroomList: List<PartyShowroomListItem>,
        val partyEvent: PartyEvent
    ) : ShowroomUiModel()
}
