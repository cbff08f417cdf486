/*
 * Renders the rows of a net-banking list. Two holder kinds share one sealed base, so the adapter
 * can create and bind them by switching on type. A bank row shows the bank's name and logo and
 * passes its NetBankingDatum to the click callback. A section row shows a title resolved from a
 * string resource.
 */
package com.dravador.payment.select.netbanking.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.databinding.ItemSectionHeaderBinding
import com.dravador.app.databinding.ItemSelectBankBinding
import com.dravador.core.string.getString
import com.dravador.models.payment.NetBankingDatum
import com.dravador.payment.select.netbanking.models.BaseNetBankingUiModel

sealed class BaseNetBankingViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    class SelectNetBankingViewHolder(
        private val binding: ItemSelectBankBinding,
        private val onBankClicked: (NetBankingDatum) -> Unit
    ) : BaseNetBankingViewHolder(binding) {
        fun bind(uiModel: BaseNetBankingUiModel.NetBankingUiModel) {
            binding.bankName.text = uiModel.bankName
            binding.bankLogo.loadImage(uiModel.bankLogoUrl)
            // The listener is set again on every bind, so a recycled holder reports the datum of
            // the row it currently shows, not an earlier one.
            binding.root.setOnClickListener {
                onBankClicked.invoke(uiModel.netBankingDatum)
            }
        }
    }

    class SectionNetBankingViewHolder(
        private val binding: ItemSectionHeaderBinding
    ) : BaseNetBankingViewHolder(binding) {
        fun bind(uiModel: BaseNetBankingUiModel.SectionTitleUiModel) {
            // The title is a resource reference, not text, so it is resolved against the header
            // view's context each time the row is bound.
            binding.sectionHeader.text = binding.sectionHeader.context.getString(uiModel.title)
        }
    }
}
