package com.dravador.payment.select

import com.dravador.app.databinding.ItemSpacerBinding

/**
 * A [RecyclerView.ViewHolder] used to display a spacer item.
 */
data class SpacerViewHolder(
    val binding: ItemSpacerBinding,
) : BaseSelectPaymentViewHolder(binding)
