/*
 * Shows the order search suggestions ("Search for ...") under the search bar; tapping a row hands
 * its model to onItemClicked. Lists are diffed, so a new keyword only redraws rows that changed.
 */
package com.dravador.my.orders.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ItemSearchSuggestionBinding
import com.dravador.core.string.getString
import com.dravador.my.orders.search.models.OrderSearchBaseUiModel
import com.dravador.my.orders.search.models.OrderSearchSuggestionUiModel

/**
 * Keeps the suggestion models in the ListAdapter's list and gives each one the same row layout.
 * Binding fills the row's text from the model and wires its tap to onItemClicked, and DIFF decides
 * which rows a new list redraws.
 */
class OrderSearchAdapter(
    private val onItemClicked: (OrderSearchBaseUiModel) -> Unit
) : ListAdapter<OrderSearchBaseUiModel, OrderSearchAdapter.SuggestionViewHolder>(DIFF) {

    class SuggestionViewHolder(val binding: ItemSearchSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(
            ItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Only an OrderSearchSuggestionUiModel sets the text; other model kinds get only the click
     * listener. The listener is reset on every bind so it sends the item bound now.
     */
    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val item = getItem(position)
        val text = holder.binding.searchSuggestionText
        if (item is OrderSearchSuggestionUiModel) {
            text.text = text.context.getString(item.searchSuggestionKeyword)
        }
        holder.binding.root.setOnClickListener { onItemClicked(item) }
    }

    private companion object {
        /**
         * Identity and contents use the same equality, so a row whose model changed at all is
         * removed and inserted rather than updated in place.
         */
        val DIFF = object : DiffUtil.ItemCallback<OrderSearchBaseUiModel>() {
            override fun areItemsTheSame(oldItem: OrderSearchBaseUiModel, newItem: OrderSearchBaseUiModel) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: OrderSearchBaseUiModel, newItem: OrderSearchBaseUiModel) =
                oldItem == newItem
        }
    }
}
