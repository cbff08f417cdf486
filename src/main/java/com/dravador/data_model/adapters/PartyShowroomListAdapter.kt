/*
 * Lists the showrooms of one PartyEvent, mixing section header rows with showroom rows.
 * getItemViewType turns each PartyShowroomListItem into a layout resource id. onCreateViewHolder
 * inflates that id and picks the matching holder, and onBindViewHolder passes the item to that
 * holder's bind. Showroom rows also receive the party event and the onShowroomClick callback.
 */
package com.dravador.data_model.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.inner_models.PartyRoomInfo
import com.dravador.ui.customviews.ListItemType
import com.dravador.ui.fragments.party.PartyShowroomListItem
import com.dravador.utils.view_holders.party.ShowroomListHeaderViewHolder
import com.dravador.utils.view_holders.party.ShowroomListItemViewHolder

class PartyShowroomListAdapter(
    context: Context,
    val partyEvent: PartyEvent,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val onShowroomClick: (PartyRoomInfo, Int) -> Unit
) : PMRecyclerAdapter<RecyclerView.ViewHolder>(context, adapterHelper) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout id, so inflation happens before the when decides which
        // holder wraps the view.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.party_showroom_list_item -> {
                ShowroomListItemViewHolder(
                    view,
                    partyEvent,
                    onShowroomClick
                )
            }

            R.layout.table_section_header_light -> ShowroomListHeaderViewHolder(view)
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches bind the same PartyShowroomListItem. A null item leaves the holder
        // unbound, and any other holder class throws.
        when (holder) {
            is ShowroomListItemViewHolder -> {
                (getItem(position) as PartyShowroomListItem?)?.let { item ->
                    holder.bind(item)
                }
            }
            is ShowroomListHeaderViewHolder -> {
                (getItem(position) as PartyShowroomListItem?)?.let { item ->
                    holder.bind(item)
                }
            } else -> error("Unknown Viewholder: $holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // HEADER items map to table_section_header_light, every other itemType maps to
        // party_showroom_list_item, and a null item maps to 0.
        val item = getItem(position) as PartyShowroomListItem?
        return item?.let {
            if (it.itemType == ListItemType.HEADER) R.layout.table_section_header_light
            else R.layout.party_showroom_list_item
        } ?: 0
    }
}
