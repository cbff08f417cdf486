/*
 * Binds one cover-shot cell in the listing's about-the-seller row, in one of two modes. In the
 * regular mode, a tap reports the item and its position. In the last-cell mode, text is overlaid
 * and a tap opens the seller's closet. Both modes then run the same highlights step, which shows
 * shipping-discount and video badges. Those badges are gated by the two feature flags passed to
 * the constructor.
 */
package com.dravador.listing.details

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ListingDetailsAboutTheSellerItemBinding
import com.dravador.listing.details.ListingDetailsViewModel.AboutTheSellerUiData
import java.util.Locale

class AboutTheSellerViewHolder(
    private val binding: ListingDetailsAboutTheSellerItemBinding,
    private val clickInteraction: (ListingInteraction) -> Unit,
    private val shippingDiscountEnabled: Boolean,
    private val videoEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the trailing cell as a see-more tile: overlay text covers the image and a tap opens
     * the seller's closet with source "see_more" instead of a single item.
     */
    fun updateLast(data: AboutTheSellerUiData) {
        // Overlay visibility is set explicitly in both bind methods because a recycled holder may
        // last have been bound in the other mode.
        binding.overlayText.visibility = View.VISIBLE
        binding.covershotView.loadImage(data.covershotId)
        binding.overlayText.setOnClickListener {
            clickInteraction(
                ListingInteraction.SellerClosetClick(data.userId, data.username, "see_more")
            )
        }

        itemView.context.setHighlightsOverlay(data)
    }

    /**
     * Binds a regular closet item; the position captured here is sent with the click so the
     * handler knows which slot was tapped.
     */
    fun update(data: AboutTheSellerUiData, position: Int) {
        binding.overlayText.visibility = View.GONE
        binding.covershotView.loadImage(data.covershotId)
        binding.covershotView.setListingId(data.id)
        binding.covershotView.setOnClickListener {
            clickInteraction(
                ListingInteraction.ClosetItemClicked(
                    closetItem = data,
                    position = position
                )
            )
        }

        itemView.context.setHighlightsOverlay(data)
    }

    /**
     * Runs after either bind. The discount badge needs its flag, a purchasable listing and a
     * non-null discount type, while the video badge needs only its flag and hasVideo.
     */
    private fun Context.setHighlightsOverlay(data: AboutTheSellerUiData) {
        val shippingDiscountType = data.shippingDiscountType
        binding.shippingDiscountIcon.isVisible = false
        binding.listingHighlightsOverlay.isVisible = false
        // show shipping discount if enabled and the listing is available for purchase
        if ((shippingDiscountEnabled && data.isAvailableForPurchase) && shippingDiscountType != null) {
            val shippingDiscountIcon =
                ContextCompat.getDrawable(this, shippingDiscountType.icon)
            val shippingDiscountMessageStringId = getString(shippingDiscountType.message)
            // Builds an accessibility label from the localized message, so "Free Shipping" becomes
            // "free_shipping_icon".
            val contentDescription =
                shippingDiscountMessageStringId.replace(' ', '_').lowercase(Locale.getDefault()) + "_icon"
            // If the drawable cannot be resolved, the badge is hidden rather than shown empty.
            if (shippingDiscountIcon != null) {
                binding.shippingDiscountIcon.setImageDrawable(shippingDiscountIcon)
                binding.shippingDiscountIcon.isVisible = true
                binding.shippingDiscountIcon.contentDescription = contentDescription
                binding.listingHighlightsOverlay.isVisible = true
            } else {
                binding.shippingDiscountIcon.isVisible = false
            }
        }

        // show video icon if enabled and the listing has a video
        if (videoEnabled && data.hasVideo) {
            binding.listingVideoIcon.isVisible = true
            binding.listingHighlightsOverlay.isVisible = true
        } else {
            // Hidden explicitly so a recycled holder doesn't keep the icon from a previous
            // listing.
            binding.listingVideoIcon.isVisible = false
        }
    }
}
