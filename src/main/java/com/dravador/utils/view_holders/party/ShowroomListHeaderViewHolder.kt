/*
 * Sets a showroom list header's title, looking up the title view once, when the holder is created.
 */
package com.dravador.utils.view_holders.party

import android.view.View
import android.widget.TextView
import com.dravador.app.R
import com.dravador.ui.fragments.party.PartyShowroomListItem

class ShowroomListHeaderViewHolder(
    itemView: View
) : BaseShowroomListViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.titleView)

    fun bind(item: PartyShowroomListItem) {
        val sectionTitle = item.sectionTitle

        // Only the BROWSE section gets a title; any other section clears the text so a recycled
        // header shows nothing.
        if (sectionTitle == PartyShowroomListItem.Section.BROWSE) {
            titleView.setText(R.string.browse_showrooms)
        } else {
            titleView.setText("")
        }
    }
}
