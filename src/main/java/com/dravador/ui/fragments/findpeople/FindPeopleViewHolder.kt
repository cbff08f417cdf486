/*
 * Base of the find-people list's row holders: each holds its row's view binding and the adapter's
 * one callback for the events its row raises.
 */
package com.dravador.ui.fragments.findpeople

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class FindPeopleViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract val clickListener: (FindPeopleAdapterUiEvents) -> Unit
}
