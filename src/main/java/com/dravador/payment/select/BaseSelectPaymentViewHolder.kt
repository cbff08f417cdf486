/*
 * Sealed base for the list's view holders, each built over a view binding's root view.
 */
package com.dravador.payment.select

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class BaseSelectPaymentViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
