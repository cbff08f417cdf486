/*
 * Fills one horizontal filter chip from an IndividualFilter with its title, a value line and a
 * click that hands the item back to its own onFiltersClick. ListingFiltersAdapter creates this
 * holder for the filter_button_list_item layout and calls updateView on each bind.
 */
package com.dravador.search.filters.ui.horizontal

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dravador.app.R
import com.dravador.app.databinding.FilterButtonListItemBinding
import com.dravador.core.string.getString
import com.dravador.search.filters.FiltersViewModel

class IndividualFilterViewHolder(viewBinding: ViewBinding) : ListingFiltersViewHolder(viewBinding) {

    fun updateView(data: FiltersViewModel.FilterData.IndividualFilter) {
        val context = itemView.context
        val binding = FilterButtonListItemBinding.bind(itemView)
        binding.title.text = context.getString(data.title)
        // A chosen value shows displayFormat. With none, defaultDisplay shows in black700. On
        // master-filter chips the chosen value is gray rather than burgundy.
        if (data.displayFormat != null) {
            binding.display.text = context.getString(data.displayFormat)
            if(data.filterType != FiltersViewModel.FilterType.MASTER_FILTER) {
                binding.display.setTextColor(context.getColor(R.color.textColorLightBurgundy))
            }else {
                binding.display.setTextColor(context.getColor(R.color.textColorGray))
            }
        } else {
            binding.display.text = context.getString(data.defaultDisplay)
            binding.display.setTextColor(context.getColor(R.color.black700))
        }
        binding.filterItem.isClickable = true
        binding.filterItem.setOnClickListener {
            data.onFiltersClick(data)
        }
        binding.filterItem.visibility = View.VISIBLE
    }
}
