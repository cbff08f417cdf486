/*
 * Feeds the vertical master filter list, a ListAdapter of FilterData diffed by DiffUtil. Every
 * item's layoutId is its view type. All three known layouts produce a ListingFilterItemViewHolder,
 * and onBindViewHolder calls updateView for individual filters and updateColorView for colour
 * filters. The diff rules are the same as ListingFiltersAdapter's.
 */
package com.dravador.search.filters.ui.vertical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.ListingFilterItemBinding
import com.dravador.app.databinding.MasterListingFilterColorItemBinding
import com.dravador.app.databinding.MasterListingFilterItemBinding
import com.dravador.search.filters.FiltersViewModel

class MasterFilterAdapter : ListAdapter<FiltersViewModel.FilterData, ListingFilterItemViewHolder>(diff) {

    companion object {
        /**
         * Market switchers match on displayName and individual filters on displayFormat.
         * ColorFilter pairs and mixed kinds always return false, so DiffUtil treats a colour row
         * in the new list as a new item rather than an update.
         */
        private val diff = object : DiffUtil.ItemCallback<FiltersViewModel.FilterData>() {
            override fun areItemsTheSame(
                oldItem: FiltersViewModel.FilterData,
                newItem: FiltersViewModel.FilterData
            ): Boolean {
                if (oldItem is FiltersViewModel.FilterData.MarketSwitcher &&
                    newItem is FiltersViewModel.FilterData.MarketSwitcher
                ) {
                    return oldItem.displayName == newItem.displayName
                }
                if (oldItem is FiltersViewModel.FilterData.IndividualFilter &&
                    newItem is FiltersViewModel.FilterData.IndividualFilter
                ) {
                    return oldItem.displayFormat == newItem.displayFormat
                }
                return false
            }

            override fun areContentsTheSame(
                oldItem: FiltersViewModel.FilterData,
                newItem: FiltersViewModel.FilterData
            ): Boolean {
                // Uses FilterData's equals, and only pairs already judged to be the same item
                // reach this check.
                return oldItem == newItem
            }

        } }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingFilterItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
             // The when is a statement: each branch returns its own holder, and an unknown
             // layoutId throws IllegalStateException.
             when (viewType) {
                R.layout.listing_filter_item -> {
                    val binding = ListingFilterItemBinding.inflate(inflater, parent, false)
                     return ListingFilterItemViewHolder(binding)
                }
                // The master filter page's rows (FiltersViewModel.getLayoutId).
                R.layout.master_listing_filter_item -> {
                    return ListingFilterItemViewHolder(MasterListingFilterItemBinding.inflate(inflater, parent, false))
                }
                // Inflates the colour layout, which updateColorView later binds with
                // MasterListingFilterColorItemBinding.
                R.layout.master_listing_filter_color_item -> {
                    return ListingFilterItemViewHolder(MasterListingFilterColorItemBinding.inflate(inflater, parent, false))
                }
                else -> throw IllegalStateException("unknown type")
            }
        }

        override fun getItemViewType(position: Int): Int {
            val filterData = getItem(position)
            return filterData.layoutId
        }

        override fun onBindViewHolder(holder: ListingFilterItemViewHolder, position: Int) {
            val filterData = getItem(position)
            // Items of any other kind, such as a MarketSwitcher, get no bind call, so the row
            // keeps whatever it last showed.
            if (filterData is FiltersViewModel.FilterData.IndividualFilter) {
                holder.updateView(filterData)
            } else if (filterData is FiltersViewModel.FilterData.ColorFilter) {
                holder.updateColorView(filterData)
            }
        }
    }
