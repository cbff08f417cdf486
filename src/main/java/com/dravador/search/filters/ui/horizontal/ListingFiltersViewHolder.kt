/*
 * Shared base holder, so one adapter can hold either kind of horizontal filter row.
 */
package com.dravador.search.filters.ui.horizontal

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ListingFiltersViewHolder(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
