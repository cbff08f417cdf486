/*
 * Binds one OrderUiData to an item_listing_checkout row; the size line is hidden when there is none.
 */
package com.dravador.payment.v2.ui.checkout.fullscreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ItemListingCheckoutBinding

class ListingCheckoutItemViewHolder(
    private val binding: ItemListingCheckoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderUiData) {
        binding.listingTitle.text = item.title
        binding.listingSize.text = item.size
        binding.listingSize.visibility = if (item.size.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null URL loads the default image, which also replaces the previous row's request.
        binding.listingImage.loadImage(item.imageUrl)
    }
}
