/*
 * Renders bank picker rows in a RecyclerView. It diffs each submitted list and picks a view holder
 * by row kind. Each row's layout resource id is its view type, so getItemViewType and
 * onCreateViewHolder must agree on the same two layouts. Bank rows get the input callback and send
 * taps back through it. Header rows only display text.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.ItemSectionHeaderBinding
import com.dravador.app.databinding.ItemSelectBankBinding

class SelectBankAdapter(
    private val inputProducer: (SelectBankInput.UserInput) -> Unit
) : ListAdapter<BankUiItem, SelectBankViewHolder>(itemCallback) {


    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<BankUiItem>() {
            // Banks match by id. Any two headers count as the same item, so a header text change
            // shows as an update rather than a removal and an insertion.
            override fun areItemsTheSame(oldItem: BankUiItem, newItem: BankUiItem): Boolean {
                return if (oldItem is BankUiItem.Item && newItem is BankUiItem.Item) {
                    oldItem.id == newItem.id
                } else {
                    oldItem is BankUiItem.Header && newItem is BankUiItem.Header
                }
            }

            // Uses data class equality. A bank row is redrawn when its id, logo URL or name
            // changes, and a header when its resource changes.
            override fun areContentsTheSame(oldItem: BankUiItem, newItem: BankUiItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBankViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the two layouts returned by getItemViewType can arrive here. Any other value
        // throws.
        return when (viewType) {
            R.layout.item_section_header -> ItemSectionHeaderBinding
                .inflate(layoutInflater, parent, false).let(::HeaderViewHolder)
            R.layout.item_select_bank -> ItemSelectBankBinding.inflate(layoutInflater, parent, false)
                .let { BankViewHolder(it, inputProducer) }
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    /**
     * The casts rely on getItemViewType having chosen the holder from the same item kind at this
     * position.
     */
    override fun onBindViewHolder(holder: SelectBankViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is BankUiItem.Header -> {
                (holder as HeaderViewHolder).bind(item)
            }
            is BankUiItem.Item -> {
                (holder as BankViewHolder).bind(item)
            }
        }
    }

    /**
     * Example: the rows header, bank, bank give the types item_section_header, item_select_bank,
     * item_select_bank.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BankUiItem.Header -> R.layout.item_section_header
            is BankUiItem.Item -> R.layout.item_select_bank
        }
    }

}
