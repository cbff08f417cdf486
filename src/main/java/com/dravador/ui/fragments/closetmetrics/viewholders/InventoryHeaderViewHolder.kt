/*
 * Holds the inventory section header view; it binds no data and keeps no state.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.InventoryHeaderBinding

class InventoryHeaderViewHolder(binding: InventoryHeaderBinding) : RecyclerView.ViewHolder(binding.root)
