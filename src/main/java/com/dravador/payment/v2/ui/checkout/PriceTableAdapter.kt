/*
 * Shows a checkout's price table, one price_table_* row per PriceTableUiItem: a title with its
 * price (and subtitle when there is one), a bold one for the total, a divider or a spacer.
 */
package com.dravador.payment.v2.ui.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.databinding.PriceTableBoldInfoItemBinding
import com.dravador.app.databinding.PriceTableInfoItemBinding
import com.dravador.app.databinding.PriceTableItemDividerBinding
import com.dravador.app.databinding.PriceTableSpacerBinding
import com.dravador.core.string.getString

/**
 * Renders the rows of a price table. Each new list given to submitList is diffed against the old
 * one, so only changed rows are rebound.
 */
class PriceTableAdapter : ListAdapter<PriceTableUiItem, PriceTableAdapter.Holder>(itemCallback) {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type chosen here decides which binding onCreateViewHolder inflates. The when covers
     * every PriceTableUiItem, and Divider and Spacer are single objects, so they are matched by
     * equality.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PriceTableUiItem.InfoItem -> TYPE_INFO
        is PriceTableUiItem.BoldInfoItem -> TYPE_BOLD
        PriceTableUiItem.Divider -> TYPE_DIVIDER
        PriceTableUiItem.Spacer -> TYPE_SPACER
    }

    /**
     * Only TYPE_SPACER reaches the else branch, because getItemViewType never returns any other
     * value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                TYPE_INFO -> PriceTableInfoItemBinding.inflate(inflater, parent, false)
                TYPE_BOLD -> PriceTableBoldInfoItemBinding.inflate(inflater, parent, false)
                TYPE_DIVIDER -> PriceTableItemDividerBinding.inflate(inflater, parent, false)
                else -> PriceTableSpacerBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * The casts hold because each holder was created for its position's view type. Divider and
     * Spacer rows carry no data, so they have nothing to bind.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        when (val item = getItem(position)) {
            is PriceTableUiItem.InfoItem -> (holder.binding as PriceTableInfoItemBinding).apply {
                title.text = context.getString(item.title)
                price.text = context.getString(item.price)
                // The subtitle is set to null when the item has none, so a recycled row never
                // keeps an earlier row's subtitle. Its visibility follows the same check.
                subtitle.text = item.subtitle?.let { context.getString(it) }
                subtitle.isVisible = item.subtitle != null
                // Only plain info rows have the info icon. It stays hidden unless showInfo is set.
                info.isVisible = item.showInfo
            }
            is PriceTableUiItem.BoldInfoItem -> (holder.binding as PriceTableBoldInfoItemBinding).apply {
                title.text = context.getString(item.title)
                price.text = context.getString(item.price)
                subtitle.text = item.subtitle?.let { context.getString(it) }
                subtitle.isVisible = item.subtitle != null
            }
            else -> Unit
        }
    }

    private companion object {
        const val TYPE_INFO = 0
        const val TYPE_BOLD = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_SPACER = 3

        /**
         * Both checks compare by value, since the rows are data classes or objects. A row whose
         * price changes counts as a different item and is replaced rather than updated in place.
         * Equal rows, such as two Dividers, count as the same item.
         */
        val itemCallback = object : DiffUtil.ItemCallback<PriceTableUiItem>() {
            override fun areItemsTheSame(oldItem: PriceTableUiItem, newItem: PriceTableUiItem): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: PriceTableUiItem, newItem: PriceTableUiItem): Boolean = oldItem == newItem
        }
    }
}
