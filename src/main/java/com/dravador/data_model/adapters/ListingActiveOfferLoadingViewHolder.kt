/*
 * Holds a list row shown while active offers load; bind sets nothing.
 */
package com.dravador.data_model.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ListingActiveOfferLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind() {
    }
}
