/*
 * Common holder type of the orders list: every row (order, selection description, loading
 * footer) is built from its view binding's root.
 */
package com.dravador.my.orders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
