/*
 * Supplies one fixed header row for the inventory section, inflated from InventoryHeaderBinding
 * with no data bound to it.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.InventoryHeaderBinding
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryHeaderViewHolder

class InventoryHeaderAdapter : RecyclerView.Adapter<InventoryHeaderViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InventoryHeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = InventoryHeaderBinding.inflate(layoutInflater, parent, false)
        return InventoryHeaderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whatever the data holds.
        return 1
    }

    /**
     * Left empty because the header shows nothing that depends on position; its content comes from
     * the inflated layout alone.
     */
    override fun onBindViewHolder(holder: InventoryHeaderViewHolder, position: Int) {
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.inventory_header
    }
}
