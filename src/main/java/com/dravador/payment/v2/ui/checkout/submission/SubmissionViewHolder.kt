/*
 * Sealed base for submission list view holders, built from a ViewBinding's root; every subclass
 * must implement selection updates.
 */
package com.dravador.payment.v2.ui.checkout.submission

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class SubmissionViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun updateSelection(selection: UpdatePayloads.Selection)
}
