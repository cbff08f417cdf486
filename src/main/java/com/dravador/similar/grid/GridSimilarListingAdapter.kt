/*
 * Shows the sub-items of one similar-items grid with three kinds of view holder, letting DiffUtil
 * update only the changed cells when a new list is submitted. getItemViewType maps each sub-item
 * type to a layout id, onCreateViewHolder inflates the matching binding from that id, and
 * onBindViewHolder casts the holder back by sub-item type, so the three must stay in step. Every
 * holder gets the same getParentPosition lambda.
 */
package com.dravador.similar.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.GridSimilarListingImageBinding
import com.dravador.app.databinding.GridSimilarListingLoadingBinding
import com.dravador.app.databinding.GridSimilarListingSeeMoreBinding
import com.dravador.utils.exhaustive

class GridSimilarListingAdapter(private val getParentPosition: () -> Int) : ListAdapter<GridSimilarSubItem, BaseGridSimilarItem>(diff) {
    companion object {
        private val diff = object : DiffUtil.ItemCallback<GridSimilarSubItem>() {
            // Any two Loading entries count as the same item and SummaryItems match on
            // summary.idAsString, while SeeMore matches nothing, not even another SeeMore, so
            // DiffUtil treats it as removed and re-inserted.
            override fun areItemsTheSame(oldItem: GridSimilarSubItem, newItem: GridSimilarSubItem): Boolean {
                return when {
                    oldItem is GridSimilarSubItem.Loading && newItem is GridSimilarSubItem.Loading -> true
                    oldItem is GridSimilarSubItem.SummaryItem && newItem is GridSimilarSubItem.SummaryItem -> {
                        oldItem.summary.idAsString == newItem.summary.idAsString
                    }
                    else -> false
                }
            }

            // DiffUtil only calls this after areItemsTheSame returns true, so it compares the full
            // value of two entries that share an identity.
            override fun areContentsTheSame(oldItem: GridSimilarSubItem, newItem: GridSimilarSubItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGridSimilarItem {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.grid_similar_listing_image -> {
                val binding = GridSimilarListingImageBinding.inflate(inflater, parent, false)
                GridSimilarListingViewHolder(binding, getParentPosition)
            }
            R.layout.grid_similar_listing_loading -> {
                val binding = GridSimilarListingLoadingBinding.inflate(inflater, parent, false)
                GridSimilarLoadingViewHolder(binding, getParentPosition)
            }
            R.layout.grid_similar_listing_see_more -> {
                val binding = GridSimilarListingSeeMoreBinding.inflate(inflater, parent, false)
                GridSimilarSeeMoreViewHolder(binding, getParentPosition)
            }
            else -> {
                throw IllegalStateException("Invalid view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseGridSimilarItem, position: Int) {
        when (val item = getItem(position)) {
            // Loading cells have nothing to bind.
            GridSimilarSubItem.Loading -> {
                Unit
            }
            is GridSimilarSubItem.SummaryItem -> {
                // The cast holds because getItemViewType gave a SummaryItem the image layout;
                // changing one mapping without the other throws ClassCastException.
                val vh = holder as GridSimilarListingViewHolder
                vh.bind(item)
            }
            is GridSimilarSubItem.SeeMore -> {
                val vh = holder as GridSimilarSeeMoreViewHolder
                vh.bind(item)
            }
        }.exhaustive
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            GridSimilarSubItem.Loading -> R.layout.grid_similar_listing_loading
            is GridSimilarSubItem.SummaryItem -> R.layout.grid_similar_listing_image
            is GridSimilarSubItem.SeeMore -> R.layout.grid_similar_listing_see_more
        }
    }
}
