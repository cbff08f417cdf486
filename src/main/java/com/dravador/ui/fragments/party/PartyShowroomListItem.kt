/*
 * Holds one row of the showroom list: a row type with an optional showroom or section title.
 */
package com.dravador.ui.fragments.party

import com.dravador.data_model.models.inner_models.PartyRoomInfo
import com.dravador.ui.customviews.ListItemType

data class PartyShowroomListItem(
    val itemType: ListItemType,
    val partyShowroom: PartyRoomInfo?,
    val sectionTitle: Section?
){
    enum class Section {
        BROWSE
    }
}
