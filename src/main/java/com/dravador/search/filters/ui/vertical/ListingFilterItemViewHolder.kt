/*
 * Binds rows of the vertical filter list from FilterData. updateView fills a plain filter row with
 * its title and value, resetting click and visibility each time, and updateColorView fills the
 * colour row. MasterFilterAdapter picks the method by the item's kind. Each method binds its own
 * layout's binding to itemView, so the row's view must contain the views that binding expects.
 */
package com.dravador.search.filters.ui.vertical

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.R
import com.dravador.app.databinding.ListingFilterItemBinding
import com.dravador.app.databinding.MasterListingFilterColorItemBinding
import com.dravador.core.string.getString
import com.dravador.search.filters.FiltersViewModel
import com.dravador.search.filters.helper.FilterDataModel

class ListingFilterItemViewHolder(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun updateView(data: FiltersViewModel.FilterData.IndividualFilter) {
        val context = itemView.context
        val binding = ListingFilterItemBinding.bind(itemView)
        binding.titleTextView.text = context.getString(data.title)
        // A chosen value shows displayFormat in burgundy, and with none, defaultDisplay shows in
        // black700. Unlike the horizontal chip, master-filter items get no gray here.
        if (data.displayFormat != null) {
            binding.valueTextView.text = context.getString(data.displayFormat)
            binding.valueTextView.setTextColor(context.getColor(R.color.textColorLightBurgundy))
        } else {
            binding.valueTextView.text = context.getString(data.defaultDisplay)
            binding.valueTextView.setTextColor(context.getColor(R.color.black700))
        }
        binding.filterItem.isClickable = true
        binding.filterItem.setOnClickListener {
            data.onFiltersClick(data)
        }
        binding.titleTextView.visibility = View.VISIBLE
        binding.valueTextView.visibility = View.VISIBLE
        binding.filterItem.visibility = View.VISIBLE
    }

    /** The master page's colour row: its title and the chosen colours by name, else its default. */
    fun updateColorView(data: FiltersViewModel.FilterData.ColorFilter) {
        val context = itemView.context
        val binding = MasterListingFilterColorItemBinding.bind(itemView)
        // A filterItem that is null or not a Color gives an empty list, so the default text shows.
        // Colours named Red and Blue would read "Red, Blue".
        val colors = (data.filterItem as? FilterDataModel.FilterItem.Color)?.colorList.orEmpty()
        binding.colorTitle.text = context.getString(data.title)
        binding.colorDefaultText.text = if (colors.isEmpty()) context.getString(data.defaultDisplay) else colors.joinToString(", ") { it.name }
        binding.colorFilterItem.setOnClickListener {
            data.onFiltersClick(data)
        }
    }

}
