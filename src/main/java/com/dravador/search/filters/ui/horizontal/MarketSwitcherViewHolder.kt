/*
 * Shows the market switcher row. updateView writes the item's displayName, then passes the
 * experience container view to marketClick on every bind, while updateDisplay rewrites only the
 * label.
 */
package com.dravador.search.filters.ui.horizontal

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dravador.app.databinding.FilterDomainSwitcherListItemBinding
import com.dravador.search.filters.FiltersViewModel

class MarketSwitcherViewHolder(
    viewBinding: ViewBinding,
    val marketClick: (View) -> Unit
) : ListingFiltersViewHolder(viewBinding) {
    fun updateView(data: FiltersViewModel.FilterData.MarketSwitcher) {
        val binding = FilterDomainSwitcherListItemBinding.bind(itemView)
        binding.market.text = data.displayName
        // The callback gets the container view itself, not a click event, and runs each time the
        // row is bound.
        marketClick(binding.experienceContainer)
        binding.experienceContainer.visibility = View.VISIBLE

    }

    fun updateDisplay(display: String) {
        val binding = FilterDomainSwitcherListItemBinding.bind(itemView)
        binding.market.text = display
        binding.experienceContainer.visibility = View.VISIBLE
    }
}
