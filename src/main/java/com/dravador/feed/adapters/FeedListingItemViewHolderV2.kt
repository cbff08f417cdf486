/*
 * Binds one cell of a listings feed, either a listing summary card or a footer row, choosing by
 * the view type given to the constructor and reported by itemViewType. render takes the first
 * ListingSummary from the adapter's FeedItem and passes it to helpers that fill the cover image,
 * badges, prices, size and action buttons, all through the binding created in init. Long presses,
 * likes and add-to-bundle results go to the injected feedInteractionHandler or likeListener when
 * present. Otherwise they fall back to a popup, a page launch or event tracking through the owner
 * fragment. The footer path reads the owning ListingsChannelFragment's experience state to show a
 * market switch button, a loader, or nothing.
 */
package com.dravador.feed.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.FooterWithExperienceButtonAndLoaderBinding
import com.dravador.app.databinding.ListingGridItemSummaryBinding
import com.dravador.application.PMApplicationSession
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSummary
import com.dravador.similar.grid.LikeInfo
import com.dravador.ui.customviews.PMCovershotGlideImageView
import com.dravador.ui.fragments.ListingsChannelFragment
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.ui.listener.PMLongClickListener
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.ShareActionHelper
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.isZero
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.views.ListingStatusView
import com.dravador.resources.R as ResR

/**
 * viewDomain, when non-null, overrides each listing's originDomain for the size text. Both
 * callbacks are optional, and leaving one null selects the built-in fallback in the listeners at
 * the end of the class.
 */
