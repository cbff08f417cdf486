/*
 * Rows of the all-parties list: section headers and event rows, in the order CURRENT, FUTURE and
 * PAST.
 */
package com.dravador.ui.fragments.party

import com.dravador.data.models.PartyEvent

sealed class AllPartyListItem {
    data class Header(val section: Section) : AllPartyListItem()
    data class ListItem(val partyEvent: PartyEvent) : AllPartyListItem()

    enum class Section {
        CURRENT, FUTURE, PAST
    }
}
