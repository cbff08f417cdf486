/*
 * Common supertype for party list holders, built from a view binding's root view.
 */
package com.dravador.utils.view_holders.party

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BasePartyListViewHolder(viewBinding: ViewBinding)
    : RecyclerView.ViewHolder(viewBinding.root)
