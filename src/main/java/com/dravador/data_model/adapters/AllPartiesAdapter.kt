/*
 * Feeds a RecyclerView of party rows, section headers and a loading footer, using layout resource
 * IDs as view types. getItemViewType picks the ID from each item's class, onCreateViewHolder turns
 * that ID into the matching binding and holder, and onBindViewHolder casts the item back to the
 * type that holder expects, so the three methods must stay in step.
 */
package com.dravador.data_model.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.R
import com.dravador.app.databinding.FeedListFooterLoadingBinding
import com.dravador.app.databinding.PartyListItemBinding
import com.dravador.app.databinding.TableSectionHeaderLightBinding
import com.dravador.data_model.models.PartyEvent
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.party.AllPartyListItem
import com.dravador.utils.view_holders.party.PartyListItemViewHolder
import com.dravador.utils.view_holders.party.PartyListLoadingViewHolder
import com.dravador.utils.view_holders.party.PartyListSectionHeaderViewHolder

/**
 * The time formatter and click callback are handed to each party row holder when it is created,
 * not when it is bound.
 */
class AllPartiesAdapter(
    context: Context,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val timeFormatter: TimeFormatter,
    private val onPartyClick: (party: PartyEvent, viewType: String) -> Unit
) : PMRecyclerAdapter<RecyclerView.ViewHolder>(context, adapterHelper) {

    /**
     * Any view type outside these three layouts throws IllegalStateException, so a new item kind
     * needs a branch here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Reached only when the base class supplies this layout ID, since getItemViewType here
            // never returns it.
            R.layout.feed_list_footer_loading -> {
                val binding = FeedListFooterLoadingBinding.inflate(inflater, parent, false)
                PartyListLoadingViewHolder(binding)
            }
            R.layout.party_list_item -> {
                val binding = PartyListItemBinding.inflate(inflater, parent, false)
                PartyListItemViewHolder(binding, timeFormatter, onPartyClick)
            }
            R.layout.table_section_header_light -> {
                val binding = TableSectionHeaderLightBinding.inflate(inflater, parent, false)
                PartyListSectionHeaderViewHolder(binding)
            }
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PartyListItemViewHolder -> {
                // A null item skips binding, so a recycled holder keeps its old content; the cast
                // relies on getItemViewType having mapped this position to party_list_item.
                getItem<Any>(position)?.let {
                    holder.bind(it as AllPartyListItem.ListItem)
                }
            }
            is PartyListSectionHeaderViewHolder -> {
                getItem<Any>(position)?.let {
                    holder.bind(it as AllPartyListItem.Header)
                }
            }
            is PartyListLoadingViewHolder -> holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are neither Header nor ListItem fall back to the base class's view type,
        // which must be one of the layouts handled in onCreateViewHolder or creation throws.
        val item =  getItem<Any>(position)
        return when (item) {
            is AllPartyListItem.Header -> R.layout.table_section_header_light
            is AllPartyListItem.ListItem -> R.layout.party_list_item
            else -> super.getItemViewType(position)
        }
    }
}
