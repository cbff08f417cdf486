/*
 * Shows a party's showrooms as a list that mixes section headers with showroom rows.
 * getItemViewType returns a layout resource id, and onCreateViewHolder both inflates that layout
 * and uses it to pick the holder. onBindViewHolder then fetches the same item by position and
 * binds it to the holder.
 */
package com.dravador.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data.models.PartyEvent
import com.dravador.data.models.nested.PartyRoomInfo
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.ui.customviews.ListItemType
import com.dravador.ui.fragments.party.PartyShowroomListItem
import com.dravador.utils.view_holders.party.ShowroomListHeaderViewHolder
import com.dravador.utils.view_holders.party.ShowroomListItemViewHolder

class PartyShowroomListAdapter(
    context: Context,
    val partyEvent: PartyEvent,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val onShowroomClick: (PartyRoomInfo, Int) -> Unit
) : PMRecyclerAdapter<RecyclerView.ViewHolder>(
    context,
    adapterHelper
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type doubles as the layout to inflate, so each branch below only has to wrap
        // the inflated view.
        val view = inflater.inflate(viewType, parent, false)

        return when (viewType) {
            // Only showroom rows get the party event and the click callback, because headers are
            // display-only.
            R.layout.party_showroom_list_item -> ShowroomListItemViewHolder(
                view,
                partyEvent,
                onShowroomClick
            )
            R.layout.table_section_header_light -> ShowroomListHeaderViewHolder(view)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShowroomListItemViewHolder ->
                getItem<PartyShowroomListItem>(position)?.let { holder.bind(it) }
            is ShowroomListHeaderViewHolder ->
                getItem<PartyShowroomListItem>(position)?.let { holder.bind(it) }
            else -> throw IllegalStateException("Unknown Viewholder: $holder")
        }
    }

    /**
     * A HEADER item maps to the light section header layout, and any other item becomes a showroom
     * row. A null item yields 0, which onCreateViewHolder does not accept.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem<PartyShowroomListItem>(position)) {
        is PartyShowroomListItem -> if (item.itemType == ListItemType.HEADER)
            R.layout.table_section_header_light
        else
            R.layout.party_showroom_list_item
        else -> 0
    }
}
