/*
 * Feeds a RecyclerView with a mixed list of section headers and bank rows. getItemViewType maps
 * each model type to a layout id. onCreateViewHolder turns that id back into the matching holder,
 * and onBindViewHolder casts the item at the position to the model that holder expects. Lists are
 * given to the adapter through ListAdapter, and diffCallback decides which rows are kept, moved or
 * rebound.
 */
package com.dravador.payment.select.netbanking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.ItemSectionHeaderBinding
import com.dravador.app.databinding.ItemSelectBankBinding
import com.dravador.models.payment.NetBankingDatum
import com.dravador.payment.select.netbanking.models.BaseNetBankingUiModel

class NetBankingAdapter(
    private val onBankClicked: (NetBankingDatum) -> Unit
) : ListAdapter<BaseNetBankingUiModel, BaseNetBankingViewHolder>(diffCallback) {

    /**
     * viewType comes from getItemViewType, so it is one of the two layout ids below; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNetBankingViewHolder {
        return when (viewType) {
            R.layout.item_section_header -> {
                val binding = ItemSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseNetBankingViewHolder.SectionNetBankingViewHolder(binding)
            }
            R.layout.item_select_bank -> {
                val binding = ItemSelectBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseNetBankingViewHolder.SelectNetBankingViewHolder(binding, onBankClicked)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseNetBankingViewHolder, position: Int) {
        when (holder) {
            is BaseNetBankingViewHolder.SectionNetBankingViewHolder -> {
                // The cast holds because this holder was created for the view type of the item at
                // this position; a mismatched item would throw ClassCastException.
                val uiModel = getItem(position) as BaseNetBankingUiModel.SectionTitleUiModel
                holder.bind(uiModel)
            }
            is BaseNetBankingViewHolder.SelectNetBankingViewHolder -> {
                val uiModel = getItem(position) as BaseNetBankingUiModel.NetBankingUiModel
                holder.bind(uiModel)
            }
        }

    }

    /**
     * Layout resource ids serve as view types, which keeps them distinct without extra constants.
     * For example, a SectionTitleUiModel yields R.layout.item_section_header, and a bank model
     * yields R.layout.item_select_bank.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BaseNetBankingUiModel.NetBankingUiModel -> R.layout.item_select_bank
            is BaseNetBankingUiModel.SectionTitleUiModel -> R.layout.item_section_header
        }
    }

    companion object {
        /**
         * Held in the companion object, so one stateless callback is shared by every adapter
         * instance.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseNetBankingUiModel>() {
            override fun areItemsTheSame(
                oldItem: BaseNetBankingUiModel,
                newItem: BaseNetBankingUiModel
            ): Boolean {
                // Bank rows match on bankCode and headers on title, and a header never matches a
                // bank. A bank whose name or logo changes while its code stays the same is
                // therefore rebound in place rather than removed and inserted.
                return when {
                    oldItem is BaseNetBankingUiModel.NetBankingUiModel && newItem is BaseNetBankingUiModel.NetBankingUiModel -> {
                        oldItem.bankCode == newItem.bankCode
                    }
                    oldItem is BaseNetBankingUiModel.SectionTitleUiModel && newItem is BaseNetBankingUiModel.SectionTitleUiModel -> {
                        oldItem.title == newItem.title
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: BaseNetBankingUiModel,
                newItem: BaseNetBankingUiModel
            ): Boolean {
                // Uses data class equality over all fields, including netBankingDatum, so any
                // field change triggers a rebind.
                return oldItem == newItem
            }
        }

    }
}
