/*
 * Drives the horizontal filter strip, a ListAdapter of FilterData that DiffUtil updates when a new
 * list is submitted. Each item's layoutId serves as its view type. onCreateViewHolder turns that
 * id into an IndividualFilterViewHolder or a MarketSwitcherViewHolder, and onBindViewHolder hands
 * the item to the matching holder's updateView. The marketClick callback is passed unchanged to
 * each market switcher holder.
 */
package com.dravador.search.filters.ui.horizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.FilterButtonListItemBinding
import com.dravador.app.databinding.FilterDomainSwitcherListItemBinding
import com.dravador.search.filters.FiltersViewModel

class ListingFiltersAdapter(private val marketClick: (View) -> Unit) :
    ListAdapter<FiltersViewModel.FilterData, ListingFiltersViewHolder>(diff) {
    companion object {
        /**
         * Identity is judged by content rather than by an id. Two market switchers match when
         * their displayName is equal, and two individual filters when their displayFormat is
         * equal. Any other pairing, including mixed kinds, counts as a different item.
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
                // Relies on FilterData's own equals, and a false result makes DiffUtil rebind the
                // row.
                return oldItem == newItem
            }

        } }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingFiltersViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.filter_button_list_item -> {
                    val binding = FilterButtonListItemBinding.inflate(inflater, parent, false)
                    IndividualFilterViewHolder(binding)
                }
                R.layout.filter_domain_switcher_list_item -> {
                    val binding = FilterDomainSwitcherListItemBinding.inflate(inflater, parent, false)
                    MarketSwitcherViewHolder(binding, marketClick)
                }

                else -> throw IllegalStateException("unknown type")
            }
        }

        override fun getItemViewType(position: Int): Int {
            val filterData = getItem(position)
            return filterData.layoutId
        }

        override fun onBindViewHolder(holder: ListingFiltersViewHolder, position: Int) {
            val filterData = getItem(position)
            // The casts assume the item's layoutId picked the matching holder: an IndividualFilter
            // must report filter_button_list_item and a MarketSwitcher
            // filter_domain_switcher_list_item, or the cast throws ClassCastException. Items of
            // other kinds are left unbound.
            if (filterData is FiltersViewModel.FilterData.IndividualFilter) {
                (holder as IndividualFilterViewHolder).updateView(filterData)
            } else if (filterData is FiltersViewModel.FilterData.MarketSwitcher) {
                (holder as MarketSwitcherViewHolder).updateView(filterData)
            }
        }
    }
