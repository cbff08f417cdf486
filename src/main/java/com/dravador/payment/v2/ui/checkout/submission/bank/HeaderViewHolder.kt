/*
 * Shows a section header row by turning its string resource into text.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.app.databinding.ItemSectionHeaderBinding
import com.dravador.core.string.getString

class HeaderViewHolder(private val binding: ItemSectionHeaderBinding) :
    SelectBankViewHolder(binding) {
    fun bind(item: BankUiItem.Header) {
        // The resource is resolved with the header view's own context.
        binding.sectionHeader.text = item.value?.let { getString(binding.sectionHeader.context, it) }
            ?: ""
    }
}
