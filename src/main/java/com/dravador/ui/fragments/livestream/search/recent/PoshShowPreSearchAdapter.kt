/*
 * Shows recent show searches in a RecyclerView list, diffing each update against the previous
 * list. Each row is inflated from its binding and bound to its item and position. Clicks forward
 * both values to the listener given at construction.
 */
package com.dravador.ui.fragments.livestream.search.recent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dravador.app.databinding.PoshShowPreSearchItemBinding
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearch

class PoshShowPreSearchAdapter(
    private val itemClickListener: (item: ShowRecentSearch, position: Int) -> Unit
) :
    ListAdapter<ShowRecentSearch, PoshShowPreSearchViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows match by id, so a changed search keeps its row. Contents compare with equals, so
         * any difference equals detects rebinds that row.
         */
        val diffCallback: DiffUtil.ItemCallback<ShowRecentSearch> = object : DiffUtil.ItemCallback<ShowRecentSearch>() {
            override fun areItemsTheSame(
                oldItem: ShowRecentSearch,
                newItem: ShowRecentSearch
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ShowRecentSearch,
                newItem: ShowRecentSearch
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoshShowPreSearchViewHolder {
        return PoshShowPreSearchViewHolder(
            itemClickListener = itemClickListener,
            binding = PoshShowPreSearchItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Passes the position as it stands at bind time, and the holder hands it to the click
     * listener.
     */
    override fun onBindViewHolder(holder: PoshShowPreSearchViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
