/*
 * Base list view holder whose item view is the given binding's root; its constructor is private.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class SelectBankViewHolder(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root)
