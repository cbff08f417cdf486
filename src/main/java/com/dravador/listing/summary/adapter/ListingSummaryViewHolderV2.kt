/*
 * Binds one listing summary model into a grid card and picks which action, tagging, selection,
 * draft or processing UI to show from the model's grid view experience. The full bind pass sets
 * the fields every card shares, then the like state, then a branch for each experience. After that
 * it sets the status, condition, bundle and highlight views, which apply to every experience. Taps
 * are reported through interactionCallback as ListingSummaryInteraction values carrying the model
 * and the adapter position. The update methods refresh one part of an already-bound card, and
 * updateSelectionState may only be called while the model has a selection experience.
 */
package com.dravador.listing.summary.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dravador.app.databinding.ListingGridItemSummaryV2Binding
import com.dravador.app.databinding.ListingSummaryItemV2Binding
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.resources.R
import com.dravador.stories.creation.model.StoriesFlowType
import com.dravador.ui.fragments.livestream.taglisting.Mode
import java.util.Locale

/**
 * Every listener installed here captures the model passed to the latest bind or update call, so a
 * tap reports that model, not a newer one, until the card is bound again.
 */
class ListingSummaryViewHolderV2(
    override val interactionCallback: (ListingSummaryInteraction) -> Unit,
    val binding: ListingSummaryItemV2Binding,
) : ListingSummaryBaseViewHolder(binding) {
    /**
     * Binds the same root view as binding, so both bindings reach the same card: the card's child
     * views come from this one, and layoutBgContainer comes from binding.
     */
    private val gridItemBinding = ListingGridItemSummaryV2Binding.bind(binding.root)

    /**
     * Order matters here. The shared fields and like state are set first, the experience branch
     * may then hide or retext some of them, and the closing status and highlight steps override
     * what the branch left.
     */
    fun bind(uiModel: ListingSummaryUiModel) {
        val context = itemView.context

        // Basic UI model binding.
        gridItemBinding.listingTitleView.text = uiModel.title
        // The content descriptions are prefix plus position, so a title at adapter position 3 gets
        // "titleLabel3". These are the strings an accessibility service reads.
        gridItemBinding.listingTitleView.contentDescription = "titleLabel" + adapterPosition
        gridItemBinding.priceView.text = uiModel.price
        gridItemBinding.priceView.contentDescription = "priceLabel" + adapterPosition
        gridItemBinding.listingCreatorView.text = context.getString(uiModel.listingCreator)
        gridItemBinding.listingCreatorView.contentDescription = "userName" + adapterPosition
        gridItemBinding.originalPriceView.apply {
            // The flag is ORed in, so strike-through is added without clearing other paint flags
            // and stays set across rebinds.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = uiModel.originalPrice
            contentDescription = "originalPriceLabel" + adapterPosition
            // Visibility follows only the hideOriginalPriceIfZero flag; the price text itself is
            // never checked here.
            if (uiModel.hideOriginalPriceIfZero) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }

        val coverShotUrl = uiModel.coverShotUrl
        // Without a cover shot URL, the rounded placeholder drawable is loaded in its place.
        if (coverShotUrl != null) {
            gridItemBinding.covershotView.loadImage(coverShotUrl)
        } else {
            gridItemBinding.covershotView.loadImage(R.drawable.bg_rounded_corner_card_placeholder)
        }
        gridItemBinding.covershotView.contentDescription = "coverShot" + adapterPosition
        // Resolved size text, also used for the draft placeholder check below
        val sizeText = uiModel.size?.let { context.getString(it) }
        gridItemBinding.sizeView.text = sizeText
        gridItemBinding.sizeView.contentDescription = "sizeLabel" + adapterPosition
        gridItemBinding.poshPassIcon.apply {
            visibility = if (uiModel.showPoshPassIcon) View.VISIBLE else View.GONE
        }
        gridItemBinding.onlineIndicator.apply {
            visibility = if (uiModel.showOnlineIndicator) View.VISIBLE else View.GONE
        }

        // Also installs the like click and cover shot long-press listeners, so a long press is
        // reported under every experience, not only the standard one.
        updateLikeStatus(uiModel)

        when (val gridViewExperience = uiModel.gridViewExperience) {
            is ListingSummaryGridViewExperience.StandardExperience -> {
                setupStandardExperience(uiModel)
            }

            is ListingSummaryGridViewExperience.StoriesExperience -> {
                // Only three flow types are handled. Any other flow type leaves the action and
                // tagging containers as a previous bind set them.
                when (gridViewExperience.flowType) {
                    StoriesFlowType.TAG_LISTING -> {
                        gridItemBinding.run {
                            actionsContainer.isGone = true
                            untagListingContainer.isGone = true
                            tagListingContainer.isVisible = true
                        }
                    }

                    StoriesFlowType.REMOVE_TAGGED_LISTING -> {
                        gridItemBinding.run {
                            actionsContainer.isGone = true
                            tagListingContainer.isGone = true
                            untagListingContainer.isVisible = true
                        }
                    }

                    // Shopping tagged listings shows the same card and listeners as the standard
                    // experience.
                    StoriesFlowType.SHOP_TAGGED_LISTINGS -> {
                        setupStandardExperience(uiModel)
                    }

                    else -> {}
                }
            }

            is ListingSummaryGridViewExperience.PriceSuggestionExperience -> {
                // All three action areas are hidden and no cover shot click listener is set in
                // this branch.
                gridItemBinding.run {
                    actionsContainer.isGone = true
                    tagListingContainer.isGone = true
                    untagListingContainer.isGone = true
                }
            }

            is ListingSummaryGridViewExperience.MyDraftsExperience -> {
                // A draft shows grey placeholder blocks where data is missing, instead of empty
                // text.
                gridItemBinding.run {
                    actionsContainer.isGone = true

                    // No highlight overlay
                    listingHighlightsOverlay.isGone = true

                    //no tag listing container
                    tagListingContainer.isGone = true

                    //no untag listing container
                    untagListingContainer.isGone = true

                    // title placeholder in grey block
                    listingTitleView.makeBackgroundGrayIf { uiModel.title.isNullOrEmpty() }

                    // price placeholder in grey block
                    priceView.makeBackgroundGrayIf { uiModel.price == null }

                    // original price placeholder in grey block
                    originalPriceView.makeBackgroundGrayIf { uiModel.originalPrice == null }

                    // size placeholder in grey block
                    sizeView.makeBackgroundGrayIf { sizeText.isNullOrEmpty() }
                }

                binding.apply {
                    layoutBgContainer.setBackgroundResource(R.drawable.bg_rounded_corner_card)
                }

                // The draft click carries the flow type from the MyDraftsExperience instance along
                // with the model and position.
                gridItemBinding.covershotView.setOnClickListener {
                    interactionCallback(
                        ListingSummaryInteraction.ListingSummaryDraftItemClicked(
                            uiModel,
                            gridViewExperience.flowType,
                            adapterPosition,
                        )
                    )
                }
            }

            is ListingSummaryGridViewExperience.ReposhExperience -> {
                // The status view hidden here stays hidden, because the availability check below
                // skips ReposhExperience.
                gridItemBinding.apply {
                    actionsContainer.isGone = true
                    listingHighlightsOverlay.isGone = true
                    listingStatusView.isGone = true
                }
                gridItemBinding.covershotView.setOnClickListener {
                    interactionCallback(
                        ListingSummaryInteraction.ReposhItemSelected(
                            listingId = uiModel.listingId
                        )
                    )
                }
            }

            is ListingSummaryGridViewExperience.SelectionExperience -> {
                // In selection mode a transparent overlay covers the card and takes the taps that
                // would otherwise reach the cover shot.
                gridItemBinding.actionsContainer.isGone = true
                gridItemBinding.bulkActionProcessingOverlay.visibility = View.VISIBLE
                gridItemBinding.bulkActionProcessingOverlay.contentDescription =
                    "listing_check_box" + adapterPosition
                gridItemBinding.bulkActionProcessingOverlay.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.transparent)
                )
                gridItemBinding.selectionCheckbox.apply {
                    visibility = View.VISIBLE
                    isChecked = uiModel.isListingSelected
                    isEnabled = true
                }

                // A listing that cannot be unselected shows its own overlay, gets a disabled
                // checkbox and loses the overlay click listener, so tapping it reports nothing.
                if (uiModel.isUnselectDisabled) {
                    gridItemBinding.unselectableListingOverlay.isVisible = true
                    gridItemBinding.selectionCheckbox.isEnabled = false
                    gridItemBinding.bulkActionProcessingOverlay.setOnClickListener(null)
                } else {
                    // The when has no else, so it has to cover every SelectionExperience subtype.
                    // Each subtype maps to its matching ListingSelected interaction.
                    gridItemBinding.bulkActionProcessingOverlay.setOnClickListener {
                        interactionCallback(
                            when (gridViewExperience) {
                                is ListingSummaryGridViewExperience.SelectionExperience.BulkAction ->
                                    ListingSummaryInteraction.ListingSelected.BulkAction(
                                        uiModel, adapterPosition
                                    )

                                is ListingSummaryGridViewExperience.SelectionExperience.PoshShow ->
                                    ListingSummaryInteraction.ListingSelected.PoshShow(
                                        uiModel, bindingAdapterPosition
                                    )
                            }
                        )
                    }
                    gridItemBinding.unselectableListingOverlay.isGone = true
                }

                gridItemBinding.bulkActionProcessingContent.isGone = true

                // In selection mode the creator line is reused to show the like count.
                when (gridViewExperience) {
                    is ListingSummaryGridViewExperience.SelectionExperience.BulkAction -> {
                        gridItemBinding.listingCreatorView.text =
                            context.getString(R.string.num_likes, uiModel.totalLikes)
                    }

                    is ListingSummaryGridViewExperience.SelectionExperience.PoshShow -> {
                        // Closet modes show likes in the creator line and hide likesView. Guest
                        // submissions keep the creator name, move the likes to likesView and add a
                        // remove icon.
                        when (gridViewExperience.mode) {
                            is Mode.Show.GuestCloset, is Mode.Show.HostCloset -> {
                                gridItemBinding.listingCreatorView.text =
                                    context.getString(R.string.num_likes, uiModel.totalLikes)
                                gridItemBinding.likesView.isGone = true
                            }

                            is Mode.Show.GuestSubmissions -> {
                                gridItemBinding.listingCreatorView.text =
                                    context.getString(uiModel.listingCreator)
                                gridItemBinding.likesView.text =
                                    context.getString(R.string.num_likes, uiModel.totalLikes)
                                gridItemBinding.likesView.isVisible = true
                                gridItemBinding.removeIcon.isVisible = true
                                // The listener clears itself after its first callback, so repeated
                                // taps report a single ListingRemoved until the card is bound
                                // again.
                                gridItemBinding.removeIcon.setOnClickListener {
                                    interactionCallback(
                                        ListingSummaryInteraction.ListingRemoved(uiModel, bindingAdapterPosition)
                                    )
                                    gridItemBinding.removeIcon.setOnClickListener(null)
                                }
                            }

                            else -> {}
                        }
                    }
                }

                val listingSummaryPricingInfo = uiModel.listingSummaryPricingInfo
                // The earnings panel needs both a BulkAction experience and pricing info; a
                // PoshShow selection always hides it.
                if (gridViewExperience is ListingSummaryGridViewExperience.SelectionExperience.BulkAction &&
                    listingSummaryPricingInfo != null
                ) {
                    gridItemBinding.potentialEarningsLayout.isVisible = true
                    gridItemBinding.newPriceOffer.text =
                        context.getString(gridViewExperience.newPriceOfferText)
                    gridItemBinding.priceOfferValue.text = listingSummaryPricingInfo.offerAmountDisplay
                    gridItemBinding.netEarningsValue.text = listingSummaryPricingInfo.earningsAmountDisplay
                } else {
                    gridItemBinding.potentialEarningsLayout.isGone = true
                }
            }

            is ListingSummaryGridViewExperience.BulkActionProcessingExperience -> {
                // Processing puts a translucent white overlay with no click listener over the
                // card, which blocks taps to the cover shot.
                gridItemBinding.actionsContainer.isGone = true
                gridItemBinding.bulkActionProcessingOverlay.visibility = View.VISIBLE
                gridItemBinding.bulkActionProcessingOverlay.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.bgTransparentWhite)
                )
                gridItemBinding.bulkActionProcessingOverlay.setOnClickListener(null)
                gridItemBinding.bulkActionProcessingContent.isVisible = true
                gridItemBinding.processingProgressBar.apply {
                    visibility = if (gridViewExperience.showProgressBar) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // With no message, the text is also cleared, so a recycled card shows no leftover
                // message.
                if (gridViewExperience.message != null) {
                    gridItemBinding.processingMessage.apply {
                        visibility = View.VISIBLE
                    }
                    gridItemBinding.processingMessage.text = context.getString(gridViewExperience.message)
                } else {
                    gridItemBinding.processingMessage.isGone = true
                    gridItemBinding.processingMessage.text = null
                }
                // The checkbox shows the selection state, but its enabled state is left as an
                // earlier bind set it.
                gridItemBinding.selectionCheckbox.apply {
                    visibility = View.VISIBLE
                    isChecked = uiModel.isListingSelected
                }
                gridItemBinding.listingCreatorView.text =
                    context.getString(R.string.num_likes, uiModel.totalLikes)
                val listingSummaryPricingInfo = uiModel.listingSummaryPricingInfo
                if (listingSummaryPricingInfo != null) {
                    gridItemBinding.potentialEarningsLayout.isVisible = true
                    gridItemBinding.newPriceOffer.text =
                        context.getString(gridViewExperience.newPriceOfferText)
                    gridItemBinding.priceOfferValue.text = listingSummaryPricingInfo.offerAmountDisplay
                    gridItemBinding.netEarningsValue.text = listingSummaryPricingInfo.earningsAmountDisplay
                } else {
                    gridItemBinding.potentialEarningsLayout.isGone = true
                }
            }
        }

        // The status tag shows only for unavailable listings outside reposh. Reposh is compared
        // with != here, while the branch above matches it with is.
        if (!uiModel.isAvailableForPurchase && uiModel.gridViewExperience != ListingSummaryGridViewExperience.ReposhExperience) {
            gridItemBinding.listingStatusView.apply {
                visibility = View.VISIBLE
            }
            gridItemBinding.listingStatusView.updateForListing(
                uiModel.listingStatus,
                uiModel.makeAvailableAt
            )
            // The availability status is appended right after the position, giving
            // "availabilityTag" + position + status with no separator.
            gridItemBinding.listingStatusView.contentDescription =
                "availabilityTag" + adapterPosition + uiModel.availabilityStatus
        } else {
            gridItemBinding.listingStatusView.isGone = true
        }
        if (uiModel.nwtStatus != null) {
            gridItemBinding.nwtTextView.visibility = View.VISIBLE
            gridItemBinding.nwtTextView.text = context.getString(uiModel.nwtStatus)
            gridItemBinding.nwtTextView.contentDescription = "conditionLabel" + adapterPosition
        } else {
            gridItemBinding.nwtTextView.visibility = View.GONE
        }

        // The icon always reflects isAddedToBundle, but the bundle click listener is only
        // installed by setupStandardExperience.
        if (uiModel.isAddedToBundle) {
            gridItemBinding.addToBundleButton.setImageResource(R.drawable.ic_bundle_remove)
        } else {
            gridItemBinding.addToBundleButton.setImageResource(R.drawable.ic_bundle_add)
        }

        // Collects whether any highlight shows. The overlay's visibility is decided at the end,
        // which overrides the hiding done in the drafts and reposh branches whenever a highlight
        // is on.
        var showHighlights = false

        if (uiModel.showShippingDiscountHighlight) {
            showHighlights = true
            gridItemBinding.shippingDiscountIcon.isVisible = true
            // Throws IllegalArgumentException with this message when the highlight flag is set but
            // no discount type is given.
            val discountType = requireNotNull(uiModel.shippingDiscountType) {
                "Shipping discount is required for showing shipping discount highlight"
            }

            val drawable = ContextCompat.getDrawable(context, discountType.icon)
            gridItemBinding.shippingDiscountIcon.setImageDrawable(drawable)
            // Built from the localized message, lowercased in the default locale, with spaces
            // turned into underscores. A message "Two Words" at position 4 gives
            // "grid_view_shipping_discount_4_two_words_icon".
            val discountIconTag =
                "_${context.getString(discountType.message).lowercase(Locale.getDefault()).replace(' ', '_')}_icon"
            gridItemBinding.shippingDiscountIcon.contentDescription =
                "grid_view_shipping_discount_${adapterPosition}${discountIconTag}"
        } else {
            gridItemBinding.shippingDiscountIcon.isGone = true
            // The drawable is cleared as well as hidden, so a recycled card does not keep the
            // icon.
            gridItemBinding.shippingDiscountIcon.setImageDrawable(null)
        }

        if (uiModel.showListingVideoHighlight) {
            showHighlights = true
            gridItemBinding.listingVideoIcon.isVisible = true
        } else {
            gridItemBinding.listingVideoIcon.isGone = true
        }

        if (showHighlights) {
            gridItemBinding.listingHighlightsOverlay.isVisible = true
        } else {
            gridItemBinding.listingHighlightsOverlay.isGone = true
        }
    }

    /**
     * Resets the card to its action state. It hides the tagging containers and the bulk overlay
     * and its content, shows the actions, and restores the card background. It then wires the
     * like, bundle, share, click and long-press listeners to the given model.
     */
    private fun setupStandardExperience(uiModel: ListingSummaryUiModel) {
        gridItemBinding.run {
            tagListingContainer.isGone = true
            untagListingContainer.isGone = true
            bulkActionProcessingOverlay.isGone = true
            bulkActionProcessingContent.isGone = true
            selectionCheckbox.isGone = true
            unselectableListingOverlay.isGone = true
            potentialEarningsLayout.isGone = true
            removeIcon.isGone = true
            actionsContainer.isVisible = true
        }

        binding.apply {
            layoutBgContainer.setBackgroundResource(R.drawable.bg_rounded_corner_card)
        }

        // Installs the same like listener updateLikeStatus already set, with the same model.
        gridItemBinding.likeButton.setOnClickListener {
            interactionCallback(ListingSummaryInteraction.LikeClicked(uiModel, adapterPosition))
        }

        gridItemBinding.addToBundleButton.setOnClickListener {
            interactionCallback(ListingSummaryInteraction.AddToBundleClicked(uiModel, adapterPosition))
        }

        gridItemBinding.shareButton.setOnClickListener {
            interactionCallback(ListingSummaryInteraction.ShareClicked(uiModel, adapterPosition))
        }
        gridItemBinding.covershotView.setOnClickListener {
            interactionCallback(ListingSummaryInteraction.ListingSummaryItemClicked(uiModel, adapterPosition))
        }
        gridItemBinding.covershotView.isLongClickable = true
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click listener.
        gridItemBinding.covershotView.setOnLongClickListener {
            interactionCallback(ListingSummaryInteraction.OnCoverShotLongPressed(uiModel, adapterPosition))
            true
        }
    }

    /**
     * Refreshes the heart after a like toggle without a full bind. Liked clears the tint so the
     * red drawable shows its own colors, and unliked tints the outline heart grey. It also
     * re-points the like and long-press listeners at the new model.
     */
    fun updateLikeStatus(listingSummaryUiModel: ListingSummaryUiModel) {
        if (listingSummaryUiModel.isLiked) {
            gridItemBinding.likeButton.apply {
                imageTintList = null
                setImageResource(R.drawable.ic_heart_red)
            }
        } else {
            gridItemBinding.likeButton.apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.greyL3))
                setImageResource(R.drawable.ic_heart)
            }
        }
        gridItemBinding.likeButton.setOnClickListener {
            interactionCallback(ListingSummaryInteraction.LikeClicked(listingSummaryUiModel, adapterPosition))
        }
        gridItemBinding.covershotView.setOnLongClickListener {
            interactionCallback(ListingSummaryInteraction.OnCoverShotLongPressed(listingSummaryUiModel, adapterPosition))
            true
        }
    }

    /**
     * Turns a draft field into a grey placeholder when the predicate holds. The else branch resets
     * minWidth and background, so a field that later gets data drops the placeholder.
     */
    private fun TextView.makeBackgroundGrayIf(predicate: () -> Boolean) {
        if (predicate.invoke()) {
            // 38 dp is converted to pixels with the display density, then truncated: at density
            // 2.0 this gives 76 px, and at 2.625 it gives 99.75, which becomes 99.
            minWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    38f,
                    itemView.context.resources.displayMetrics
                )
                    .toInt()
            background = ContextCompat.getDrawable(context, R.drawable.bg_gray_rounded_draft_field)
        } else {
            minWidth = 0
            background = null
        }
    }

    /**
     * Mirrors the selection part of bind, covering the overlay, checkbox and click handling,
     * without touching text, likes or the earnings panel.
     */
    fun updateSelectionState(uiModel: ListingSummaryUiModel) {
        gridItemBinding.bulkActionProcessingOverlay.visibility = View.VISIBLE
        gridItemBinding.bulkActionProcessingOverlay.setBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.transparent)
        )
        // Throws IllegalStateException when the experience is not a selection one. The overlay has
        // already been made visible and transparent by then.
        check(uiModel.gridViewExperience is ListingSummaryGridViewExperience.SelectionExperience)
        gridItemBinding.selectionCheckbox.apply {
            visibility = View.VISIBLE
            isChecked = uiModel.isListingSelected
            isEnabled = true
        }
        if (uiModel.isUnselectDisabled) {
            gridItemBinding.unselectableListingOverlay.isVisible = true
            gridItemBinding.selectionCheckbox.isEnabled = false
            gridItemBinding.bulkActionProcessingOverlay.setOnClickListener(null)
        } else {
            // After the check above, the two SelectionExperience subtypes are the only cases, so
            // the when needs no else.
            gridItemBinding.bulkActionProcessingOverlay.setOnClickListener {
                interactionCallback(
                    when (uiModel.gridViewExperience) {
                        is ListingSummaryGridViewExperience.SelectionExperience.BulkAction ->
                            ListingSummaryInteraction.ListingSelected.BulkAction(
                                uiModel, adapterPosition
                            )

                        is ListingSummaryGridViewExperience.SelectionExperience.PoshShow ->
                            ListingSummaryInteraction.ListingSelected.PoshShow(
                                uiModel, bindingAdapterPosition
                            )
                    }
                )
            }
            gridItemBinding.unselectableListingOverlay.isGone = true
        }
        gridItemBinding.bulkActionProcessingContent.isGone = true
    }

    /**
     * Mirrors the processing branch of bind from explicit arguments. It leaves the creator text,
     * earnings panel and checkbox enabled state as they were.
     */
    fun updateProcessingState(isListingSelected: Boolean, showProgressBar: Boolean, message: Format?) {
        gridItemBinding.bulkActionProcessingOverlay.visibility = View.VISIBLE
        gridItemBinding.bulkActionProcessingOverlay.setBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.bgTransparentWhite)
        )
        // Clearing the listener stops taps on a processing card from reporting a selection.
        gridItemBinding.bulkActionProcessingOverlay.setOnClickListener(null)
        gridItemBinding.bulkActionProcessingContent.isVisible = true
        gridItemBinding.processingProgressBar.apply {
            visibility = if (showProgressBar) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        if (message != null) {
            gridItemBinding.processingMessage.apply {
                visibility = View.VISIBLE
            }
            // The message is resolved with the card's context each time this runs.
            gridItemBinding.processingMessage.text = itemView.context.getString(message)
        } else {
            gridItemBinding.processingMessage.isGone = true
            gridItemBinding.processingMessage.text = null
        }
        gridItemBinding.selectionCheckbox.apply {
            visibility = View.VISIBLE
            isChecked = isListingSelected
        }
    }

    /**
     * Toggles only the online dot, so presence changes need no full bind.
     */
    fun updateOnlineStatus(isOnline: Boolean) {
        gridItemBinding.onlineIndicator.apply {
            visibility = if (isOnline) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
