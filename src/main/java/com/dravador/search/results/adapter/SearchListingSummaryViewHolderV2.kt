/*
 * Binds one search-result listing into a grid card and turns user taps into interaction events.
 * bind copies text, images, visibility and content descriptions from a
 * SearchListingSummaryUiModel. It then calls updateLikeStatus and setupStandardExperience, which
 * attach listeners that pass the bound model to interactionCallback. Every view is reached through
 * gridItemBinding. updateLikeStatus can also run alone to refresh the heart after a like changes.
 */
package com.dravador.search.results.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.dravador.app.R
import com.dravador.app.databinding.ListingGridItemSummaryV2Binding
import com.dravador.app.databinding.ListingSummaryItemV2Binding
import com.dravador.core.string.getString
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.utils.FeatureManager

/**
 * Each click or long-press becomes a SearchListingSummaryInteraction that carries the model from
 * the latest bind, and interactionCallback receives it.
 */
class SearchListingSummaryViewHolderV2(
    override val interactionCallback: (SearchListingSummaryInteraction) -> Unit,
    binding: ListingSummaryItemV2Binding
) : SearchListingSummaryBaseViewHolder(binding) {

    /**
     * A second binding over the same root view, used for every view lookup in this holder.
     */
    private val gridItemBinding = ListingGridItemSummaryV2Binding.bind(binding.root)
    /**
     * Read on each bind so the promoted icon follows the current promotedSearch setting.
     */
    private val featureManager = FeatureManager.getGlobalFeatureManager()

    /**
     * Holders are recycled, so every conditional view is set in both branches. Without that, a
     * hidden tag or highlight from an earlier listing would stay on this one.
     */
    fun bind(uiModel: SearchListingSummaryUiModel) {
        val ctx = itemView.context

        with(gridItemBinding) {
            // Title
            listingTitleView.text = uiModel.title
            // Each content description is a fixed label plus bindingAdapterPosition, so at
            // position 3 this reads titleLabel3.
            listingTitleView.contentDescription = "titleLabel$bindingAdapterPosition"

            // Price
            priceView.text = uiModel.price
            priceView.contentDescription = "priceLabel$bindingAdapterPosition"

            // Listing creator
            listingCreatorView.text = ctx.getString(uiModel.listingCreator)
            listingCreatorView.contentDescription = "userName$bindingAdapterPosition"

            // Original price (strikethrough)
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.text = uiModel.originalPrice
            originalPriceView.contentDescription = "originalPriceLabel$bindingAdapterPosition"
            // Only hideOriginalPriceIfZero decides visibility; the text is assigned either way.
            if (uiModel.hideOriginalPriceIfZero) {
                originalPriceView.visibility = View.GONE
            } else {
                originalPriceView.visibility = View.VISIBLE
            }

            // Cover shot
            covershotView.loadImage(uiModel.coverShotUrl.toString())
            covershotView.contentDescription = "coverShot$bindingAdapterPosition"

            // Size
            sizeView.text = uiModel.size?.let { ctx.getString(it) }
            sizeView.contentDescription = "sizeLabel$bindingAdapterPosition"

            // PoshPass icon
            poshPassIcon.visibility = if (uiModel.showPoshPassIcon) View.VISIBLE else View.GONE

            // Like button and actions
            updateLikeStatus(uiModel)
            // Runs after updateLikeStatus, so the like and long-press listeners end up set by both
            // calls, with the same model each time.
            setupStandardExperience(uiModel)

            // The safe call skips the background when the layout has no view with this id.
            root.findViewById<RelativeLayout>(R.id.layout_bg_container)?.apply {
                setBackgroundResource(com.dravador.resources.R.drawable.bg_rounded_corner_card)
            }

            // Availability / inventory
            if (uiModel.isAvailableForPurchase) {
                listingStatusView.visibility = View.GONE
            } else {
                listingStatusView.visibility = View.VISIBLE
                // Shown only for listings that can't be bought, with the status and
                // makeAvailableAt time. The availability suffix is appended to the description,
                // for example availabilityTag5 followed by the status.
                listingStatusView.updateInventoryStatusView(
                    uiModel.listingStatus,
                    uiModel.makeAvailableAt,
                    true
                )
                listingStatusView.contentDescription = "availabilityTag$bindingAdapterPosition${uiModel.availabilityStatus}"
            }

            // NWT / condition
            if (uiModel.nwtStatus != null) {
                nwtTextView.visibility = View.VISIBLE
                nwtTextView.text = ctx.getString(uiModel.nwtStatus)
                nwtTextView.contentDescription = "conditionLabel$bindingAdapterPosition"
            } else {
                nwtTextView.visibility = View.GONE
            }

            // Bundle icon
            if (uiModel.isAddedToBundle) {
                addToBundleButton.setImageResource(R.drawable.ic_bundle_plus_highlight)
            } else {
                addToBundleButton.setImageResource(R.drawable.ic_bundle_plus_white)
            }

            // Shipping discount / highlights
            var showCovershotsOverlay = false

            // Both the icon and its description depend on whether the discount type is FREE. Any
            // other type gets the discounted icon and label.
            if (uiModel.showShippingDiscountHighlight) {
                shippingDiscountIcon.visibility = View.VISIBLE
                val icon = if (uiModel.shippingDiscountType == ShippingDiscountType.FREE) {
                    ContextCompat.getDrawable(ctx, com.dravador.resources.R.drawable.icon_shipping_free)
                } else {
                    ContextCompat.getDrawable(ctx, com.dravador.resources.R.drawable.icon_shippping_discounted)
                }
                shippingDiscountIcon.setImageDrawable(icon)
                val label = if (uiModel.shippingDiscountType == ShippingDiscountType.FREE) {
                    // Spaces in the resource string become underscores. At position 2, a label "a
                    // b" gives grid_view_shipping_discount_2_a_b_icon.
                    ctx.getString(com.dravador.resources.R.string.free_shipping).replace(' ', '_') + "_icon"
                } else {
                    ctx.getString(com.dravador.resources.R.string.discounted_shipping_lowercase).replace(' ', '_') + "_icon"
                }
                shippingDiscountIcon.contentDescription = "grid_view_shipping_discount_$bindingAdapterPosition" + "_$label"
                showCovershotsOverlay = true
            } else {
                shippingDiscountIcon.visibility = View.GONE
                // The drawable is cleared as well as hidden, so a recycled holder keeps no old
                // icon.
                shippingDiscountIcon.setImageDrawable(null)
            }

            if (uiModel.showListingVideoHighlight) {
                listingVideoIcon.visibility = View.VISIBLE
                showCovershotsOverlay = true
            } else {
                listingVideoIcon.visibility = View.GONE
            }

            // The shared overlay shows when either the shipping or the video highlight is visible,
            // and hides only when both are off.
            listingHighlightsOverlay.visibility = if (showCovershotsOverlay) View.VISIBLE else View.GONE

            // Promoted listing
            if (uiModel.promotionId != null && featureManager.getAppPromotedPosts().promotedSearch == true) {
                promotedListingIcon.visibility = View.VISIBLE
                // Uses the model's position rather than bindingAdapterPosition.
                promotedListingIcon.contentDescription = "promotedLabel{${uiModel.position}}"
            } else {
                promotedListingIcon.visibility = View.GONE
            }
        }
    }

    private fun setupStandardExperience(uiModel: SearchListingSummaryUiModel) {
        with(gridItemBinding) {
            // Makes the like, bundle and share actions visible before their listeners are
            // attached.
            actionsContainer.visibility = View.VISIBLE
            // Like Button
            likeButton.setOnClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.LikeClicked(uiModel))
            }

            // Add To Bundle Button
            addToBundleButton.setOnClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.AddToBundleClicked(uiModel))
            }

            // Share Button
            shareButton.setOnClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.ShareClicked(uiModel))
            }

            // Cover shot
            covershotView.setOnClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.ListingSummaryItemClicked(uiModel))
            }
            covershotView.isLongClickable = true
            // Returning true consumes the long press, so the plain click event doesn't also fire.
            covershotView.setOnLongClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.OnCoverShotLongPressed(uiModel))
                true
            }
        }
    }

    /**
     * Public, so the heart can be refreshed without a full bind. It also rebinds the like and
     * long-press listeners so they carry this model.
     */
    fun updateLikeStatus(listingSummaryUiModel: SearchListingSummaryUiModel) {
        with(gridItemBinding) {
            if (listingSummaryUiModel.isLiked) {
                // The tint is cleared so the filled icon shows its own color. The outline icon is
                // tinted with the constant white color instead.
                likeButton.imageTintList = null
                likeButton.setImageResource(R.drawable.ic_like_fill_reddish)
            } else {
                likeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(likeButton.context, com.dravador.resources.R.color.pmWhiteConstant))
                likeButton.setImageResource(R.drawable.ic_like)
            }

            likeButton.setOnClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.LikeClicked(listingSummaryUiModel))
            }

            covershotView.setOnLongClickListener {
                interactionCallback.invoke(SearchListingSummaryInteraction.OnCoverShotLongPressed(listingSummaryUiModel))
                true
            }
        }
    }
}
