/*
 * Base for payment rows that can be selected. Each subclass reacts to selection changes and
 * supplies a coroutine scope for its UI work.
 */
package com.dravador.payment.select

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding

/**
 * A [RecyclerView.ViewHolder] that can be selected.
 */
sealed class SelectableViewHolder(binding: ViewBinding) : BaseSelectPaymentViewHolder(binding) {

    abstract fun handleSelectionChange(isSelected: Boolean)

    abstract val lifecycleScope: LifecycleCoroutineScope
}
