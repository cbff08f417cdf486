/*
 * The seller's other listings in the about-the-seller row of the listing details screen. It shows
 * at most the given number of cells; when the seller has more listings than fit, the last cell is
 * the see-more tile that opens the seller's closet.
 */
package com.dravador.listing.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ListingDetailsAboutTheSellerItemBinding
import com.dravador.listing.details.ListingDetailsViewModel.AboutTheSellerUiData

class AboutTheSellerAdapter(
    private val listingInteraction: (ListingInteraction) -> Unit,
    private val shippingDiscountEnabled: Boolean,
    private val videoEnabled: Boolean
) : RecyclerView.Adapter<AboutTheSellerViewHolder>() {

    private var items: List<AboutTheSellerUiData> = emptyList()
    private var hasMore = false

    fun submitList(closet: List<AboutTheSellerUiData>, maxCells: Int) {
        hasMore = closet.size > maxCells
        items = closet.take(maxCells)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutTheSellerViewHolder =
        AboutTheSellerViewHolder(
            ListingDetailsAboutTheSellerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listingInteraction,
            shippingDiscountEnabled,
            videoEnabled
        )

    override fun onBindViewHolder(holder: AboutTheSellerViewHolder, position: Int) {
        if (hasMore && position == items.lastIndex) {
            holder.updateLast(items[position])
        } else {
            holder.update(items[position], position)
        }
    }

    override fun getItemCount(): Int = items.size
}
