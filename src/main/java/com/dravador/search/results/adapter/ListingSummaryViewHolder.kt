/*
 * Fills a search-result grid cell from a SearchListingSummaryUiModel and forwards taps to
 * interactionCallback. bind sets each text, image and badge, then resets every optional view in
 * both branches so a recycled cell shows no leftover state from an earlier listing. Each
 * accessibility label pairs a fixed tag with the current adapter position. bind calls
 * updateLikeStatus and then setupStandardExperience, and both set the like and long-press
 * listeners. updateLikeStatus can also be called alone to refresh the heart and point those
 * listeners at a newer model.
 */
package com.dravador.search.results.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.ListingGridItemSummaryBinding
import com.dravador.app.databinding.ListingSummaryItemBinding
import com.dravador.core.string.getString
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.search.results.model.SearchListingSummaryUiModel

class ListingSummaryViewHolder(
    override val interactionCallback: (SearchListingSummaryInteraction) -> Unit,
    binding: ListingSummaryItemBinding,
) : SearchListingSummaryBaseViewHolder(binding) {

    /**
     * Binds the grid layout onto the same root view, so the item layout must contain every view
     * the grid binding requires; ViewBinding's bind throws if one is missing.
     */
    private val gridItemBinding = ListingGridItemSummaryBinding.bind(binding.root)

    fun bind(uiModel: SearchListingSummaryUiModel) {

        val context = itemView.context

        gridItemBinding.apply {

            listingTitleView.text = uiModel.title
            // The position makes labels unique per cell, e.g. position 3 gives "titleLabel3"; it
            // is -1 while the holder is detached from an adapter position.
            listingTitleView.contentDescription = "titleLabel$bindingAdapterPosition"

            priceView.text = uiModel.price
            priceView.contentDescription = "priceLabel$bindingAdapterPosition"

            listingCreatorView.text = context.getString(uiModel.listingCreator)
            listingCreatorView.contentDescription = "userName$bindingAdapterPosition"

            // The OR keeps the view's existing paint flags; the strike-through flag is never
            // cleared, so this view is always struck through.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.text = uiModel.originalPrice
            originalPriceView.contentDescription = "originalPriceLabel$bindingAdapterPosition"

            covershotView.loadImage(uiModel.coverShotUrl.toString())
            covershotView.contentDescription = "coverShot$bindingAdapterPosition"

            // A null size clears the text, so a recycled cell does not keep the previous listing's
            // size.
            sizeView.text = if (uiModel.size != null) context.getString(uiModel.size) else null
            sizeView.contentDescription = "sizeLabel$bindingAdapterPosition"

            if (uiModel.showPoshPassIcon) {
                poshPassIcon.visibility = View.VISIBLE
            } else {
                poshPassIcon.visibility = View.GONE
            }

            // setupStandardExperience runs second and replaces the like and long-press listeners
            // set here; both use the same uiModel, so the result does not change.
            updateLikeStatus(uiModel)
            setupStandardExperience(uiModel)

            if (uiModel.isAvailableForPurchase) {
                listingStatusView.visibility = View.GONE
            } else {
                listingStatusView.visibility = View.VISIBLE
                listingStatusView.updateInventoryStatusView(uiModel.listingStatus, uiModel.makeAvailableAt, true)
                // The status is appended after the position, e.g. position 2 gives
                // "availabilityTag2" followed by the status's string form.
                listingStatusView.contentDescription = "availabilityTag" + bindingAdapterPosition + uiModel.availabilityStatus

            }

            if (uiModel.nwtStatus == null) {
                nwtTextView.visibility = View.GONE
            } else {
                nwtTextView.visibility = View.VISIBLE
                nwtTextView.text = context.getString(uiModel.nwtStatus)
                nwtTextView.contentDescription = "conditionLabel$bindingAdapterPosition"
            }

            if (uiModel.isAddedToBundle) {
                addToBundleButton.setImageResource(R.drawable.icon_in_bundle)
            } else {
                addToBundleButton.setImageResource(R.drawable.icon_add_bundle)
            }

            // The overlay is shown when at least one highlight, shipping or video, is visible, and
            // hidden when neither is.
            var shouldShowOverlay = false

            if (uiModel.showShippingDiscountHighlight) {
                shippingDiscountIcon.visibility = View.VISIBLE
                val icon = if (uiModel.shippingDiscountType == ShippingDiscountType.FREE) {
                    ContextCompat.getDrawable(context, R.drawable.icon_shipping_free)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.icon_shippping_discounted)
                }
                shippingDiscountIcon.setImageDrawable(icon)

                val shippingIconContentDescription = if (uiModel.shippingDiscountType == ShippingDiscountType.FREE) {
                    // Turns the localized label into an identifier, e.g. "free shipping" becomes
                    // "free_shipping_icon".
                    context.getString(R.string.free_shipping).replace(' ', '_') + "_icon"
                } else {
                    context.getString(R.string.discounted_shipping_lowercase).replace(' ', '_') + "_icon"
                }
                shippingDiscountIcon.contentDescription = shippingIconContentDescription

                shouldShowOverlay = true

            } else {
                shippingDiscountIcon.visibility = View.GONE
                // Clearing the drawable as well as hiding the view stops a recycled cell from
                // keeping the old icon.
                shippingDiscountIcon.setImageDrawable(null)
            }

            if (uiModel.showListingVideoHighlight) {
                listingVideoIcon.visibility = View.VISIBLE
                shouldShowOverlay = true
            } else {
                listingVideoIcon.visibility = View.GONE
            }

            if (shouldShowOverlay) {
                listingHighlightsOverlay.visibility = View.VISIBLE
            } else {
                listingHighlightsOverlay.visibility = View.GONE
            }
        }
    }

    private fun setupStandardExperience(uiModel: SearchListingSummaryUiModel) {

        gridItemBinding.apply {

            actionsContainer.visibility = View.VISIBLE

            likeButton.setOnClickListener { interactionCallback(SearchListingSummaryInteraction.LikeClicked(uiModel)) }

            addToBundleButton.setOnClickListener { interactionCallback(SearchListingSummaryInteraction.AddToBundleClicked(uiModel)) }
            shareButton.setOnClickListener { interactionCallback(SearchListingSummaryInteraction.ShareClicked(uiModel)) }

            covershotView.setOnClickListener(View.OnClickListener {
                interactionCallback(SearchListingSummaryInteraction.ListingSummaryItemClicked(uiModel))
            })
            covershotView.isLongClickable = true
            // Returning true consumes the long press, so a plain click does not also fire.
            covershotView.setOnLongClickListener {
                interactionCallback(SearchListingSummaryInteraction.OnCoverShotLongPressed(uiModel))
                true
            }
        }
    }

    /**
     * Re-registers the like and long-press listeners with the model passed here, so later taps
     * report its current like state.
     */
    fun updateLikeStatus(listingSummaryUiModel: SearchListingSummaryUiModel) {

        if (listingSummaryUiModel.isLiked) {
            // Removing the tint lets the selected drawable show its own colors, while the unliked
            // icon is tinted black700.
            gridItemBinding.likeButton.imageTintList = null
            gridItemBinding.likeButton.setImageResource(R.drawable.icon_like_selected)
        } else {
            gridItemBinding.likeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(gridItemBinding.likeButton.context, R.color.black700))
            gridItemBinding.likeButton.setImageResource(R.drawable.icon_like)
        }

        gridItemBinding.likeButton.setOnClickListener {
            interactionCallback(SearchListingSummaryInteraction.LikeClicked(listingSummaryUiModel))
        }

        gridItemBinding.covershotView.setOnLongClickListener {
            interactionCallback(SearchListingSummaryInteraction.OnCoverShotLongPressed(listingSummaryUiModel))
            true
        }
    }
}
