/*
 * Binds one listing summary model into a grid item and turns taps on it into
 * ListingSummaryInteraction events sent through interactionCallback. bind first fills the fields
 * every item shares. The model's gridViewExperience then decides which action, tagging, selection
 * or processing views appear and which listeners are wired. Last, bind sets the status tag,
 * condition label, bundle icon and highlight icons. The smaller public methods each redo one slice
 * of that work on an item that is already bound. Every method writes to the same gridItemBinding
 * views, so whichever call runs last decides what a shared view shows.
 */
package com.dravador.listing.summary.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dravador.app.databinding.ListingGridItemSummaryBinding
import com.dravador.app.databinding.ListingSummaryItemBinding
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.resources.R
import com.dravador.stories.creation.model.StoriesFlowType
import com.dravador.ui.fragments.livestream.taglisting.Mode
import com.dravador.views.ListingStatusView
import java.util.Locale

/**
 * Holds one grid cell. bind does the full setup, and the update methods refresh parts of it later
 * without rebinding everything. Clicks are never handled here: each listener only builds a
 * ListingSummaryInteraction carrying the model and a position, and passes it to
 * interactionCallback.
 */
class ListingSummaryViewHolder(
    override val interactionCallback: (ListingSummaryInteraction) -> Unit,
    binding: ListingSummaryItemBinding
) : ListingSummaryBaseViewHolder(binding) {

    /**
     * Second binding over the same root view. bind looks up the grid layout's views inside that
     * root, so the item layout must contain every view this class touches.
     */
    private val gridItemBinding: ListingGridItemSummaryBinding =
        ListingGridItemSummaryBinding.bind(binding.root)

    /**
     * Order matters. The shared fields and like state are set first, then the experience branch
     * adjusts visibility and listeners. The status, NWT, bundle and highlight steps run after the
     * branch, so they override anything the branch set on those views.
     */
    fun bind(uiModel: ListingSummaryUiModel) {
        val context = itemView.context
        with(gridItemBinding) {
            // Set common values across all experiences
            listingTitleView.text = uiModel.title
            // Each content description joins a fixed label with the adapter position, e.g.
            // position 3 gives "titleLabel3", so every cell's views get distinct descriptions.
            listingTitleView.contentDescription = "titleLabel$adapterPosition"
            priceView.text = uiModel.price
            priceView.contentDescription = "priceLabel$adapterPosition"
            listingCreatorView.text = context.getString(uiModel.listingCreator)
            listingCreatorView.contentDescription = "userName$adapterPosition"
            // OR-ing the strike-through flag into the existing flags keeps the other paint flags,
            // and repeating it on later binds changes nothing.
            originalPriceView.paintFlags =
                originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.text = uiModel.originalPrice
            originalPriceView.contentDescription = "originalPriceLabel$adapterPosition"

            // Only the flag decides this. The original price text itself is not inspected here,
            // and the view is shown again whenever the flag is false.
            if (uiModel.hideOriginalPriceIfZero)
                originalPriceView.isVisible = false
            else
                originalPriceView.isVisible = true

            // A null URL falls back to the placeholder drawable, so a reused cell never keeps the
            // previous listing's cover shot.
            if (uiModel.coverShotUrl != null)
                covershotView.loadImage(uiModel.coverShotUrl)
            else
                covershotView.loadImage(R.drawable.covershot_placeholder)

            covershotView.contentDescription = "coverShot$adapterPosition"
            // The resolved size string is kept in a local because the drafts branch below checks
            // it again to decide whether the size field gets the gray background.
            val size = uiModel.size?.let { context.getString(it) }
            sizeView.text = size
            sizeView.contentDescription = "sizeLabel$adapterPosition"

            poshPassIcon.isVisible = uiModel.showPoshPassIcon
            onlineIndicator.isVisible = uiModel.showOnlineIndicator
            // Runs before the experience branch. It sets the like icon and tint and registers like
            // and long-press listeners. The standard setup later registers those listeners again
            // with the same events.
            updateLikeStatus(uiModel)

            // Set values in UI according to experience
            when (uiModel.gridViewExperience) {
                is ListingSummaryGridViewExperience.StandardExperience -> {
                    setupStandardExperience(uiModel)
                }

                is ListingSummaryGridViewExperience.StoriesExperience -> {
                    // Only three story flow types change the containers. Any other flow type falls
                    // to the empty else branch, and the containers keep their previous visibility.
                    when (uiModel.gridViewExperience.flowType) {
                        StoriesFlowType.TAG_LISTING -> {
                            actionsContainer.isVisible = false
                            untagListingContainer.isVisible = false
                            tagListingContainer.isVisible = true
                        }

                        StoriesFlowType.REMOVE_TAGGED_LISTING -> {
                            actionsContainer.isVisible = false
                            tagListingContainer.isVisible = false
                            untagListingContainer.isVisible = true
                        }

                        StoriesFlowType.SHOP_TAGGED_LISTINGS -> {
                            setupStandardExperience(uiModel)
                        }

                        else -> {}
                    }
                }

                is ListingSummaryGridViewExperience.PriceSuggestionExperience -> {
                    actionsContainer.isVisible = false
                    tagListingContainer.isVisible = false
                    untagListingContainer.isVisible = false
                }

                is ListingSummaryGridViewExperience.MyDraftsExperience -> {
                    // Drafts show no action row or highlights. Empty fields are instead marked
                    // with a gray placeholder background.
                    actionsContainer.isVisible = false
                    listingHighlightsOverlay.isVisible = false
                    tagListingContainer.isVisible = false
                    untagListingContainer.isVisible = false
                    // change background of empty fields
                    listingTitleView.makeBackgroundGrayIf { uiModel.title.isNullOrEmpty() }
                    priceView.makeBackgroundGrayIf { uiModel.price == null }
                    originalPriceView.makeBackgroundGrayIf { uiModel.originalPrice == null }
                    sizeView.makeBackgroundGrayIf { size.isNullOrEmpty() }
                    // In drafts, tapping the cover shot reports the draft together with its
                    // flowType and position, instead of the standard item click.
                    covershotView.setOnClickListener {
                        interactionCallback(
                            ListingSummaryInteraction.ListingSummaryDraftItemClicked(
                                uiModel,
                                uiModel.gridViewExperience.flowType,
                                adapterPosition,
                            )
                        )
                    }
                }

                is ListingSummaryGridViewExperience.ReposhExperience -> {
                    // Reposh items hide the actions, the highlights and the status view. The
                    // status check after this branch excludes ReposhExperience, so the status view
                    // stays hidden.
                    actionsContainer.isVisible = false
                    listingHighlightsOverlay.isVisible = false
                    listingStatusView.isVisible = false
                    covershotView.setOnClickListener {
                        interactionCallback.invoke(
                            ListingSummaryInteraction.ReposhItemSelected(uiModel.listingId)
                        )
                    }
                }

                is ListingSummaryGridViewExperience.SelectionExperience -> {
                    actionsContainer.isVisible = false
                    // The overlay is made visible but transparent, so it covers the cell and acts
                    // as the selection tap target without dimming the content.
                    bulkActionProcessingOverlay.visibility = View.VISIBLE
                    bulkActionProcessingOverlay.contentDescription =
                        "listing_check_box$adapterPosition"
                    bulkActionProcessingOverlay.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.transparent)
                    )
                    selectionCheckbox.isVisible = true
                    selectionCheckbox.isChecked = uiModel.isListingSelected
                    selectionCheckbox.isEnabled = true
                    // isUnselectDisabled is nullable, and only an explicit true locks the item. In
                    // that case the checkbox is disabled, the gray overlay is shown, and the
                    // overlay's click listener is removed so taps send nothing. Null and false
                    // leave selection active.
                    if (uiModel.isUnselectDisabled == true) {
                        disabledSelectionOverlay.isVisible = true
                        selectionCheckbox.isEnabled = false
                        bulkActionProcessingOverlay.setOnClickListener(null)
                    } else {
                        // The nested when builds the selection event that matches the subtype,
                        // BulkAction or PoshShow. The enclosing branch has already narrowed the
                        // experience to SelectionExperience, so these two cases are enough.
                        bulkActionProcessingOverlay.setOnClickListener {
                            interactionCallback.invoke(
                                when (uiModel.gridViewExperience) {
                                    is ListingSummaryGridViewExperience.SelectionExperience.BulkAction ->
                                        ListingSummaryInteraction.ListingSelected.BulkAction(
                                            uiModel,
                                            adapterPosition
                                        )

                                    is ListingSummaryGridViewExperience.SelectionExperience.PoshShow ->
                                        ListingSummaryInteraction.ListingSelected.PoshShow(
                                            uiModel,
                                            bindingAdapterPosition
                                        )
                                },
                            )
                        }
                        disabledSelectionOverlay.isVisible = false
                    }
                    bulkActionProcessingContent.isVisible = false
                    // In selection mode the creator line may show the like count instead, e.g.
                    // num_likes formatted with totalLikes. In PoshShow guest submissions the
                    // creator name stays and the count moves to likesView.
                    when (uiModel.gridViewExperience) {
                        is ListingSummaryGridViewExperience.SelectionExperience.BulkAction -> {
                            listingCreatorView.text = context.getString(
                                R.string.num_likes,
                                uiModel.totalLikes
                            )
                        }

                        is ListingSummaryGridViewExperience.SelectionExperience.PoshShow -> {
                            when (uiModel.gridViewExperience.mode) {
                                is Mode.Show.GuestCloset, is Mode.Show.HostCloset -> {
                                    listingCreatorView.text = context.getString(
                                        R.string.num_likes,
                                        uiModel.totalLikes
                                    )
                                    likesView.isVisible = false
                                }

                                is Mode.Show.GuestSubmissions -> {
                                    listingCreatorView.text = context.getString(uiModel.listingCreator)
                                    likesView.text = context.getString(
                                        R.string.num_likes,
                                        uiModel.totalLikes
                                    )
                                    likesView.isVisible = true
                                    removeIcon.isVisible = true
                                    // The remove listener clears itself after its first tap. One
                                    // bind therefore sends at most one ListingRemoved for this
                                    // item until it is bound again.
                                    removeIcon.setOnClickListener {
                                        interactionCallback.invoke(
                                            ListingSummaryInteraction.ListingRemoved(
                                                uiModel,
                                                bindingAdapterPosition
                                            )
                                        )
                                        removeIcon.setOnClickListener(null)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                    val listingSummaryPricingInfo = uiModel.listingSummaryPricingInfo
                    // Potential earnings appear only in BulkAction selection and only when pricing
                    // info exists. PoshShow selection, or missing pricing, hides the layout.
                    if (
                        uiModel.gridViewExperience is ListingSummaryGridViewExperience.SelectionExperience.BulkAction &&
                        listingSummaryPricingInfo != null
                    ) {
                        potentialEarningsLayout.isVisible = true
                        newPriceOffer.text = context.getString(uiModel.gridViewExperience.newPriceOfferText)
                        priceOfferValue.text = listingSummaryPricingInfo.offerAmountDisplay
                        netEarningsValue.text = listingSummaryPricingInfo.earningsAmountDisplay
                    } else {
                        potentialEarningsLayout.isVisible = false
                    }
                }

                is ListingSummaryGridViewExperience.BulkActionProcessingExperience -> {
                    actionsContainer.isVisible = false
                    // During processing the overlay turns semi-transparent white and loses its
                    // click listener, so the item dims and taps no longer toggle selection.
                    bulkActionProcessingOverlay.visibility = View.VISIBLE
                    bulkActionProcessingOverlay.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.bgTransparentWhite)
                    )
                    bulkActionProcessingOverlay.setOnClickListener(null)
                    bulkActionProcessingContent.visibility = View.VISIBLE
                    processingProgressBar.apply {
                        if (uiModel.gridViewExperience.showProgressBar) {
                            isVisible = true
                        } else {
                            isVisible = false
                        }
                    }
                    // A non-null message is resolved and shown. A null message hides the view and
                    // also clears its text, so no stale message remains.
                    uiModel.gridViewExperience.message.let {
                        if (it != null) {
                            processingMessage.isVisible = true
                            processingMessage.text = context.getString(it)
                        } else {
                            processingMessage.isVisible = false
                            processingMessage.text = null
                        }
                    }
                    // The checkbox still reflects the listing's selection. Its enabled state is
                    // not changed here, so it keeps whatever an earlier bind set.
                    selectionCheckbox.isVisible = true
                    selectionCheckbox.isChecked = uiModel.isListingSelected
                    listingCreatorView.text = context.getString(
                        R.string.num_likes,
                        uiModel.totalLikes
                    )
                    val listingSummaryPricingInfo = uiModel.listingSummaryPricingInfo
                    if (listingSummaryPricingInfo != null) {
                        potentialEarningsLayout.isVisible = true
                        newPriceOffer.text = context.getString(uiModel.gridViewExperience.newPriceOfferText)
                        priceOfferValue.text = listingSummaryPricingInfo.offerAmountDisplay
                        netEarningsValue.text = listingSummaryPricingInfo.earningsAmountDisplay
                    } else {
                        potentialEarningsLayout.isVisible = false
                    }
                }
            }

            // The status tag shows only for listings not available for purchase, and never in the
            // reposh experience. updateForListing receives both the status and makeAvailableAt.
            if (
                !uiModel.isAvailableForPurchase &&
                uiModel.gridViewExperience != ListingSummaryGridViewExperience.ReposhExperience
            ) {
                listingStatusView.isVisible = true
                listingStatusView.updateForListing(uiModel.listingStatus, uiModel.makeAvailableAt)
                // The description also appends availabilityStatus, e.g. position 2 gives
                // "availabilityTag2" followed by that status.
                this.listingStatusView.contentDescription =
                    "availabilityTag$adapterPosition${uiModel.availabilityStatus}"
            } else {
                listingStatusView.isVisible = false
            }

            if (uiModel.nwtStatus != null) {
                nwtTextView.isVisible = true
                nwtTextView.text = context.getString(uiModel.nwtStatus)
                nwtTextView.contentDescription = "conditionLabel$adapterPosition"
            } else {
                nwtTextView.isVisible = false
            }

            // The bundle icon is set in every experience, even where the actions row holding it
            // may be hidden.
            if (uiModel.isAddedToBundle) {
                addToBundleButton.setImageResource(R.drawable.ic_addtobundle_selected_stroked)
            } else {
                addToBundleButton.setImageResource(R.drawable.ic_addtobundle_unselected_stroked)
            }

            // Tracks whether any highlight icon is visible, so the shared overlay appears only
            // when it has something to show.
            var hasShownAnyHighlight = false

            if (uiModel.showShippingDiscountHighlight) {
                shippingDiscountIcon.isVisible = true
                // Precondition: a model with showShippingDiscountHighlight set must carry a
                // shippingDiscountType, otherwise bind throws IllegalArgumentException.
                val shippingDiscountType = uiModel.shippingDiscountType
                    ?: throw IllegalArgumentException("Shipping discount is required for showing shipping discount highlight")
                val icon =
                    ContextCompat.getDrawable(context, shippingDiscountType.icon)
                shippingDiscountIcon.setImageDrawable(icon)
                // The message is lowercased and its spaces replaced, e.g. "Two Words" becomes
                // "_two_words_icon". At position 4 the full description is then
                // "grid_view_shipping_discount_4_two_words_icon".
                val contentDescription =
                    context.getString(shippingDiscountType.message).let { message ->
                        "_" + message.lowercase(Locale.getDefault()).replace(' ', '_') + "_icon"
                    }
                shippingDiscountIcon.contentDescription =
                    "grid_view_shipping_discount_$adapterPosition$contentDescription"
                hasShownAnyHighlight = true
            } else {
                shippingDiscountIcon.isVisible = false
                // Clearing the drawable as well as hiding the view keeps a reused cell from
                // holding the previous discount icon.
                shippingDiscountIcon.setImageDrawable(null)
            }
            if (uiModel.showListingVideoHighlight) {
                listingVideoIcon.isVisible = true
                hasShownAnyHighlight = true
            } else {
                listingVideoIcon.isVisible = false
            }

            // This runs after the experience branch, so its result sets the overlay's visibility
            // even where a branch had just hidden it.
            if (hasShownAnyHighlight)
                listingHighlightsOverlay.isVisible = true
            else
                listingHighlightsOverlay.isVisible = false
        }
    }

    /**
     * Standard layout: the tag, untag and bulk overlays and the selection views are hidden and the
     * action row is shown.
     * Like, bundle, share, cover-shot click and long-press each send their own interaction with
     * the model and the position at click time.
     */
    private fun setupStandardExperience(uiModel: ListingSummaryUiModel) {
        with(gridItemBinding) {
            tagListingContainer.isVisible = false
            untagListingContainer.isVisible = false
            bulkActionProcessingOverlay.isVisible = false
            bulkActionProcessingContent.isVisible = false
            selectionCheckbox.isVisible = false
            disabledSelectionOverlay.isVisible = false
            potentialEarningsLayout.isVisible = false
            removeIcon.isVisible = false
            actionsContainer.isVisible = true
            likeButton.setOnClickListener {
                interactionCallback(
                    ListingSummaryInteraction.LikeClicked(
                        uiModel,
                        adapterPosition,
                    )
                )
            }

            addToBundleButton.setOnClickListener {
                interactionCallback(
                    ListingSummaryInteraction.AddToBundleClicked(
                        uiModel,
                        adapterPosition,
                    )
                )
            }

            shareButton.setOnClickListener {
                interactionCallback(
                    ListingSummaryInteraction.ShareClicked(
                        uiModel,
                        adapterPosition,
                    )
                )
            }

            covershotView.setOnClickListener {
                interactionCallback(ListingSummaryInteraction.ListingSummaryItemClicked(uiModel, adapterPosition))
            }
            // Returning true from the long-press listener consumes the gesture, so a long press
            // does not also fire the cover shot's click listener.
            covershotView.isLongClickable = true
            covershotView.setOnLongClickListener {
                interactionCallback.invoke(
                    ListingSummaryInteraction.OnCoverShotLongPressed(uiModel, adapterPosition)
                )
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * A liked item shows the selected drawable with its tint cleared so its own colors appear. An
     * unliked item gets a black87 tint. Each call re-registers the like and long-press listeners
     * with the given model, so clicks after a standalone call report that newer model.
     */
    fun updateLikeStatus(listingSummaryUiModel: ListingSummaryUiModel) {
        with(gridItemBinding) {
            if (listingSummaryUiModel.isLiked) {
                likeButton.imageTintList = null
                likeButton.setImageResource(R.drawable.ic_like_selected)
            } else {
                likeButton.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            likeButton.context, R.color.black87
                        )
                    )
                likeButton.setImageResource(R.drawable.ic_like_unselected)
            }

            likeButton.setOnClickListener {
                interactionCallback(
                    ListingSummaryInteraction.LikeClicked(
                        listingSummaryUiModel,
                        adapterPosition
                    )
                )
            }

            // Registered in every experience because bind always calls this method. Long-pressing
            // the cover shot therefore reports OnCoverShotLongPressed even outside the standard
            // layout.
            covershotView.setOnLongClickListener {
                interactionCallback.invoke(
                    ListingSummaryInteraction.OnCoverShotLongPressed(
                        listingSummaryUiModel,
                        adapterPosition
                    )
                )
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Marks an empty field. The width is 38dp converted to pixels for the current density, e.g.
     * density 2.0 gives 76px. The else branch resets the width to 0 and removes the background, so
     * a reused view loses an earlier gray mark.
     */
    private fun TextView.makeBackgroundGrayIf(predicate: () -> Boolean) {
        if (predicate.invoke()) {
            minWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                itemView.context.resources.displayMetrics,
            ).toInt()
            background = ContextCompat.getDrawable(context, R.drawable.bg_gray_rounded_draft_field)
        } else {
            minWidth = 0
            background = null
        }
    }

    /**
     * Repeats the selection setup from bind's SelectionExperience branch: transparent overlay,
     * checkbox state, lock handling. It leaves the creator text, likes and pricing views
     * unchanged.
     */
    fun updateSelectionState(uiModel: ListingSummaryUiModel) {
        with(gridItemBinding) {
            bulkActionProcessingOverlay.apply {
                visibility = View.VISIBLE
                setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.transparent)
                )
            }

            // Throws IllegalStateException unless the model is in a selection experience. Once it
            // passes, the when below only needs the BulkAction and PoshShow subtypes.
            check(uiModel.gridViewExperience is ListingSummaryGridViewExperience.SelectionExperience)

            selectionCheckbox.isVisible = true
            selectionCheckbox.isChecked = uiModel.isListingSelected
            selectionCheckbox.isEnabled = true

            if (uiModel.isUnselectDisabled == true) {
                disabledSelectionOverlay.isVisible = true
                selectionCheckbox.isEnabled = false
                bulkActionProcessingOverlay.setOnClickListener(null)
            } else {
                bulkActionProcessingOverlay.setOnClickListener {
                    interactionCallback.invoke(
                        when (uiModel.gridViewExperience) {
                            is ListingSummaryGridViewExperience.SelectionExperience.BulkAction ->
                                ListingSummaryInteraction.ListingSelected.BulkAction(
                                    uiModel,
                                    adapterPosition
                                )

                            is ListingSummaryGridViewExperience.SelectionExperience.PoshShow ->
                                ListingSummaryInteraction.ListingSelected.PoshShow(
                                    uiModel,
                                    bindingAdapterPosition
                                )
                        },
                    )
                }
                disabledSelectionOverlay.isVisible = false
            }
            bulkActionProcessingContent.isVisible = false
        }
    }

    /**
     * Applies the processing look from raw values instead of a model: a dimmed, non-clickable
     * overlay, an optional progress bar, an optional message and the checkbox state. Like counts
     * and pricing are left as they were.
     */
    fun updateProcessingState(isListingSelected: Boolean, showProgressBar: Boolean, message: Format?) {
        with(gridItemBinding) {
            bulkActionProcessingOverlay.apply {
                visibility = View.VISIBLE
                setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bgTransparentWhite))
                setOnClickListener(null)
            }
            bulkActionProcessingContent.visibility = View.VISIBLE
            processingProgressBar.apply {
                if (showProgressBar) {
                    isVisible = true
                } else {
                    isVisible = false
                }
            }

            // A null message hides the view and clears its text, and a non-null message is
            // resolved through the item's context.
            message?.let {
                processingMessage.isVisible = true
                processingMessage.text = itemView.context.getString(message)
            } ?: run {
                processingMessage.isVisible = false
                processingMessage.text = null
            }
            selectionCheckbox.isVisible = true
            selectionCheckbox.isChecked = isListingSelected
        }
    }

    /**
     * Only toggles the online indicator, so presence can change without a full bind.
     */
    fun updateOnlineStatus(isOnline: Boolean) {
        gridItemBinding.onlineIndicator.isVisible = isOnline
    }

}
