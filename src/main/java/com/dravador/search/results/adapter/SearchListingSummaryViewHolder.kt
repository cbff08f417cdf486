/*
 * Fills one search-result grid cell from a SearchListingSummaryUiModel and reports taps as
 * SearchListingSummaryInteraction events through the injected callback. bind sets the texts,
 * images, visibility and position-tagged content descriptions, then calls updateLikeStatus and
 * setupStandardExperience. Because setupStandardExperience runs last, its click listeners are the
 * ones left in place. updateLikeStatus can also be called alone to refresh the like icon and
 * rebind its listeners to a newer model without a full bind. A shared FeatureManager flag, read on
 * every bind, controls the promoted icon.
 */
package com.dravador.search.results.adapter

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import com.dravador.app.databinding.ListingGridItemSummaryBinding
import com.dravador.app.databinding.ListingSummaryItemBinding
import com.dravador.core.string.getString
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.resources.R
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.utils.FeatureManager

class SearchListingSummaryViewHolder(
    override val interactionCallback: (SearchListingSummaryInteraction) -> Unit,
    binding: ListingSummaryItemBinding
): SearchListingSummaryBaseViewHolder(binding) {
    /**
     * Binds the grid layout onto the same root view the base holder receives, so both bindings
     * address one view tree.
     */
    private val gridItemBinding: ListingGridItemSummaryBinding = ListingGridItemSummaryBinding.bind(binding.root)
    /**
     * Fetched once per holder, but the promoted-search flag is re-read on each bind.
     */
    private val featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()
    fun bind(uiModel: SearchListingSummaryUiModel) {
        val context = itemView.context
        gridItemBinding.run {
            listingTitleView.text = uiModel.title
            // Each content description embeds bindingAdapterPosition so every cell gets distinct
            // identifiers, e.g. titleLabel3 for the item at index 3.
            listingTitleView.setContentDescription("titleLabel$bindingAdapterPosition")
            priceView.text = uiModel.price
            priceView.setContentDescription("priceLabel$bindingAdapterPosition")
            listingCreatorView.text = context.getString(uiModel.listingCreator)
            listingCreatorView.setContentDescription("userName$bindingAdapterPosition")
            originalPriceView.run {
                // OR-ing keeps the existing paint flags and adds strikethrough, so rebinding a
                // recycled view leaves the flag set once.
                paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                text = uiModel.originalPrice
                setContentDescription("originalPriceLabel$bindingAdapterPosition")
                visibility = if (uiModel.hideOriginalPriceIfZero) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            covershotView.loadImage(uiModel.coverShotUrl.toString())
            covershotView.setContentDescription("coverShot$bindingAdapterPosition")
            // A null size gives null text, which clears any size left over from a recycled cell.
            sizeView.text = uiModel.size?.let { context.getString(it) }
            sizeView.setContentDescription("sizeLabel$bindingAdapterPosition")
            poshPassIcon.apply {
                if (uiModel.showPoshPassIcon) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // Runs before setupStandardExperience, which then reinstalls the like and long-press
            // listeners with the same model.
            updateLikeStatus(uiModel)

            setupStandardExperience(uiModel)



            if (uiModel.isAvailableForPurchase) {
                listingStatusView.visibility = View.GONE
            } else {
                listingStatusView.visibility = View.VISIBLE
                // Unavailable listings get a status badge built from listingStatus and
                // makeAvailableAt, and its description ends with availabilityStatus after the
                // position.
                listingStatusView.updateInventoryStatusView(
                    uiModel.listingStatus ,
                    uiModel.makeAvailableAt,
                    true

                )
                listingStatusView.setContentDescription("availabilityTag${bindingAdapterPosition}${uiModel.availabilityStatus}")
            }

            // With no nwtStatus the condition label is hidden, not left with stale text.
            if (uiModel.nwtStatus != null) {
                nwtTextView.visibility = View.VISIBLE
                nwtTextView.text = context.getString(uiModel.nwtStatus)
                nwtTextView.setContentDescription("conditionLabel$bindingAdapterPosition")
            } else {
                nwtTextView.visibility = View.GONE
            }

            if (uiModel.isAddedToBundle) {
                addToBundleButton.setImageResource(R.drawable.icon_bundleadded)
            } else {
                addToBundleButton.setImageResource(R.drawable.icon_addtobundle)
            }

            // Each branch updates its own icon and yields whether it is shown. Boolean.or
            // evaluates both operands before combining them, so both icons are always updated, and
            // showHighlights is true when either one is visible.
            val showHighlights = if (uiModel.showShippingDiscountHighlight) {
                shippingDiscountIcon.visibility = View.VISIBLE
                val shippingDiscountIconDrawable = if (uiModel.shippingDiscountType == ShippingDiscountType.FREE) {
                    ContextCompat.getDrawable(context, R.drawable.icon_shipping_free)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.icon_shippping_discounted)
                }

                shippingDiscountIcon.setImageDrawable(shippingDiscountIconDrawable)
                // Spaces in the label become underscores and _icon is appended, so a label of
                // "free shipping" would become free_shipping_icon.
                val shippingAccessibilityLabelText = if (uiModel.shippingDiscountType == ShippingDiscountType.FREE) {
                    context.getString(R.string.free_shipping)
                } else {
                    context.getString(R.string.discounted_shipping_lowercase)
                }.replace(' ', '_') + "_icon"

                shippingDiscountIcon.setContentDescription("grid_view_shipping_discount_${bindingAdapterPosition}_${shippingAccessibilityLabelText}")
                true
            } else {
                shippingDiscountIcon.visibility = View.GONE
                // Clearing the drawable stops a recycled cell from keeping the previous item's
                // shipping icon.
                shippingDiscountIcon.setImageDrawable(null)
                false
            }.or(
                if (uiModel.showListingVideoHighlight) {
                    listingVideoIcon.visibility = View.VISIBLE
                    true
                } else {
                    listingVideoIcon.visibility = View.GONE
                    false
                }
            )

            // The shared overlay is shown only when at least one highlight icon is visible.
            if (showHighlights) {
                listingHighlightsOverlay.visibility = View.VISIBLE
            } else {
                listingHighlightsOverlay.visibility = View.GONE
            }

            // Needs both a promotionId and a flag that is exactly true, so a null flag counts as
            // off. The description wraps position in literal braces, e.g. promotedLabel{7}.
            if (uiModel.promotionId != null && featureManager.appPromotedPosts.promotedSearch == true) {
                promotedListingIcon.visibility = View.VISIBLE
                promotedListingIcon.setContentDescription("promotedLabel{${uiModel.position}}")
            } else {
                promotedListingIcon.visibility = View.GONE
            }

        }
    }

    /**
     * Shows the actions row and routes like, bundle, share, cover tap and cover long-press to the
     * callback. Each event carries the model captured when the listener was set.
     */
    private fun setupStandardExperience(uiModel: SearchListingSummaryUiModel) {
        gridItemBinding.run {
            actionsContainer.visibility = View.VISIBLE
            likeButton.setOnClickListener {
                interactionCallback(SearchListingSummaryInteraction.LikeClicked(uiModel))
            }

            addToBundleButton.setOnClickListener {
                interactionCallback(SearchListingSummaryInteraction.AddToBundleClicked(uiModel))
            }

            shareButton.setOnClickListener {
                interactionCallback(SearchListingSummaryInteraction.ShareClicked(uiModel))
            }

            covershotView.setOnClickListener {
                interactionCallback(SearchListingSummaryInteraction.ListingSummaryItemClicked(uiModel))
            }
            covershotView.isLongClickable = true
            // Returning true consumes the long press, so no click is delivered after it.
            covershotView.setOnLongClickListener {
                interactionCallback(SearchListingSummaryInteraction.OnCoverShotLongPressed(uiModel))
                true
            }
        }
    }

    /**
     * Liked items show the liked icon with its tint removed, and unliked items get a grey tint.
     * The like and long-press listeners are rebound so later events report this model instead of
     * the one captured at bind.
     */
    fun updateLikeStatus(listingSummaryUiModel: SearchListingSummaryUiModel) {
        if (listingSummaryUiModel.isLiked) {
            gridItemBinding.likeButton.apply {
                this.imageTintList = null
                this.setImageResource(R.drawable.icon_liked)
            }

        } else {
            gridItemBinding.likeButton.apply {
                this.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this.context, R.color.ui_grey_2976)
                )
                this.setImageResource(R.drawable.icon_like)
            }
        }
        gridItemBinding.run {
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
