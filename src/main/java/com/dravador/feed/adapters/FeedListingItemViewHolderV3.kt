/*
 * Binds one cell of a listings feed grid: either a listing summary card or a footer that offers a
 * market switch or shows a loader. The constructor binds the listing layout only for that view
 * type, and render then picks a path by itemViewType. The listing path takes the first
 * ListingSummary of the FeedItem and fills the cover shot, highlight icons, labels, prices, size
 * and the like, bundle and share buttons. Long-press and bundle results go to
 * feedInteractionHandler when one is given; otherwise the holder opens a popup, launches the
 * bundle page or records tracking itself. listingItemBinding and layoutBgContainer exist only for
 * the listing view type, so the listing methods rely on requireNotNull.
 */
package com.dravador.feed.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FooterWithExperienceButtonAndLoaderBinding
import com.dravador.app.databinding.ListingGridItemSummaryV2Binding
import com.dravador.application.PMApplicationSession
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.Money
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
import java.util.Locale

/**
 * viewDomain, when non-null, replaces each listing's origin domain for size display. likeListener
 * receives every like change with an x position for the like animation. feedInteractionHandler,
 * when present, takes over long-press and bundle outcomes from the local fallbacks.
 */
class FeedListingItemViewHolderV3(
    parent: ViewGroup,
    viewType: Int,
    adapter: PMFeedUnitAdapter,
    homeDomain: Domain?,
    private val viewDomain: Domain?,
    private val likeListener: ((LikeInfo) -> Unit)? = null,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(parent, adapter, viewType, homeDomain) {

    private val trackingManager: EventTrackingManager = EventTrackingManager.getInstance()
    private var layoutBgContainer: RelativeLayout? = null
    /**
     * Stays null for the footer view type. Any listing method called on a footer holder fails in
     * requireNotNull with IllegalArgumentException.
     */
    private var listingItemBinding: ListingGridItemSummaryV2Binding? = null
    /**
     * Reassigned on every footer render, so the !! uses that follow in the same call always find a
     * value.
     */
    private var footerBinding: FooterWithExperienceButtonAndLoaderBinding? = null
    /**
     * Flags are read on each bind, so a flag change shows up on the next rebind of a cell.
     */
    private var featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()

    init {
        if (viewType == R.layout.listing_summary_item_v2) {
            // parent is used as the root of the listing layout, both for the container lookup and
            // for the view binding.
            layoutBgContainer = parent.findViewById(R.id.layout_bg_container)
            listingItemBinding = ListingGridItemSummaryV2Binding.bind(parent)
        }
    }

    override fun render(position: Int) {
        // Base rendering runs before this holder's own binding.
        super.render(position)
        if (itemViewType == R.layout.listing_summary_item_v2) {
            // If the item is missing, has an empty contentArray, or its first entry is not a
            // ListingSummary, nothing is rebound for this position.
            val item: FeedItem? = adapter.getItem(position) as FeedItem?
            val listingItem = item?.contentArray?.firstOrNull() as? ListingSummary
            listingItem?.let { updateListingsView(it, position) }
        } else if (itemViewType == R.layout.footer_with_experience_button_and_loader) {
            updateFooter()
        }
    }

    private fun updateFooter() {
        val binding: FooterWithExperienceButtonAndLoaderBinding = FooterWithExperienceButtonAndLoaderBinding.bind(parent)
        footerBinding = binding

        // The cast throws ClassCastException unless the owner fragment is a
        // ListingsChannelFragment, so this footer works only inside that screen.
        val listingsFragment = adapter.getOwnerFragment() as ListingsChannelFragment
        val listingsChannelStateModel =
            listingsFragment.experienceStateModel
        val currentMarketName: String =
            adapter.getOwnerFragment().fragmentComponent.sessionStore.userSettings.value.localMarket.displayName
        // Three exclusive states: the change button when it is enabled and the market is not
        // already "all"; otherwise the spinner when loading; otherwise neither.
        if (listingsChannelStateModel.isExperienceButtonEnabled
            && "all" != currentMarketName
        ) {
            showChangeFeedButton(binding, listingsFragment, currentMarketName)
        } else if (listingsChannelStateModel.isLoaderEnabled) {
            this.footerBinding!!.experienceLayout.visibility = View.GONE
            this.footerBinding!!.progressBar.visibility = View.VISIBLE
        } else {
            this.footerBinding!!.experienceLayout.visibility = View.GONE
            this.footerBinding!!.progressBar.visibility = View.GONE
        }
    }

    private fun showChangeFeedButton(
        feedPackageFooterBinding: FooterWithExperienceButtonAndLoaderBinding, listingsChannelFragment: ListingsChannelFragment,
        currentMarketName: String,
    ) {

        // The market's loader message is placed into the footer text resource, so the copy names
        // the market that is currently being shown.
        val market = Market.getLoaderMessage(currentMarketName)
        val footerMessage = itemView.context.getString(com.dravador.resources.R.string.listing_footer_message, market)
        feedPackageFooterBinding.footerDescriptionText.text = footerMessage
        this.footerBinding!!.experienceLayout.visibility = View.VISIBLE
        this.footerBinding!!.progressBar.visibility = View.GONE
        this.footerBinding!!.changeExperienceButton.setText(com.dravador.resources.R.string.see_all_listings)
        // The "all" tag tells the shared marketChangeListener which market to switch to. A user in
        // a single-market feed is therefore offered every market.
        this.footerBinding!!.changeExperienceButton.setTag(
            com.dravador.resources.R.id.change_market_experience,
            "all"
        )
        this.footerBinding!!.changeExperienceButton.setOnClickListener(
            listingsChannelFragment.marketChangeListener
        )
    }

    private fun updateListingsView(item: ListingSummary, position: Int) {
        val binding =
            requireNotNull(listingItemBinding)

        // The strike-through flag is ORed into the existing flags on every bind, so other paint
        // flags are kept and a recycled view always shows it.
        binding.originalPriceView.setPaintFlags(binding.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG);
        if (item != null) {
            loadShippingDiscount(item)
            val covershotView = binding.covershotView
            val sizeStatusView = binding.listingStatusView
            loadCoverShot(item, covershotView, sizeStatusView, position)

            val by = itemView.context.getString(com.dravador.resources.R.string.by_label)
            val byUser = by + " " + item.userName
            binding.listingCreatorView.setText(byUser)
            binding.listingCreatorView.contentDescription = "userName$position"

            // promoted listing label
            if (item.hasPromotionId() && featureManager.appPromotedPosts.promotedBrands == true) {
                binding.promotedListingIcon.visibility = View.VISIBLE
                binding.promotedListingIcon.contentDescription =
                    "promotedLabel{$position}"
            } else {
                binding.promotedListingIcon.visibility = View.GONE
            }

            loadIconContainer(item, position)
            binding.listingTitleView.setText(item.title)
            binding.listingTitleView.contentDescription = "titleLabel$position"
            // Price text is set only when a price exists. With a null price the view's text is
            // cleared.
            var priceMoney: Money? = item.getPriceMoney()
            if (priceMoney != null) {
                binding.priceView.setText(priceMoney.getWholeNumberDisplay(homeDomain))
                binding.priceView.contentDescription = "priceLabel$position"
            } else {
                binding.priceView.setText("")
            }
            var originalPriceMoney: Money? = item.getOriginalPriceMoney()
            if (originalPriceMoney != null) {
                binding.originalPriceView.setText(originalPriceMoney.getWholeNumberDisplay(homeDomain))
                binding.originalPriceView.contentDescription = "originalPriceLabel$position"
            }
            // Visibility follows isZero on the nullable original price separately from the text
            // above, so a zero original price is hidden even though its text was set.
            if (originalPriceMoney.isZero()) {
                binding.originalPriceView.visibility = View.GONE
            } else {
                binding.originalPriceView.visibility = View.VISIBLE
            }

            // A holder-level viewDomain takes precedence over the listing's own origin domain when
            // the size string is built.
            val viewDomainObj = viewDomain ?: item.getOriginDomain()
            val sizedisplay = item.getSizeDisplayString(homeDomain, viewDomainObj)
            binding.sizeView.setText(itemView.context.getString(com.dravador.resources.R.string.size_label, sizedisplay))
            binding.sizeView.contentDescription = "sizeLabel$position"

            layoutBgContainer?.setBackgroundResource(com.dravador.resources.R.drawable.bg_rounded_corner_card)
        }

        // Action buttons are wired after the card content, with the same position used for all of
        // their callbacks.
        loadModeContainers(item, position)
    }

    private fun loadCoverShot(
        item: ListingSummary,
        coverShot: PMCovershotGlideImageView,
        statusView: ListingStatusView,
        position: Int,
    ) {
        // The untagged slot holds the ListingSummary that the long-press listener reads back. The
        // ITEM_POSITION tag is read back as an Int in the popup fallback.
        coverShot.setTag(item)
        coverShot.setTag(com.dravador.resources.R.id.ITEM_POSITION, position)
        coverShot.setTrackingScreenInfo(adapter.getOwnerFragment().eventScreenInfo)
        val properties = adapter.getOwnerFragment().eventScreenProperties

        val listingId = item.idAsString
        // Per-listing tracking keys are merged over the screen-level properties.
        // promoted_listing_tracking_info is added only for promoted listings.
        val itemProperties = eventPropertiesOf(
            "listing_id" to listingId,
            "lister_id" to item.userId,
            "unit_position" to position
        )
        if (item.hasPromotionId()) {
            itemProperties["promoted_listing_tracking_info"] = item.promotionId
        }
        coverShot.setTrackingProperties(properties.mergeWith(itemProperties))
        coverShot.setTrackingLabel("listing")
        coverShot.setListingId(listingId)
        coverShot.contentDescription = "coverShot${position}"


        var mediaUrl = item.smallCovershot

        var closetURL = item.regularCovershot

        // No reload happens when the view already shows either the small or the regular URL. For
        // example, a view showing the regular image is not switched to the small one on rebind.
        // Otherwise the small cover shot is preferred and the regular one is used when small is
        // null.
        if (coverShot.getImageURL() != mediaUrl && coverShot.getImageURL() != closetURL) {
            coverShot.loadImage(mediaUrl ?: closetURL)
        }

        val listingStatus = item.listingStatus
        // Unavailable listings get a status strip brought in front of the image. Its content
        // description combines the position and the availability status string.
        if (!item.isAvailableForPurchase) {
            val availabilityTag = "availabilityTag$position${item.availabilityStatusString}"
            // Show Status View bottom strip
            statusView.visibility = View.VISIBLE
            statusView.updateForListing(listingStatus, item.makeAvailableAt)
            statusView.bringToFront()
            statusView.contentDescription = availabilityTag
        } else {
            statusView.visibility = View.GONE
        }

        // Clears any custom tap handler and enables long press, so the long-hold listener below is
        // the only gesture set here.
        coverShot.setCustomOnClickListener(null)
        coverShot.setLongClickable(true)
        coverShot.setOnLongClickListener(getLongHoldListener())
    }

    private fun loadShippingDiscount(item: ListingSummary) {
        val highlightsForFeed = item.shippingDiscountType
        val binding = requireNotNull(listingItemBinding)
        // The shipping icon needs the grid flag, a purchasable listing and a non-null discount
        // type. That last check is what makes the later !! safe.
        val areHighlightsLoaded = featureManager.isListingShippingDiscountGridEnabled && item.isAvailableForPurchase && highlightsForFeed != null
        // Overlay is shown when either the shipping discount or the video icon is visible
        val hasVideoHighlight = featureManager.isAppHighlightListingVideoGridEnabled && item.hasVideo()
        if (areHighlightsLoaded) {
            binding.shippingDiscountIcon.visibility = View.VISIBLE
            binding.shippingDiscountIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    highlightsForFeed!!.icon
                )
            )
            val contentDescription =
                itemView.context.getString(highlightsForFeed.message).replace(' ', '_')
            binding.shippingDiscountIcon.contentDescription =
                "${contentDescription.lowercase(Locale.ROOT)}_icon"
        } else {
            binding.shippingDiscountIcon.visibility = View.GONE
            binding.shippingDiscountIcon.setImageDrawable(null)
        }

        if (hasVideoHighlight) {
            binding.listingVideoIcon.visibility = View.VISIBLE
        } else {
            binding.listingVideoIcon.visibility = View.GONE
        }
        // The shared overlay is visible whenever at least one of the two highlight icons is.
        if (areHighlightsLoaded || hasVideoHighlight) {
            binding.listingHighlightsOverlay.visibility = View.VISIBLE
        } else {
            binding.listingHighlightsOverlay.visibility = View.GONE
        }
    }

    private fun loadIconContainer(item: ListingSummary, position: Int) {
        val binding =
            requireNotNull(listingItemBinding)

        // Only one condition label is shown, checked in this order: NWT, then boutique for retail,
        // then wholesale. Boutique and wholesale text is uppercased.
        if (item.isNWT()) {
            binding.nwtTextView.setVisibility(View.VISIBLE)
            binding.nwtTextView.setText(itemView.context.getResources().getString(com.dravador.resources.R.string.nwt))
        } else if (item.isRetail()) {
            binding.nwtTextView.setVisibility(View.VISIBLE)
            binding.nwtTextView.setText(
                itemView.context.getResources()
                    .getString(com.dravador.resources.R.string.boutique).uppercase()
            )
        } else if (item.isWholeSale()) {
            binding.nwtTextView.setVisibility(View.VISIBLE)
            binding.nwtTextView.setText(
                itemView.context.getResources()
                    .getString(com.dravador.resources.R.string.wholesale).uppercase()
            )
        } else {
            binding.nwtTextView.setVisibility(View.GONE)
        }
        binding.nwtTextView.contentDescription = "conditionLabel$position"

        if (item.isPoshPassEligible) {
            binding.poshPassIcon.visibility = View.VISIBLE
        } else {
            binding.poshPassIcon.visibility = View.GONE
        }
    }

    /**
     * The null check lets the actions container stay as it is when no item is given; the current
     * caller always passes a non-null item.
     */
    private fun loadModeContainers(item: ListingSummary?, position: Int) {
        val binding =
            requireNotNull(listingItemBinding)
        if (item != null) {
            // Each helper receives the owner fragment and this position, so its callbacks report
            // the position the cell had at bind time.
            binding.actionsContainer.visibility = View.VISIBLE

            ////like
            LikeActionHelper.setLikeButton(
                binding.likeButton,
                adapter.getOwnerFragment(), position, item,
                getLikeActionListener()
            )

            ////// Bundle Button setup
            BundleActionHelper.setAddToBundleButton(
                binding.addToBundleButton,
                adapter.getOwnerFragment(),
                position,
                item,
                PMApplicationSession.GetPMSession().requireUserId(),
                getAddToBundleListener()
            )
            /////////// Share Button Setup
            ShareActionHelper.setShareButton(
                binding.shareButton,
                adapter.getOwnerFragment(),
                position,
                item
            )
        }
    }

    /**
     * The x offset is half the like button's measured width plus the item's left edge plus the
     * container's left edge. For example, width 48, item left 360 and container left 16 give 24 +
     * 376 = 400. Before layout, measuredWidth is 0.
     */
    private fun getMiddleOfLike(): Float {
        val likeButtonView = parent.findViewById<ImageView>(R.id.likeButton)
        val likeButtonHalfWidth = likeButtonView.measuredWidth / 2f
        val xPos = likeButtonHalfWidth + (itemView.left + requireNotNull(layoutBgContainer).left)
        return xPos
    }

    /**
     * The listener always returns true, so the long press is consumed even when the tag holds no
     * listing.
     */
    private fun getLongHoldListener(): PMLongClickListener {

        return object : PMLongClickListener {
            override fun onPMLongClick(view: View): Boolean {
                val item = view.getTag() as ListingSummary?
                item?.let {
                    // With a handler present, the whole long-press is delegated with the listing,
                    // the like listener, the like x position, the current adapter position and the
                    // pressed view. No popup or tracking happens here in that case.
                    feedInteractionHandler?.let {
                        val xPosForLikeButton = getMiddleOfLike()
                        feedInteractionHandler.invoke(
                            FeedItemInteraction.ListingLongClicked(
                                item,
                                likeListener,
                                xPosForLikeButton,
                                bindingAdapterPosition,
                                view
                            )
                        )
                    } ?: run {
                        val handler = ListingLongPressActionPopupHelper(
                            adapter.getOwnerFragment(),
                            item
                        )
                        // The popup gets the adapter and the bind-time position from the view tag,
                        // so it can refresh that row after acting.
                        handler.setAdapterAndPosition(
                            adapter as RecyclerView.Adapter<FeedBaseViewHolder>,
                            view.getTag(com.dravador.resources.R.id.ITEM_POSITION) as Int
                        )
                        // A like from the popup sends the opposite of the listing's current like
                        // status, using the current adapter position rather than the bind-time
                        // one.
                        handler.setLikeClickListener(true) {
                            if (likeListener != null) {
                                val xPosForLikeButton: Float = getMiddleOfLike()
                                val likeInfo = LikeInfo(
                                    item.idAsString,
                                    !item.listingLikeStatus,
                                    bindingAdapterPosition,
                                    xPosForLikeButton
                                )
                                likeListener.invoke(likeInfo)
                            }
                        }
                        handler.launchListingPopup()
                        // The long-press event is tracked only on the popup path, keyed by listing
                        // id.
                        val params = EventProperties<String, Any>()
                        params["listing_id"] = item.idAsString
                        trackingManager.track(
                            "long_press",
                            Event.getActionObject("image", "listing"),
                            adapter.getOwnerFragment().eventScreenInfo,
                            params
                        )
                    }
                }
                return true
            }
        }
    }


    private fun getLikeActionListener(): LikeActionHelper.Listener {
        return object : LikeActionHelper.Listener {
            /**
             * Reports the like with its x position, then refreshes the row. The bound check skips
             * notifyItemChanged when the list has since shrunk below this position.
             */
            override fun liked(listingId: String, position: Int) {
                if (likeListener != null) {
                    val xPosForLikeButton: Float = getMiddleOfLike()
                    val likeInfo =
                        LikeInfo(listingId, true, position, xPosForLikeButton)
                    likeListener.invoke(likeInfo)
                }
                if (position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position)
                }
            }

            /**
             * Mirrors liked, with a false like flag.
             */
            override fun unliked(listingId: String, position: Int) {
                if (likeListener != null) {
                    val xPosForLikeButton: Float = getMiddleOfLike()
                    val likeInfo =
                        LikeInfo(listingId, false, position, xPosForLikeButton)
                    likeListener.invoke(likeInfo)
                }
                if (position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }


    private fun getAddToBundleListener(): BundleActionHelper.Listener {
        return object : BundleActionHelper.Listener {
            /**
             * The success path delegates to the handler when there is one; otherwise it opens the
             * bundle page for this buyer and the listing's seller.
             */
            override fun success(summary: ListingSummary, buyerId: String) {
                feedInteractionHandler?.let {
                    feedInteractionHandler.invoke(
                        FeedItemInteraction.BundleButtonClickSuccess(
                            buyerId,
                            summary.userId
                        )
                    )
                } ?: run {
                    BundleActionHelper.launchBundlePage(
                        adapter.getOwnerFragment().getParentActivity(),
                        buyerId,
                        summary.userId
                    )
                }
            }

            /**
             * Without a handler, a failed bundle attempt is recorded as a view of the
             * not_for_purchase alert screen, using the owner fragment's screen info and
             * properties.
             */
            override fun onFailure() {
                feedInteractionHandler?.let {
                    feedInteractionHandler.invoke(
                        FeedItemInteraction.BundleButtonClickFailure
                    )
                } ?: run {
                    val eventScreen = "alert"
                    val eventScreenName = "not_for_purchase"
                    trackingManager.track(
                        "view",
                        Event.getScreenObject(eventScreen, eventScreenName),
                        adapter.getOwnerFragment().eventScreenInfo,
                        adapter.getOwnerFragment().eventScreenProperties
                    )

                }
            }
        }
    }
}