class FeedListingItemViewHolderV2(
    parent: ViewGroup,
    viewType: Int,
    adapter: PMFeedUnitAdapter,
    homeDomain: Domain?,
    private val viewDomain: Domain?,
    private val likeListener: ((LikeInfo) -> Unit)? = null,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) :
    FeedContentViewHolder(parent, adapter, viewType, homeDomain) {
    /**
     * Used only by the long-press fallback and the bundle-failure fallback, which track events
     * themselves.
     */
    private val trackingManager: EventTrackingManager = EventTrackingManager.getInstance()
    private var featureManager = FeatureManager.getGlobalFeatureManager()
    /**
     * Non-null only when the holder was built for listing_summary_item. Every listing helper
     * throws IllegalArgumentException when it is null, so those helpers must only be reached
     * through that branch of render.
     */
    private var listingItemBinding: ListingGridItemSummaryBinding? = null
    /**
     * Assigned on every updateFooter call. Reading it before the first footer render would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var footerBinding: FooterWithExperienceButtonAndLoaderBinding

    /**
     * Needed by getMiddleOfLike, which throws if this is null. It is also repainted on each
     * listing bind.
     */
    private var layoutBgContainer: RelativeLayout? = null

    init {
        // Both lookups treat the constructor's parent view as the root of the listing layout. For
        // any other view type, both fields stay null.
        if (viewType == R.layout.listing_summary_item) {
            layoutBgContainer = parent.findViewById<View>(R.id.layout_bg_container) as RelativeLayout?
            listingItemBinding = ListingGridItemSummaryBinding.bind(parent)
        }
    }

    /**
     * Does nothing beyond the base render unless the view type is one of the two layouts handled
     * here.
     */
    override fun render(position: Int) {
        super.render(position)
        var flm: ListingSummary? = null

        if (itemViewType == R.layout.listing_summary_item) {
            val item: FeedItem? = adapter.getItem(position) as FeedItem?
            val objContentList: List<*>? = item?.contentArray

            // Only the first element of contentArray is used. A missing item, an empty list or a
            // first element that is not a ListingSummary leaves flm null, so no listing fields are
            // rebound and the views keep their previous content.
            val obj = objContentList?.firstOrNull()
            if (obj != null && obj is ListingSummary) {
                flm = obj
            }

            if (flm != null)
                updateListingsView(flm, position)

        } else if (itemViewType == R.layout.footer_with_experience_button_and_loader) {
            updateFooter()
        }

    }
    /**
     * Casts ownerFragment to ListingsChannelFragment, so the footer view type must only appear in
     * adapters owned by that fragment. A different owner fails the cast with ClassCastException.
     */
    private fun updateFooter() {
        footerBinding = FooterWithExperienceButtonAndLoaderBinding.bind(parent)
        val listingsFragment = adapter.ownerFragment as ListingsChannelFragment
        val experienceStateModel = listingsFragment.experienceStateModel
        val localMarketDisplayName =
            listingsFragment.fragmentComponent.sessionStore.userSettings.value.localMarket.displayName
        // Three exclusive states, checked in order: the experience button when enabled and the
        // local market is not "all", else the progress bar when the loader is enabled, else both
        // hidden. For example, with the button enabled, market "all" and the loader enabled, only
        // the progress bar shows.
        if (experienceStateModel.isExperienceButtonEnabled && localMarketDisplayName != "all") {
            val loaderMessage: String = Market.getLoaderMessage(localMarketDisplayName)
            val footerDescriptionExperienceButtonEnabled =
                itemView.context.getString(ResR.string.listing_footer_message, loaderMessage)
            footerBinding.footerDescriptionText.text = footerDescriptionExperienceButtonEnabled
            footerBinding.experienceLayout.visibility = View.VISIBLE
            footerBinding.progressBar.visibility = View.GONE
            footerBinding.changeExperienceButton.text =
                itemView.context.getString(ResR.string.see_all_listings)
            // Tags the button with the literal "all" under the change_market_experience key. That
            // same value suppresses this branch, so once the local market is "all" the button is
            // no longer shown.
            footerBinding.changeExperienceButton.setTag(
                ResR.id.change_market_experience,
                "all"
            )
            footerBinding.changeExperienceButton.setOnClickListener(listingsFragment.getMarketChangeListener())
        } else if (experienceStateModel.isLoaderEnabled) {
            footerBinding.experienceLayout.visibility = View.GONE
            footerBinding.progressBar.visibility = View.VISIBLE
        } else {
            footerBinding.experienceLayout.visibility = View.GONE
            footerBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The strike-through flag is OR-ed in on every bind, which leaves it unchanged when the flag
     * is already set.
     */
    private fun updateListingsView(item: ListingSummary?, position: Int) {
        val binding = listingItemBinding ?: throw IllegalArgumentException("Required value was null.")
        binding.originalPriceView.setPaintFlags(binding.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

        // With a null item, no text or image fields change. loadModeContainers below then also
        // does nothing.
        if (item != null) {
            loadShippingDiscount(item)
            val ivCoverShot: PMCovershotGlideImageView = binding.covershotView
            val listingStatusView: ListingStatusView = binding.listingStatusView
            loadCoverShot(item, ivCoverShot, listingStatusView, position)
            val lister = item.userName
            var listerValueCustom = "${itemView.context.getString(ResR.string.by_label)} $lister"
            binding.listingCreatorView.text = listerValueCustom
            binding.listingCreatorView.contentDescription = "userName$position"

            // The promoted icon needs both a promotion id and promotedBrands exactly true. A null
            // flag counts as off.
            if (item.hasPromotionId() && featureManager.appPromotedPosts.promotedBrands == true) {
                binding.promotedListingIcon.visibility = View.VISIBLE
                binding.promotedListingIcon.contentDescription = "promotedLabel{$position}"
            } else {
                binding.promotedListingIcon.visibility = View.GONE
            }

            loadIconContainer(item, position)

            binding.listingTitleView.text = item.title
            binding.listingTitleView.contentDescription = "titleLabel$position"

            // When priceMoney is null, the price text and description are not reset and keep the
            // previous binding's values. The same applies to originalPriceMoney below.
            item.priceMoney?.run {
                binding.priceView.text = this.getWholeNumberDisplay(homeDomain)
                binding.priceView.contentDescription = "priceLabel$position"
            }

            item.originalPriceMoney?.run {
                binding.originalPriceView.text = this.getWholeNumberDisplay(homeDomain)
                binding.originalPriceView.contentDescription = "originalPriceLabel$position"
            }

            // Visibility of the original price depends only on isZero, independently of whether
            // its text was just set.
            if (item.originalPriceMoney.isZero()) {
                binding.originalPriceView.visibility = View.GONE
            } else {
                binding.originalPriceView.visibility = View.VISIBLE
            }

            // Size text is rendered for homeDomain, as displayed in viewDomain if given, otherwise
            // in the listing's own originDomain.
            val displayDomain = viewDomain ?: item.originDomain
            binding.sizeView.text = itemView.context.getString(
                    ResR.string.size_label,
                    item.getSizeDisplayString(homeDomain, displayDomain)
                )
            binding.sizeView.contentDescription = "sizeLabel$position"
            // Resets the background and padding of the container on every bind, so no leftover
            // styling from a previous use of this cell remains.
            layoutBgContainer?.let {
                it.setBackgroundResource(ResR.color.item_bg_color)
                it.setPadding(0, 0, 0, 0)
            }
        }

        loadModeContainers(item, position)
    }

    /**
     * Stores the ListingSummary as the view's plain tag and the position under ITEM_POSITION. The
     * long-press listener reads both back from the view instead of from this holder.
     */
    private fun loadCoverShot(
        item: ListingSummary,
        coverShot: PMCovershotGlideImageView,
        statusView: ListingStatusView,
        position: Int
    ) {
        coverShot.tag = item
        coverShot.setTag(ResR.id.ITEM_POSITION, position)
        coverShot.setTrackingScreenInfo(adapter.ownerFragment.eventScreenInfo)
        // Screen-level tracking properties are merged with this listing's id, lister id and unit
        // position, so image events carry both.
        coverShot.setTrackingProperties(adapter.ownerFragment.eventScreenProperties.mergeWith(
            eventPropertiesOf(
                "listing_id" to item.idAsString,
                "lister_id" to item.userId,
                "unit_position" to position
            )
        ))
        coverShot.setTrackingLabel("listing")
        coverShot.setListingId(item.idAsString)
        coverShot.contentDescription = "coverShot$position"
        val smallCover = item.smallCovershot
        val regularCover = item.regularCovershot
        // Skips reloading when the view already shows either the small or the regular URL, which
        // avoids reloading on rebinds. Otherwise the small cover is preferred and the regular one
        // is the fallback. For example, if the view shows the regular URL and a small one is now
        // present, nothing is reloaded.
        if (!(coverShot.getImageURL() == smallCover || coverShot.getImageURL() == regularCover)) {
            coverShot.loadImage(smallCover ?: regularCover)
        }
        val status = item.listingStatus
        // The status badge appears only when the listing is not available for purchase.
        // updateForListing uses the status and makeAvailableAt.
        if (item.isAvailableForPurchase) {
            statusView.visibility = View.GONE
        } else {
            val availabilityTagContentDescription =
                "availabilityTag" + position + item.availabilityStatusString
            statusView.visibility = View.VISIBLE
            statusView.updateForListing(status, item.makeAvailableAt)
            // Raises the badge above its siblings so the cover image does not draw over it.
            statusView.bringToFront()
            statusView.contentDescription = availabilityTagContentDescription
        }
        // The custom click is cleared and a fresh long-press listener attached on each bind. The
        // longHoldListener getter builds a new object on every access.
        coverShot.setCustomOnClickListener(null)
        coverShot.isLongClickable = true
        coverShot.setOnLongClickListener(longHoldListener)
    }

    /**
     * The highlights overlay is shown when at least one of its two badges, shipping discount or
     * video, is shown, and hidden otherwise.
     */
    private fun loadShippingDiscount(item: ListingSummary) {
        val shippingDiscountType = item.shippingDiscountType
        var shouldVisibleOverlay = false
        val binding = listingItemBinding ?: throw IllegalArgumentException("Required value was null.")

        if (featureManager.isListingShippingDiscountGridEnabled && item.isAvailableForPurchase && shippingDiscountType != null) {
            shouldVisibleOverlay = true
            binding.shippingDiscountIcon.visibility = View.VISIBLE
            binding.shippingDiscountIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context,shippingDiscountType.icon))
            // The content description is derived from the localized message. For example, "Free
            // Shipping" becomes "Free_Shipping" and then "free_shipping_icon".
            val shippingDiscountText = itemView.context.getString(shippingDiscountType.message).replace(' ', '_')
            binding.shippingDiscountIcon.contentDescription = "${shippingDiscountText.lowercase()}_icon"
        } else {
            binding.shippingDiscountIcon.visibility = View.GONE
            // Clears the drawable so a hidden badge keeps no image from a previous listing.
            binding.shippingDiscountIcon.setImageDrawable(null)
        }
        if (featureManager.isAppHighlightListingVideoGridEnabled && item.hasVideo()) {
            shouldVisibleOverlay = true
            binding.listingVideoIcon.visibility = View.VISIBLE
        } else {
            binding.listingVideoIcon.visibility = View.GONE
        }
        if (shouldVisibleOverlay) binding.listingHighlightsOverlay.visibility = View.VISIBLE
        else binding.listingHighlightsOverlay.visibility = View.GONE
    }

    /**
     * Only one condition label shows, with priority isNWT, then isRetail, then isWholeSale. The
     * last two are uppercased, and the content description is set even when the label is hidden.
     */
    private fun loadIconContainer(item: ListingSummary, position: Int) {
        val binding = listingItemBinding ?: throw IllegalArgumentException("Required value was null.")
        if (item.isNWT) {
            binding.nwtTextView.visibility = View.VISIBLE
            binding.nwtTextView.text = itemView.context.resources.getString(ResR.string.nwt)
        } else if (item.isRetail) {
            binding.nwtTextView.visibility = View.VISIBLE
            binding.nwtTextView.text =
                itemView.context.resources.getString(ResR.string.boutique).uppercase()
        } else if (item.isWholeSale) {
            binding.nwtTextView.visibility = View.VISIBLE
            binding.nwtTextView.text =
                itemView.context.resources.getString(ResR.string.wholesale).uppercase()
        } else {
            binding.nwtTextView.visibility = View.GONE
        }
        binding.nwtTextView.contentDescription = "conditionLabel$position"
        if (item.isPoshPassEligible) {
            binding.poshPassIcon.visibility = View.VISIBLE
        } else {
            binding.poshPassIcon.visibility = View.GONE
        }
    }

    /**
     * With a null item, the actions container's visibility and buttons are left as they were. With
     * an item, the like, bundle and share buttons are wired to the owner fragment and position.
     */
    private fun loadModeContainers(item: ListingSummary?, position: Int) {
        val binding = listingItemBinding ?: throw IllegalArgumentException("Required value was null.")
        if (item != null) {
            binding.actionsContainer.visibility = View.VISIBLE
            LikeActionHelper.setLikeButton(
                binding.likeButton, adapter.ownerFragment,
                position, item, likeActionListener
            )
            val user = PMApplicationSession.GetPMSession().requireUserId()
                BundleActionHelper.setAddToBundleButton(
                    binding.addToBundleButton, adapter.ownerFragment,
                    position, item, user, addToBundleListener
                )
                ShareActionHelper.setShareButton(
                    binding.shareButton, adapter.ownerFragment,
                    position, item
                )
        }
    }

    /**
     * Returns the like button's horizontal centre as itemView.left + layoutBgContainer.left + half
     * the button's measured width. For example, 540 + 0 + 48/2 gives 564. Before layout, the
     * measured width is 0.
     */
    private fun getMiddleOfLike(): Float {
        val likeButtonWidth =
            parent.findViewById<ImageView>(R.id.likeButton).measuredWidth.toFloat()
        return itemView.left + (layoutBgContainer
            ?: throw IllegalArgumentException("Required value was null.")).left + (likeButtonWidth / 2)
    }

    /**
     * Always returns true, so the long press is consumed even when the view has no ListingSummary
     * tag.
     */
    private val longHoldListener: PMLongClickListener
        get() = object : PMLongClickListener {
            override fun onPMLongClick(view: View) : Boolean {
                val item = view.tag as ListingSummary?
                if (item != null) {
                    // With a handler, the interaction, including bindingAdapterPosition and the
                    // like button's centre, is delegated. Otherwise a popup is launched locally
                    // and a long_press event is tracked.
                    if (feedInteractionHandler != null) {
                        val listingDetailsClick = FeedItemInteraction.ListingLongClicked(
                            listing = item,
                            likeListener = likeListener,
                            middleOfLike = getMiddleOfLike(),
                            bindingAdapterPosition = bindingAdapterPosition,
                            view = view
                        )
                        feedInteractionHandler.invoke(listingDetailsClick)
                    } else {
                        val helper =
                            ListingLongPressActionPopupHelper(adapter.ownerFragment, item)
                        // The popup gets the position stored in the ITEM_POSITION tag by
                        // loadCoverShot. The cast to Int requires that tag to be set.
                        helper.setAdapterAndPosition(
                            adapter, view.getTag(ResR.id.ITEM_POSITION) as Int
                        )
                        helper.setLikeClickListener(true) {
                            if (likeListener != null) {
                                val middleOfLike = getMiddleOfLike()
                                // Reports the opposite of the listing's current like status, so a
                                // like from the popup toggles it.
                                val info = LikeInfo(item.idAsString, !item.listingLikeStatus, bindingAdapterPosition, middleOfLike)
                                likeListener.invoke(info)
                            }
                        }
                        helper.launchListingPopup()
                        val attrs: EventProperties<String, Any> = EventProperties()
                        attrs.put("listing_id", item.idAsString)
                        trackingManager.track(
                            "long_press", Event.getActionObject("image", "listing"),
                            adapter.ownerFragment.eventScreenInfo, attrs
                        )
                    }
                }
                return true
            }
        }

    /**
     * Both callbacks report to likeListener and then refresh the row. The bound check skips
     * notifyItemChanged when the position is no longer below itemCount, for example after the list
     * shrank.
     */
    private val likeActionListener: LikeActionHelper.Listener
        get() = object : LikeActionHelper.Listener {
            override fun liked(listingId: String, position: Int) {
                if (likeListener != null) {
                    val middleOfLike = getMiddleOfLike()
                    val info = LikeInfo(listingId, true, position, middleOfLike)
                    likeListener.invoke(info)
                }
                if (position < adapter.itemCount) {
                    adapter.notifyItemChanged(position)
                }
            }

            override fun unliked(listingId: String, position: Int) {
                if (likeListener != null) {
                    val middleOfLike = getMiddleOfLike()
                    val info = LikeInfo(listingId, false, position, middleOfLike)
                    likeListener.invoke(info)
                }
                if (position < adapter.itemCount) {
                    adapter.notifyItemChanged(position)
                }
            }
        }

    /**
     * On success, buyerId is passed as closetId along with the seller's userId. Without a handler,
     * the bundle page opens directly.
     */
    private val addToBundleListener: BundleActionHelper.Listener
        get() = object : BundleActionHelper.Listener {
            override fun success(summary: ListingSummary, buyerId: String) {
                if (feedInteractionHandler != null) {
                    val postConfirmation = FeedItemInteraction.BundleButtonClickSuccess(
                        buyerId = buyerId,
                        summaryId = summary.userId
                    )
                    feedInteractionHandler.invoke(postConfirmation)
                } else {
                    BundleActionHelper.launchBundlePage(
                        adapter.ownerFragment.parentActivity, buyerId, summary.userId
                    )
                }
            }

            // Without a handler, a failure is only recorded as a view of the not_for_purchase
            // alert screen, using the owner fragment's screen info and properties.
            override fun onFailure() {
                if (feedInteractionHandler != null) {
                    feedInteractionHandler.invoke(FeedItemInteraction.BundleButtonClickFailure)
                } else {
                    trackingManager.track(
                        "view", Event.getScreenObject("alert", "not_for_purchase"),
                        adapter.ownerFragment.eventScreenInfo,
                        adapter.ownerFragment.eventScreenProperties
                    )
                }
            }
        }
}
