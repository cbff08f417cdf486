/*
 * Shows checkout order rows in a RecyclerView: ListAdapter diffs each submitted OrderUiData list
 * using the callback below, new rows inflate ItemListingCheckoutBinding, and each item is handed
 * to ListingCheckoutItemViewHolder.bind.
 */
package com.dravador.payment.v2.ui.checkout.fullscreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dravador.app.databinding.ItemListingCheckoutBinding

class ListingCheckoutItemAdapter :
    ListAdapter<OrderUiData, ListingCheckoutItemViewHolder>(itemCallback) {

        companion object {
            val itemCallback = object : DiffUtil.ItemCallback<OrderUiData>() {
                override fun areItemsTheSame(oldItem: OrderUiData, newItem: OrderUiData): Boolean {
                    // Identity is the title alone, so a row whose title changes counts as removed
                    // and re-added rather than updated.
                    return oldItem.title == newItem.title
                }

                override fun areContentsTheSame(
                    oldItem: OrderUiData,
                    newItem: OrderUiData
                ): Boolean {
                    // Relies on OrderUiData equality, so a matched row is rebound whenever equals
                    // reports a difference.
                    return oldItem == newItem
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ListingCheckoutItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the view itself; parent only
            // supplies layout params.
            val itemBinding: ItemListingCheckoutBinding =
                ItemListingCheckoutBinding.inflate(layoutInflater, parent, false)

            return ListingCheckoutItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ListingCheckoutItemViewHolder, position: Int) {
            // Reads from the list most recently submitted to the adapter.
            val item = getItem(position)
            holder.bind(item)
        }
    }
