/*
 * Shows the detail screen for a listing, or for the moderation queue when MODERATION_MODE is set,
 * and builds its ListingDetailsViewModel in onCreate. onCreate pulls shared services from
 * fragmentComponent, caches feature flags, and reads the fragment arguments. It then picks a
 * ListingMode, builds the view model through a factory, optionally parses a promo banner from
 * JSON, and registers this fragment as a listing-message handler. The size selector, the overflow
 * popup and the checkout activity result each send the user's choice back into the view model or
 * into handleListingInteraction.
 *
 * Displays one listing's details in a RecyclerView and turns the view model's streams into
 * rendering, navigation and dialogs. onViewCreated builds the adapter and hands it callbacks that
 * read and write the gallery pager position on the view model. It attaches a scroll listener that
 * drives the promo banner, reports the end of the list and tells the gallery row whether its video
 * is at least half on screen. It then observes listing data, seller data, launch actions,
 * interactions and UI actions, and dispatches each through a when. viewModel, featureManager and
 * buyNowResult are lateinit, so they must be assigned before the observers fire or an
 * UninitializedPropertyAccessException is thrown.
 *
 * Drives a listing detail screen from ListingDetailsViewModel and a sectioned
 * ListingDetailsStickyAdapter, turning user actions into ListingInteraction values passed to
 * handleListingInteraction. Launch helpers pack argument Bundles and open other fragments through
 * the hosting PMActivity. Video autoplay uses the shared layoutManager, adapter, videoPosition and
 * two feature flags; handleVideoState compares window coordinates to play or pause the gallery
 * video. Affirm promotion text arrives asynchronously, is stored in affirmPromoText, written into
 * the INFO section row, and that row is then refreshed. The moderation flag switches the toolbar
 * title between the normal and review modes.
 *
 * Fills in the listing detail screen from one ListingDetailsData bundle. Both entry points, the
 * normal listing and the moderated listing, first go through setUpListingDetailsListView. That
 * method records the view, refreshes the list adapter, handles any pending scroll to comments,
 * styles the promo banner and passes on similar listings. The normal path then builds the bottom
 * bar and, once the view is resumed, the action bar button. The moderated path instead shows the
 * moderation overlay, hides the bottom bar and scrolls to the top. The adapter, the moderation
 * binding and viewModel must all be set before either path runs.
 *
 * Builds the listing details screen as a single list backed by a sticky-section adapter, and wires
 * the toolbar and offer buttons. updateView clears the adapter and rebuilds it in a fixed order:
 * header, media, info, protection, actions, likes, comments, seller, sell-similar and
 * find-similar. Each section is registered at the adapter's current item count just before its
 * rows are added, so that order sets every section's start position. All buttons send their events
 * to handleListingInteraction, and viewModel.isMyListing() decides which owner or buyer controls are
 * shown.
 *
 * Turns user actions on a listing details screen into analytics events, view-model calls and
 * navigation to the offer, size, search, color-picker and promo screens. handleListingInteraction
 * is the entry point: it tracks each interaction and forwards most of them to the view model, and
 * the private launchers open the follow-up screens. The lateinit collaborators (viewModel,
 * session, gson, trackingManager, featureManager) must be assigned before any handler runs, or
 * Kotlin throws on first access. Each search launcher builds a MySizeHelper from the session and
 * session store, derives a SearchFilterModel from the listing cast to ListingSummary, and passes
 * it on as a parcelable payload or as a JSON string.
 *
 * Turns user actions on a listing-details screen into navigation, and feeds returned screen
 * results back into ListingDetailsViewModel. Private handlers take a ListingDetails or launcher
 * data and start the comment, share, editor, bundle, repost and sell-similar screens, and some
 * pass a request code. onActivityResult matches those codes to unpack the returned data and call
 * the matching view-model method. The ListingNotificationHandler overrides pass app-wide listing
 * events (comments, likes, updates, deletions) straight to the same view model, so it stays the
 * single owner of the screen's state.
 *
 * Hosts the listing details screen and adds a full-screen pinch-zoom overlay for listing images.
 * It builds video tracking details from playback progress and reacts to checkout success actions.
 * It also declares the nested data types that carry header, gallery, info and protection data. The
 * `inImageZoomMode` flag ties `launchPinchZoomView` and `handleBack` together: launching sets it,
 * and the next back press clears it and hides the overlay. `onDestroyView` releases the popup,
 * adapter and layout manager so they do not outlive the view.
 */
package com.dravador.listing.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R as AppR
import com.dravador.app.databinding.ListingDetailsToolbarBinding
import com.dravador.application.userMySizeSetting
import com.dravador.bundles.PoshBundleContainerFragment
import com.dravador.comment.CommentFragment
import com.dravador.core.EventObserver
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data.meta.MySizePickerInfo
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.data_model.models.inner_models.FindSimilarOptions
import com.dravador.data_model.models.inner_models.Inventory
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.propertyValue
import com.dravador.data.models.toDraftDetails
import com.dravador.data_model.models.toNew
import com.dravador.db.DbApi
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.ABOUT_THE_SELLER
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.ACTIONS
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.HEADER
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.INFO
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.LIKES_VIEW
import com.dravador.listing.details.ListingDetailsStickyAdapter.Section
import com.dravador.listing.details.listingmediagallery.FullScreenFragment
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.listing.editor.video.player.ListingVideoPlayerFragment
import com.dravador.measurement.MeasurementContainerFragment
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.notifications.PMNotificationManager
import com.dravador.offer.buyer.BuyerOfferMode
import com.dravador.offer.buyer.MakeOfferBuyerFragment
import com.dravador.payment.v2.ExtraTrackingProperties
import com.dravador.payment.success.SuccessAction
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.size.chart.SizeChartFragment
import com.dravador.ui.MainActivity
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.HeaderItemDecoration
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PinchZoomImageView
import com.dravador.ui.fragments.AboutMePageFragment
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.CheckoutFlowSelectionDialogFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MySizePickerFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.PriceDropActionSheet
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.commentreport.CommentReportDialogFragment
import com.dravador.ui.fragments.picker.color.ColorPickerFragment
import com.dravador.ui.fragments.picker.color.ColorPickerMode
import com.dravador.ui.fragments.sellsimilar.SellSimilarConfirmationDialog
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.AffirmUtils
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.DeepLinkLaunchInfo
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.OfferFlowHandler
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.ReposhConfirmDialog
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.ShareActionHelper
import com.dravador.utils.ViewUtils
import com.dravador.utils.color.ColorUtils
import com.dravador.utils.isZero
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.tracking.track
import com.dravador.utils.view.showError
import com.dravador.video.player.PlayerState
import com.eldarix.android.Affirm
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dravador.app.R
import com.dravador.app.databinding.ContentModerationItemBinding
import com.dravador.app.databinding.ListingDetailsBinding
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.OffersToLikers
import com.dravador.data_model.models.PromoBanner
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.notifications.ListingNotificationManager
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.CommerceResultContract
import com.dravador.payment.v2.LaunchTarget
import com.dravador.payment.v2.PurchaseResult
import com.dravador.ui.customviews.ListingDetailsMenuPopup
import com.dravador.ui.customviews.PMPopupWindow
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.ListingFlowType
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Fragment for the listing details screen; it also acts as a ListingNotificationHandler.
 *
 * Fills a sticky adapter with the listing's media, find-similar options and similar-listing grid,
 * and turns video player state changes into tracking events; every builder method returns early
 * while the adapter is null.
 *
 * Acts as both the screen fragment and a ListingNotificationHandler, so listing events raised
 * elsewhere reach this screen's view model.
 */
class ListingDetailsFragment : PMFragment(), ListingNotificationHandler
{
    // Binds to the view returned by onCreateView, so it is only usable while that view exists.
    private val binding: ListingDetailsBinding by viewBinding(cleanUp = { }, bindingFactory = ListingDetailsBinding::bind)

    private lateinit var session: PMApplicationSession
    private lateinit var featureManager: FeatureManager
    /**
     * Parses the JSON "MODEL" strings returned for request codes 113 and 245 into SizeQuantity.
     */
    private lateinit var gson: Gson
    /**
     * These lateinit fields must be assigned before any handler below runs, because reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var trackingManager: EventTrackingManager
    private lateinit var listingNotificationManager: ListingNotificationManager

    /**
     * Must be assigned before `getVideoEventDetails` reads `viewModel.mute`, or Kotlin throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var viewModel: ListingDetailsViewModel

    /**
     * Hides the menu popup and cleans up the adapter before dropping both view-scoped references,
     * so nothing keeps the destroyed view hierarchy reachable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.hidePopup()
        adapter?.cleanUp()
        adapter = null
        layoutManager = null
    }

    /* region Image Zoom */
    // Intercept behaviour
    override fun handleBack(): Boolean {
        // With no view there is no overlay to close, so returning false lets normal back handling
        // proceed.
        if (view == null) {
            return false
        }
        with(binding) {
            with(listingDetailsCroppableView) {
                // Back is consumed only while zoomed: the gesture listener is detached first so no
                // further pinch input reaches the overlay while it resets.
                if (inImageZoomMode) {
                    detachGestureListener()
                    forceReset(object : AnimatorListenerAdapter() {
                        // The reset callback checks the view again in case the view was destroyed
                        // before the callback runs.
                        override fun onAnimationEnd(animation: Animator?) {
                            if (view != null) {
                                binding.listingDetailsCroppableView.resetBitmap()
                                binding.listingDetailsZoomFragmentContainer.apply {
                                    visibility = View.GONE
                                }
                            }
                        }
                    })
                    // Cleared right away rather than inside the callback, so the next back press
                    // is not consumed.
                    inImageZoomMode = false
                    return true
                }
            }
        }
        return false
    }

    private fun launchPinchZoomView(view: PinchZoomImageView) {
        try {
            // Guards against opening a second overlay while one is already showing.
            if (!inImageZoomMode) {
                inImageZoomMode = true
                val pt = ViewUtils.getViewPosition(activity, view)
                // Starts from the vertical middle of the tapped image; for example, a position of
                // (10, 200) with height 400 gives (10, 400).
                val startingPos = Point(pt.x, pt.y + (view.height / 2))
                if (getView() == null) {
                    return
                }
                with(binding) {
                    with(listingDetailsCroppableView) {
                        setPMFragment(this@ListingDetailsFragment)
                        tag = view
                        setParentContainer(listingDetailsZoomFragmentContainer)
                        setMode(1)
                        attachGestureListener()
                        setStartingPos(startingPos)
                        // The inline image's scale is read before `view.resetImage()` runs, so the
                        // overlay starts from the scale the user saw.
                        setStartingStartingScaleFactor(view.getCurrentScaleFactor())
                        view.resetImage()
                        listingDetailsZoomFragmentContainer.visibility = View.VISIBLE
                        setBitmap(view.bitmap)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while launching is logged and not rethrown, so the screen keeps running.
            Timber.log(
                101,
                "Exception on pinch to Zoom",
            )
        }
    }
    /* endregion */

    /* region Events */
    private fun getVideoEventDetails(
        listerId: String,
        durationProgressMs: Long = 0,
        durationMs: Long = 0
    ): Event.EventDetails {
        val muteState = if (viewModel.mute) "disable" else "enable"
        // Dividing by a Float converts milliseconds to fractional seconds instead of truncating;
        // 15000 ms gives 15.0.
        val progress = durationProgressMs / 1000.toFloat()
        val duration = durationMs / 1000.toFloat()
        val progressPercent =
            if (durationMs != 0L) {
                progress / duration * 100
            } else {
                0f
            }
        return Event.getMediaObject(
            false,
            duration,
            progress,
            MediaType.VIDEO.propertyValue,
            progressPercent,
            null,
            true,
            listerId,
            muteState
        )
    }
    /* endregion */

    /* region SuccessAction */

    private fun handleSuccessAction(successAction: SuccessAction) {
        when (successAction) {
            is SuccessAction.ViewOrder -> {
                // The order detail URL is passed under the key "URL" to a `MappPageFragment`.
                // `ContinueShopping` instead finishes this fragment.
                val params = bundleOf("URL" to successAction.orderDetailUrl)
                parentActivity.launchFragment(params, MappPageFragment::class.java, null)
            }

            is SuccessAction.ContinueShopping -> {
                parentActivity.finishFragment(this@ListingDetailsFragment)
            }
        }
    }

    /* endregion */

    sealed class ListingMode {
        /**
         * Chooses between showing a specific listing, with optional referrer options, and the
         * moderation details view.
         */
        data class ListingDetailsMode(val listingId: String, val referrerOpts: String?) : ListingMode()
        object ModerationDetailsMode : ListingMode()
    }

    private fun setUpListingDetailsListView(listingDetailsData: ListingDetailsData) {
        val adapter = adapter ?: return
        val containerData = listingDetailsData.containerData
        val data = containerData.data
        val promoBanner = containerData.presentation?.promoBanner
        hideProgressDialog()

        fragmentComponent.externalAnalyticsHelper.track(
            ExternalTrackingData.ListingViewData(data, newScreenStack)
        )
        updateView(listingDetailsData)
        adapter.notifyDataSetChanged()
        fetchAffirm(containerData)

        // The literal is on the left, so a null scrollTo simply compares false.
        if ("comments" == scrollTo) {
            binding.listingDetailsListView.smoothScrollToPosition(
                adapter.getSectionLastIndex(ListingDetailsStickyAdapter.SECTIONS.COMMENTS)
            )
            scrollTo = null
        }
        // Visibility is set on every call, so a banner from an earlier refresh is hidden when the
        // new data has none.
        binding.listingPromoBanner.visibility = if (promoBanner != null) VISIBLE else GONE
        if (promoBanner != null) {
            val promoText = binding.promoText
            if (promoBanner.text != null) {
                // A null text leaves whatever the view already shows; flag 0 is the legacy HTML
                // mode.
                promoText.text = Html.fromHtml(promoBanner.text, 0)
            }
            if (promoBanner.text_color != null) {
                // The theme's white color is passed to hexToColor as its second argument, next to
                // the server's hex string.
                promoText.setTextColor(
                    ColorUtils.hexToColor(
                        promoBanner.text_color,
                        ContextCompat.getColor(requireContext(), com.dravador.resources.R.color.textColorWhite)
                    )
                )
            }
            // Starts as the light burgundy resource color, read by casting the drawable to
            // ColorDrawable, and is replaced only when bg_color is present.
            var bgColor = (resources.getDrawable(com.dravador.resources.R.color.bgColorLightBurgundy) as ColorDrawable).color
            if (promoBanner.bg_color != null) {
                bgColor = ColorUtils.hexToColor(promoBanner.bg_color, bgColor)
            }
            // SRC_ATOP tints the banner's existing background drawable with bgColor inside its
            // shape, rather than replacing the drawable.
            binding.listingPromoBanner.background
                .setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bgColor, BlendModeCompat.SRC_ATOP)
                )
            if (promoBanner.target != null) {
                val target = promoBanner.target
                // With no deep link for this target, no click listener is attached here.
                val deeplink = TargetUtils.getDeepLink(target, fragmentComponent.environment.deepLinkScheme)
                if (deeplink != null) {
                    // The click event's action object uses the banner's name, or "lsh" when the
                    // name is null.
                    val banner = promoBanner
                    binding.listingPromoBanner.setOnClickListener {
                        eventTrackingManager.track(
                            "click",
                            Event.getActionObject("inline_banner", banner.name ?: "lsh"),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                        parentActivity.launchDeeplink(deeplink, false)
                    }
                }
            }
            if (promoBanner.icon_image != null) {
                binding.promoImage.visibility = VISIBLE
                binding.promoImage.loadImage(promoBanner.icon_image.pictureUrl)
            } else {
                binding.promoImage.visibility = GONE
            }
        }

        listingDetailsData.similarListingsData?.let {
            // If similar-listing data is present but its resource is null, requireNotNull throws
            // here.
            updateSimilarListingData(it, requireNotNull(listingDetailsData.similarListingResource))
        }
    }

    private fun updateModeratedListing(listingDetailsData: ListingDetailsData) {
        setUpListingDetailsListView(listingDetailsData)
        showModerationUi(requireNotNull(listingDetailsData.moderationData))
        // Runs after the shared setup, which may itself have started a smooth scroll toward
        // comments, and sends the list back to position 0.
        binding.listingDetailsListView.smoothScrollToPosition(0)
    }

    private fun updateListingDetails(listingDetailsData: ListingDetailsData) {
        setUpListingDetailsListView(listingDetailsData)
        setupBottomBar(listingDetailsData.bottomBar, listingDetailsData.containerData)
        // Suspends until the view lifecycle is resumed. The launch belongs to the view's lifecycle
        // scope, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            setupActionBarNextActionButton(listingDetailsData.containerData.data)
        }
    }

    private fun showModerationUi(moderationData: ModerationData) {
        requireNotNull(contentModerationItemBinding).apply {
            moderationTextContainer.setOnClickListener { handleListingInteraction(ListingInteraction.ModerationInfo) }

            agree.setOnClickListener { handleListingInteraction(ListingInteraction.ModerationAgree) }
            disAgree.setOnClickListener { handleListingInteraction(ListingInteraction.ModerationDisAgree) }
            notSure.setOnClickListener { handleListingInteraction(ListingInteraction.ModerationNotSure) }
            moderationContentContainer.visibility = VISIBLE
            // OR-ing in the flag adds the underline and keeps the paint flags already set.
            moderationText.paintFlags = moderationText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            moderationText.text = moderationData.moderationLabel
            prefaceTitleText.text = moderationData.moderationPreface
        }
        binding.listingDetailsBottomBarLayout.visibility = GONE
        showOrHideBlankOverlay(false)
    }

    private fun showOrHideBlankOverlay(show: Boolean) {
        requireNotNull(contentModerationItemBinding).blankOverlay.run {
            if (show) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Each flag is checked on its own, and the order matters. For example, with both showBuyNow
     * and showListingStatusView true, setUpBuyNowButton first shows a buy button, then the status
     * block below hides it again and shows the status view.
     */
    private fun setupBottomBar(bottomBar: BottomBar, containerData: ListingDetailsContainer) {
        val listing = containerData.data

        if (bottomBar.showViewOffer) {
            showViewOfferButton(listing)
        } else {
            binding.listingDetailsViewOfferButton.visibility = GONE
        }

        if (bottomBar.showMakeOffer) {
            showMakeOfferButton(listing)
        } else {
            binding.listingDetailsOfferButton.visibility = GONE
        }

        if (bottomBar.showPriceLayout) {
            // priceDetails is destructured into the current and previous price.
            val (currentPrice, previousPrice) = viewModel.getPriceDetails()
            binding.listingDetailsPricesLayout.setListingPrices(currentPrice, previousPrice)
            // The original price is shown only when originalPriceMoney is non-zero.
            binding.listingDetailsPricesLayout.setRenderOriginalPrice(!listing.originalPriceMoney.isZero())
        }

        if (bottomBar.showPriceDrop) {
            updatePriceDropView(containerData)
        }

        if (bottomBar.showBuyNow) {
            setUpBuyNowButton(listing)
        }

        if (bottomBar.showShippingDiscount) {
            binding.shippingDiscountLabel.visibility = VISIBLE
            // A null discount type throws here, so showShippingDiscount must only be true when the
            // listing carries a shipping discount type.
            val discountType = containerData.data.shippingDiscountType ?: throw IllegalArgumentException(
                "We should have already verified that shipping discount type is not null"
            )
            val message = getString(discountType.message)
            binding.shippingDiscountLabel.text = message
            // The accessibility label comes from the message text. For example, "Free Shipping"
            // becomes "free_shipping_label" (lowercased with the default locale).
            binding.shippingDiscountLabel.contentDescription = "${
                message.replace(' ', '_').lowercase(Locale.getDefault())
            }_label"
        } else {
            binding.shippingDiscountLabel.visibility = View.GONE
        }
        if (bottomBar.showListingStatusView) {
            binding.listingDetailsBuyWithAndroidButton.visibility = View.GONE
            binding.listingDetailsBuyButton.visibility = View.GONE
            binding.listingDetailsStatus.visibility = VISIBLE
            binding.listingDetailsPriceDropButton.visibility = View.GONE
            binding.listingDetailsStatus.updateForListing(
                listing.listingStatus,
                listing.makeAvailableAt,
                false
            )
        }
    }

    /**
     * Only one of the two buy buttons is made visible, chosen by isGooglePayEnabled. This method
     * never hides either one, and it gives both a listener.
     */
    private fun setUpBuyNowButton(listingDetails: ListingDetails) {
        binding.listingDetailsPriceDropButton.visibility = GONE
        if (viewModel.isGooglePayEnabled()) {
            binding.listingDetailsBuyWithAndroidButton.visibility = VISIBLE
        } else {
            binding.listingDetailsBuyButton.visibility = VISIBLE
        }

        binding.listingDetailsBuyButton.setOnClickListener {
            // The two listeners differ only in the source string, "buy_now" or "buy_android_pay",
            // that is passed with the listing.
            handleListingInteraction(
                ListingInteraction.BuyButton(
                    listingDetails,
                    "buy_now"
                )
            )
        }

        binding.listingDetailsBuyWithAndroidButton.setOnClickListener {
            handleListingInteraction(
                ListingInteraction.BuyButton(
                    listingDetails,
                    "buy_android_pay"
                )
            )
        }
    }

    /**
     * Set on the first listingDetailsUiData emission so that trackScreenViewEvent runs only once.
     * onViewCreated never resets it, so a recreated view does not track the screen a second time
     * while this instance lives.
     *
     * Returned unchanged by fireOnResumeViewTracking, so whether resume view tracking fires
     * depends only on this flag.
     */
    private var trackingFired: Boolean = false
    /**
     * A single instance is kept for the whole fragment, so every rebuild passes the same object to
     * addFooterItem.
     *
     * Matched only by identity, so removeFooterItem drops the one footer row registered with this
     * exact object and nothing else.
     */
    @Suppress("PrivatePropertyName")
    private val footerObject: Any = Object()

    /**
     * When this is null, setUpListingDetailsListView returns at once and does nothing, not even
     * hiding the progress dialog.
     *
     * Stays nullable so updateView and addAboutTheSellerSection can return early, without building
     * anything, until an adapter is set.
     *
     * Nullable, so each method reads it into a local first; calls made while it is unset add or
     * notify nothing.
     *
     * Nullable; while it is null, updateAboutTheSellerData does nothing at all.
     */
    /* Adapter/LayoutManager */
    private var adapter: ListingDetailsStickyAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Promotion text with the learn-more call to action appended, written by the fetchAffirm
     * callback before it is pushed into the INFO row.
     *
     * Read only when updateView builds the info row, so a change shows up on the next rebuild.
     */
    private var affirmPromoText: CharSequence? = null

    /**
     * When null, updatePriceDropView still hides the status and offer buttons but leaves the price
     * drop button unchanged.
     */
    private var offersToLikersOptions: OffersToLikers? = null

    /**
     * A one-shot scroll request. Only the value "comments" is acted on, and it is cleared after
     * use so that later refreshes don't scroll again.
     */
    private var scrollTo: String? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created for the moderation
     * options to be inflated.
     *
     * Chooses the toolbar branch in setupToolbar: false shows the listing title and seller image,
     * true shows the review title.
     */
    private var moderation: Boolean = false


    // Starts at -1, which is not a valid RecyclerView adapter position.
    /**
     * Adapter position of the video row; handleVideoState checks it against the visible range and
     * uses it to find the on-screen child.
     *
     * Adapter index of the row holding video. It is the single gallery row when the gallery is
     * enabled, otherwise the last video row added; e.g. 3 rows plus the gallery row gives
     * itemCount 4 and index 3.
     */
    private var videoPosition: Int = -1
    /**
     * handleVideoState returns early unless both this flag and the autoplay flag below are true.
     *
     * When false, no video rows or gallery video entries are built, even if the listing has video
     * models.
     */
    private var isListingVideoConsumptionEnabled: Boolean = false
    /**
     * Read once, when the adapter is constructed, so later changes to it do not reach an existing
     * adapter.
     *
     * Only chooses between the auto-play and plain video row layouts inside addVideo.
     */
    private var isListingVideoConsumptionAutoPlayEnabled: Boolean = false

    /**
     * Builds the gallery list in a fixed order: cover shot, then videos, then each picture. For
     * example, a cover, 2 videos and 3 pictures give indices 0, 1–2 and 3–5, and gallery paging
     * depends on that order.
     */
    private fun addListingImagesAndVideos(data: ListingDetailsData) {
        val adapter = adapter ?: return

        val mediaList = arrayListOf<ListingDetailsGalleryMedia>()
        val listing = data.containerData.data
        // Kept outside the gallery list too, because the non-gallery branch reuses it as its first
        // standalone row.
        val listingDetailsImageData = ListingDetailsImageData(listing, listing.getLargeCovershot(), true, listing.getCovershotCreatorName())
        val listingDetailsImage = ListingDetailsGalleryMedia.ListingDetailsImage(R.layout.listing_details_horizontal_scroll_image_container, listingDetailsImageData)
        mediaList.add(listingDetailsImage)
        val selectedMedia = data.mediaSelection
        // Null video models are skipped the same way as the feature being off, so the gallery then
        // holds only images.
        if (isListingVideoConsumptionEnabled && data.listingVideoUiModels != null) {
            data.listingVideoUiModels.forEach {
                val video = ListingDetailsGalleryMedia.ListingDetailsVideo(R.layout.listing_details_horizontal_scroll_video_container, it)
                mediaList.add(video)
            }
        }

        listing.pictures.forEach {
            val listingDetailsImageData = ListingDetailsImageData(listing, it.largePictureUrl, isCoverShot = false, creatorUserName = it.creatorUserName)
            val listingDetailsImage = ListingDetailsGalleryMedia.ListingDetailsImage(R.layout.listing_details_horizontal_scroll_image_container, listingDetailsImageData)
            mediaList.add(listingDetailsImage)
        }

        // One instance is shared by every row added below, so each image or video row carries the
        // full media list and the selection.
        val mediaGalleryData = MediaGalleryData(mediaList, selectedMedia)

        // Gallery mode adds a single view-pager row for all media, and videoPosition points at
        // that row.
        if (featureManager.isListingImageGalleryEnabled()) {
            adapter.addContentItem(arrayListOf(R.layout.listing_details_media_viewpager_container, mediaGalleryData))
            videoPosition = adapter.itemCount - 1
        } else {
            // Read once so both checks below agree. Videos then go either right after the cover
            // row or after all picture rows.
            val isAppDisplayVideoAfterCovershotEnabled = featureManager.isAppDisplayVideoAfterCovershotEnabled()
            // Non-gallery mode adds one row per image, starting with the cover data built above.
            adapter.addContentItem(arrayListOf(R.layout.listing_details_image_container, listingDetailsImageData, mediaGalleryData))
            if(isAppDisplayVideoAfterCovershotEnabled) {
                addVideo(data, mediaGalleryData)
            }
            // Picture rows are rebuilt here instead of reusing mediaList entries, because these
            // rows take a different layout and also carry the shared gallery data.
            listing.pictures.forEach {
                adapter.addContentItem(arrayListOf(R.layout.listing_details_image_container, ListingDetailsImageData(listing, it.largePictureUrl, isCoverShot = false, creatorUserName = it.creatorUserName), mediaGalleryData))
            }
            if(!isAppDisplayVideoAfterCovershotEnabled) {
                addVideo(data, mediaGalleryData)
            }
        }
    }

    /**
     * Appends one row per video model and overwrites videoPosition after each one, so it ends at
     * the last video row. With the feature off or models null, nothing changes, including
     * videoPosition.
     */
    private fun addVideo(data: ListingDetailsData, mediaGalleryData: MediaGalleryData) {
        val adapter = adapter ?: return
        if (isListingVideoConsumptionEnabled && data.listingVideoUiModels != null) {
            data.listingVideoUiModels.forEach {
                // Only the layout differs. The same model and gallery data go into both variants.
                if (isListingVideoConsumptionAutoPlayEnabled) {
                    adapter.addContentItem(arrayListOf(R.layout.listing_details_video_container_auto_play, it, mediaGalleryData))
                } else {
                    adapter.addContentItem(arrayListOf(R.layout.listing_details_video_container, it, mediaGalleryData))
                }
                videoPosition = adapter.itemCount - 1
            }
        }
    }

    private fun populateFindSimilarOptions(data: ListingDetails) {
        val adapter = adapter ?: return

        // Options are filled only when the flag is on and the listing's userId differs from the
        // session user, so owners never see them on their own listings.
        if (featureManager.isFindSimilarOptionsEnabled()
            && data.userId != session.userId
        ) {
            val findSimilarOptions = featureManager.getFindSimilarOptions()
            adapter.fillFindSimilarOptions(FindSimilarOptions(findSimilarOptions), data)
        }
    }

    /**
     * Does nothing for an empty collection, so no orphan header label is added. Otherwise it adds
     * the header, then the grid.
     */
    private fun updateSimilarListingData(data: ListingSummaryCollection, title: StringResOnly) {
        val adapter = adapter ?: return
        if (!data.isEmpty) {
            adapter.addContentItem(arrayListOf(R.layout.sticky_header_label, title.res))
            // The helpers are passed as function references, so grid cells wire like, bundle and
            // share through this fragment with the "similar_listing_grid" location.
            val result: Int = adapter.fillSimilarListing(
                data,
                eventScreenInfo,
                ::likeActionHelper,
                ::bundleActionHelper,
                ::shareActionHelper,
                showGridViewShippingHighlights = featureManager.isAppHighlightListingShippingDiscountGridEnabled(),
                showGridViewVideoHighlights = featureManager.isAppHighlightListingVideoGridEnabled()
            )
            // The view event and footer removal happen only when fillSimilarListing reports a
            // positive count. Zero leaves the footer in place. content_size reports the size of
            // the summary map, not this result.
            if (result > 0) {
                // track display of similar listing
                eventTrackingManager.track(
                    "view",
                    Event.getActionObject("screen", "similar_listing_grid"),
                    eventScreenInfo,
                    eventScreenProperties.mergeWith(
                        eventPropertiesOf(
                            "content_size" to data.listingSummaryMap.size
                            , "location" to "similar_listing_grid"
                        )
                    )
                )
                adapter.removeFooterItem(footerObject)
            }
        }
    }

    /**
     * Redraws only the first row of the header, actions and likes sections, so like counts and
     * states refresh without rebinding the whole list.
     */
    private fun updateLikes() {
        val adapter = adapter ?: return
        adapter.notifyItemChanged(adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.HEADER))
        adapter.notifyItemChanged(adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.ACTIONS))
        adapter.notifyItemChanged(adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.LIKES_VIEW))
    }

    internal fun likeActionHelper(view: ImageView, pos: Int, item: ListingSummary, callback: LikeActionHelper.Listener) {
        // pos is passed through so the helper can tell the callback which grid cell changed.
        LikeActionHelper.setLikeButton(view, this, pos, item, callback)
    }

    internal fun bundleActionHelper(view: ImageView, item: ListingSummary, callback: BundleActionHelper.Listener) {
        // The current user's id comes from requireUserId on every bind, not from a cached value.
        BundleActionHelper.setAddToBundleButton(view, this, item, session.requireUserId(), callback, "similar_listing_grid")
    }

    internal fun shareActionHelper(view: ImageView, item: ListingSummary) {
        ShareActionHelper.setShareButton(view, this, item, "similar_listing_grid")
    }

    /**
     * Translates player states into video tracking events. Every event merges listing, lister and
     * video ids into the screen properties, so events from different videos stay distinguishable.
     */
    internal fun handlePlayback(listingVideoUiModel: ListingVideoUiModel.PlayListingVideoUiModel, playerState: PlayerState) {
        val baseEventProperties = eventScreenProperties
            .mergeWith(
                eventPropertiesOf("content_type" to "listing_video"
                    , "listing_id" to listingVideoUiModel.listingId
                    , "lister_id" to listingVideoUiModel.listerId
                    , "listing_video_id" to listingVideoUiModel.listingVideoId
                )
            )
        // Started, Stopped, Paused and Resumed report progress and duration. Buffering has no
        // position and sends only the lister id. Any other state is ignored.
        when (playerState) {
            is PlayerState.Started -> {
                trackingManager.track(
                    "start",
                    getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    ),
                    baseEventProperties
                )
            }
            is PlayerState.Stopped -> {
                trackingManager.track(
                    "stop",
                    getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    )
                    , baseEventProperties
                )
            }
            is PlayerState.Buffering -> {
                // A buffering flag of true is reported as a system "pause" and false as a
                // "resume", both with reason "buffer". Only this branch then calls
                // handleVideoState.
                trackingManager.track(
                    if (playerState.isBuffering) "pause" else "resume",
                    getVideoEventDetails(listingVideoUiModel.listerId),
                    baseEventProperties.mergeWith(
                        eventPropertiesOf(
                            "initiated_by" to "system",
                            "reason" to "buffer"
                        )
                    ),
                )
                handleVideoState()
            }
            is PlayerState.Paused -> {
                // A user pause sends two events: a "pause" marked user_intended, then a click on
                // the pause button.
                trackingManager.track(
                    "pause",
                    getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    ),
                    baseEventProperties.mergeWith(
                        eventPropertiesOf(
                            "initiated_by" to "user",
                            "reason" to "user_intended"
                        )
                    ),
                )
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "pause"),
                    baseEventProperties,
                )
            }
            is PlayerState.Resumed -> {
                // Mirrors the pause branch: a user "resume" event, then a click on the play
                // button.
                trackingManager.track(
                    "resume",
                    getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    ),
                    baseEventProperties.mergeWith(
                        eventPropertiesOf(
                            "initiated_by" to "user",
                            "reason" to "user_intended"
                        )
                    ),
                )
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "play"),
                    baseEventProperties,
                )
            }
            else -> Unit
        }
    }

    /**
     * Holds only the most recent popup, because each showPopupMenu call builds a new one and
     * overwrites this reference.
     */
    private var popupWindow: ListingDetailsMenuPopup? = null

    /**
     * Passed into the header row data on each rebuild. A null value is passed through unchanged.
     *
     * launchPromo sets this back to null before each deep-link launch.
     */
    private var bannerInfoViaJson: PromoBanner? = null


    /**
     * Tracking runs first and only when trackingData is non-null. MakeOffer, BuyButton and
     * LikeListing also send an external analytics event before going to the view model.
     * AboutTheSeller goes to getAboutTheSellerData instead of the generic handler, and every other
     * type is forwarded unchanged.
     */
    fun handleListingInteraction(interaction: ListingInteraction) {
        if (interaction.trackingData != null) {
            track(
                trackingManager, interaction.trackingData!!,
                eventScreenInfo,
                eventScreenProperties
            )
        }
        if (interaction is ListingInteraction.MakeOffer) {
            // The listingDetails value must be a ListingSummary, or the cast throws. The "offer"
            // label separates this cart event from the "single" buy-button event below.
            fragmentComponent.externalAnalyticsHelper
                .track(ExternalTrackingData.CartData(interaction.listingDetails as ListingSummary, "offer"))
            viewModel.handleListingInteraction(interaction)
        } else if (interaction is ListingInteraction.BuyButton) {
            // The buy-now cart event also records whether buy-now is disabled, as read from the
            // view model at click time.
            fragmentComponent.externalAnalyticsHelper
                .track(
                    ExternalTrackingData.CartData(
                        interaction.listingDetails as ListingSummary, "single", viewModel.isBuyNowDisabled()
                    )
                )
            viewModel.handleListingInteraction(interaction)
        } else if (interaction is ListingInteraction.LikeListing) {
            fragmentComponent.externalAnalyticsHelper
                .track(ExternalTrackingData.ListingLikeTrackData(interaction.listingDetails as ListingSummary))
            viewModel.handleListingInteraction(interaction)
        } else if (interaction is ListingInteraction.AboutTheSeller) {
            val sellerData = interaction.sellerData
            viewModel.getAboutTheSellerData(sellerData)
        } else {
            //all other handling
            viewModel.handleListingInteraction(interaction)
        }
    }

    /**
     * Find the seller header item and update
     */
    private fun updateAboutTheSellerData(sellerData: ListingDetailsViewModel.SellerData) {
        // Patches the seller row in place instead of rebuilding the list. The ABOUT_THE_SELLER
        // section's first item must be an ArrayList whose slot 1 holds SellerData, and a -1 index
        // means the section was not found.
        adapter?.let { localAdapter ->
            val aboutTheSellerPosition = localAdapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.ABOUT_THE_SELLER)
            if(aboutTheSellerPosition != -1 && localAdapter.getItem<Any?>(aboutTheSellerPosition) != null && localAdapter.getItem<Any?>(aboutTheSellerPosition) is ArrayList<*>) {
                val list = localAdapter.getItem(aboutTheSellerPosition) as ArrayList<Any>
                if(list[1] is ListingDetailsViewModel.SellerData) {
                    // A copy is stored so the adapter holds its own instance. The change notice is
                    // posted to the list view, so it runs after the current message is handled
                    // rather than during it.
                    list[1] = sellerData.copy()
                    binding.listingDetailsListView.post {
                        localAdapter.notifyItemChanged(aboutTheSellerPosition)
                    }
                }
            } else {
                // A missing section or a non-list item is only logged, never thrown, so the screen
                // keeps working without the update.
                Timber.e(UpdateTheSellerException("Seller Data rendering Issue for listing Id ${sellerData.listingDetails.idAsString}"))
            }
        }
    }

    private fun launchPromo(deepLinkLaunchInfo: DeepLinkLaunchInfo) {
        bannerInfoViaJson = null // unset
        (requireActivity() as PMContainerActivity).launchFragmentFromDeepLink(
            deepLinkLaunchInfo,
        )
    }

    /**
     * In this class it is only built to carry a message into Timber.e and is never thrown.
     */
    class UpdateTheSellerException(message: String) : Exception(message)

    /**
     * `fetchPromoText` is the only mutable field, so the promo text can be replaced after the
     * object is built.
     */
    class ListingDetailsInfoData(
        val listingDetailsContainer: ListingDetailsContainer,
        val additionalInfo: StringResArgs?,
        val localExp: String,
        val trackingScreenName: String,
        val affirmEnabled: Boolean,
        var fetchPromoText: CharSequence?,
        val chartType: ChartType,

    )

    data class MediaGalleryData(
        val mediaData: ArrayList<ListingDetailsGalleryMedia>,
        val selectionData: SelectionData
    )

    /* endregion */

    override fun getTrackingScreenName(): String {
        /**
         * Fixed screen name reported for tracking.
         */
        return "listing_details"
    }

    /**
     * If the user has already made an offer, this opens the offers web page: base web URL B and
     * offersUrl o give B/mapp/o, and nothing opens when offersUrl is null. Otherwise the buyer
     * offer screen opens for a result with request code 125. Price, origin domain and title must
     * be non-null here, because the !! operators throw otherwise.
     */
    private fun launchOfferFlow(
        ldetails: ListingDetails,
        sizeItemForOffer: PMSizeItem,
        isBuyNowDisabled: Boolean
    ) {
        if (ldetails.haveIOffered()) {
            ldetails.offerData?.targetUrl?.let {
                val url = fragmentComponent.environment.baseUrls.web + "/mapp/" + it
                val bundle = Bundle().apply {
                    putString("URL", url)
                    putString("ANALYTICS_PAGE_NAME", "Offers")
                }
                (requireActivity() as PMActivity).launchFragment(bundle, MappPageFragment::class.java, null)
            }
        } else {
            val myId = session.requireUserId()
            // No offer screen opens when the current user is the listing's own seller.
            if (myId != ldetails.userId) {
                val bundle = bundleOf(
                    "MODE" to BuyerOfferMode.Listing(
                        ldetails.idAsString,
                        ldetails.userId,
                        myId,
                        ldetails.priceMoney!!.toNew(),
                        ldetails.originDomain!!.toNew(),
                        ldetails.smallCovershot,
                        ldetails.title!!,
                        isBuyNowDisabled,
                        sizeItemForOffer.toNew()
                    )
                )
                parentActivity.launchFragmentForResult(
                    bundle,
                    MakeOfferBuyerFragment::class.java,
                    OfferFlowHandler(this, ldetails),
                    this,
                    125
                )
            }
        }
    }

    /**
     * Launch a partial view on Listing where the user can select size
     */
    private fun launchSizeSelectorDialog(
        builtInventoryItem: Inventory,
        maxListingCount: Int,
        idAsString: String
    ) {
        // The size quantities are sent as a Gson JSON string rather than as objects, so the dialog
        // must parse them back.
        val bundle = bundleOf(
            "LISTING_ID" to idAsString,
            "SIZE_QUANTITIES" to gson.toJson(builtInventoryItem.size_quantities)
        )
        // maxListingCount is passed through as the int argument of launchAsDialog, and the dialog
        // opens as an action sheet.
        parentActivity.launchAsDialog(
            bundle,
            SizeSelectorDialogFragment::class.java,
            null,
            this,
            maxListingCount,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * When the offer target is null, a null deep link is handed to launchDeeplink.
     */
    private fun handleViewOfferButtonClick(action: ListingInteraction.ViewOffer) {
        (requireActivity() as PMActivity).launchDeeplink(
            action.listingDetails.offerData.target?.let { TargetUtils.getDeepLink(it, fragmentComponent.environment.deepLinkScheme) },
            false
        )
    }

    private fun handleFindSimilarOptions(
        listingDetails: ListingDetails,
        similarityType: String
    ) {
        // Only the exact strings "size" and "nwt" are matched. Any other value, including an
        // unknown one, opens the color picker.
        if (similarityType == "size") {
            viewModel.launchSizePicker(session.getSizesForCategory(listingDetails.categoryId))
        } else if (similarityType == "nwt") {
            launchSearchForNWT(listingDetails)
        } else {
            launchColorPicker(listingDetails)
        }
    }

    /**
     * forcePmSize goes only into MySizeHelper. The my-size filter is switched on or off by the
     * helper for the current localExperience, then every given size is added, and a null list adds
     * none. Results use the feature manager's default listing sort.
     */
    private fun launchSearchForSize(
        listingDetails: ListingDetails,
        listOfSizes: List<PMSizeItem>?,
        forcePmSize: Boolean
    ) {

        val mySizeHelper = MySizeHelper(featureManager,session.isMySizeSet(), fragmentComponent.sessionStore.userMySizeSetting(), session, forcePmSize)
        val filterModel =
            SearchFilterModel.getSearchFilterModel(listingDetails as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper);
        filterModel.enableMySizeFilter(mySizeHelper.enableMySize(localExperience))
        if (listOfSizes != null) {
            for (sizeItem in listOfSizes) {
                filterModel.filters.addSize(sizeItem)
            }
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "SEARCH_MODE",
             SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                filterModel,
                fragmentComponent.featureManager.getAppListingDefaultSort(),
                 "dir"
            )
        )
        parentActivity.launchFragment(bundle, SearchResultsFragment::class.java, null)
    }

    /**
     * The mode is stored as an enum ordinal, so the receiving screen decodes it by position, and
     * reordering MySizePickerFragment.MODE would change its meaning. The filter model travels as
     * JSON, and sizePickerInfo is passed as the third launch argument.
     */
    private fun launchSizeSelector(listingDetails: ListingDetails, sizePickerInfo: MySizePickerInfo) {
        val mySizeHelper = MySizeHelper(featureManager, session.isMySizeSet(),fragmentComponent.sessionStore.userMySizeSetting(), session);
        val bundle = Bundle()
        bundle.putInt(
            "MODE", MySizePickerFragment.MODE.SEARCH_FILTER.ordinal
        )
        bundle.putString(
            "FILTER_MODEL", SearchFilterModel.getSearchFilterModelJson(listingDetails as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper))
        parentActivity.launchFragment(bundle, MySizePickerFragment::class.java, sizePickerInfo)
    }

    /**
     * Uses the same base filter model as the size search, but only enables the NWT option. No
     * sizes are added and the my-size filter is left as the model builds it.
     */
    private fun launchSearchForNWT(listingDetails: ListingDetails) {

        val mySizeHelper = MySizeHelper(featureManager,session.isMySizeSet(), fragmentComponent.sessionStore.userMySizeSetting(), session)
        val filterModel =
            SearchFilterModel.getSearchFilterModel(listingDetails as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper);

        filterModel.filters.enableNWTOption(true)
        val bundle = Bundle()
        bundle.putParcelable(
            "SEARCH_MODE",
            SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                filterModel,
                fragmentComponent.featureManager.getAppListingDefaultSort(),
                "dir"
            )
        )
        parentActivity.launchFragment(bundle, SearchResultsFragment::class.java, null)
    }
    /**
     * Opens single-color search mode seeded with the listing's filter model. The colors from DbApi
     * are copied into an ArrayList because putParcelableArrayList needs that type.
     */
    private fun launchColorPicker(location: ListingDetails) {
        val mySizeHelper = MySizeHelper(featureManager, session.isMySizeSet(), fragmentComponent.sessionStore.userMySizeSetting(), session)
        val bundle = Bundle().apply {
            putString(
                "FILTER_MODEL",
                SearchFilterModel.getSearchFilterModelJson(location as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper)
            )
            putSerializable(
                "COLOR_PICKER_MODE",
                ColorPickerMode.SEARCH_SINGLE_COLOR
            )
            putParcelableArrayList(
                "ALL_COLORS_LIST",
                ArrayList(DbApi.getAllColors())
            )
        }
        parentActivity.launchFragment(bundle, ColorPickerFragment::class.java, null)
    }

    /**
     * Row data for the header layout: the listing container plus an optional banner.
     */
    /* region ListingDetails Data Classes, Exception */

    class ListingDetailsHeaderData(
        val listingDetailsContainer: ListingDetailsContainer,
        val bannerInfo: PromoBanner?
    )

    /**
     * Each gallery item carries its own layout value alongside either image data or a video UI
     * model.
     */
    sealed interface ListingDetailsGalleryMedia {
        val layout: Int

        data class ListingDetailsImage(
            override val layout: Int,
            val image: ListingDetailsImageData
        ) : ListingDetailsGalleryMedia

        data class ListingDetailsVideo(override val layout: Int, val video: ListingVideoUiModel) : ListingDetailsGalleryMedia
    }

    class ListingDetailsImageData(
        val listingDetails: ListingDetails,
        val pictureUrl: String,
        val isCoverShot: Boolean = false,
        val creatorUserName: String? = null
    )

    /**
     * Row data for the protection layout, which carries the environment's web base URL.
     */
    class ListingDetailsPoshProtect(
        val poshProtectURL: String,
    )


    /**
     * The two offer buttons never show together: this hides the view-offer button, then shows
     * make-offer only when offersToLikersOptions is non-null.
     */
    private fun showMakeOfferButton(listingDetails: ListingDetails) {
        binding.listingDetailsViewOfferButton.visibility = View.GONE
        if (featureManager.offersToLikersOptions != null) {
            binding.listingDetailsOfferButton.visibility = View.VISIBLE
            binding.listingDetailsOfferButton.setOnClickListener {
                handleListingInteraction(ListingInteraction.MakeOffer(listingDetails))
            }
        } else {
            binding.listingDetailsOfferButton.visibility = View.GONE
        }
    }

    private fun showViewOfferButton(listingDetails: ListingDetails) {
        binding.listingDetailsOfferButton.visibility = View.GONE
        val viewOfferButton = binding.listingDetailsViewOfferButton
        viewOfferButton.visibility = View.VISIBLE
        // Underline and offer-count text are applied only for the owner's own listing with offers.
        // Otherwise the button keeps its current text but stays visible and clickable.
        if (viewModel.isMyListing() && listingDetails.hasOffers()) {
            viewOfferButton.paintFlags = viewOfferButton.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            // For example, an offerCount of 3 selects the multiple-offers text, and 1 selects the
            // single-offer text.
            if (listingDetails.offerCount > 1) {
                viewOfferButton.setText(com.dravador.resources.R.string.view_multiple_offers)
            } else {
                viewOfferButton.setText(com.dravador.resources.R.string.view_single_offer)
            }
        }
        viewOfferButton.setOnClickListener {
            handleListingInteraction(ListingInteraction.ViewOffer(listingDetails))
        }
    }

    /**
     * Does nothing for null data. Otherwise it binds the toolbar's custom view again on every
     * call.
     */
    private fun setupActionBarNextActionButton(listingDetailsData: ListingDetails?){
        if(listingDetailsData != null) {
            val actionBarBinding : ListingDetailsToolbarBinding = ListingDetailsToolbarBinding.bind(toolbar.customView!!)
            val shareButton = actionBarBinding.shareButton
            val menuButton = actionBarBinding.menuButton
            val editButton = actionBarBinding.editButton
            val dressingRoomButton = actionBarBinding.dressingRoomButtonLayout
            val allDressingRoomButton = actionBarBinding.allDressingRoomButton
            val dressingRoomSellerImage = actionBarBinding.dressingRoomSellerImage
            dressingRoomSellerImage.loadImage(listingDetailsData.creator_picture_url)

            shareButton.setOnClickListener {
                handleListingInteraction(ListingInteraction.ShareListing("nav_bar"))
            }
            shareButton.visibility = View.VISIBLE

            menuButton.setOnClickListener {
                handleListingInteraction(ListingInteraction.ActionBarMenu(listingDetailsData))
            }

            allDressingRoomButton.setOnClickListener{
                handleListingInteraction(ListingInteraction.AllDressingRoom)
            }

            dressingRoomButton.setOnClickListener{
                // requireUserId runs when the button is clicked, not when the listener is set.
                handleListingInteraction(ListingInteraction.DressingRoom(listingDetailsData, session.requireUserId()))
            }

            editButton.setOnClickListener(object : PMClickListener(){
                override fun onPMClick(v: View?) {
                    // The clone-listing flag is read at click time, so it reflects the feature
                    // state at the moment of the tap.
                    handleListingInteraction(ListingInteraction.Edit(featureManager.isCloneListingEnabled))
                }
            })

            // Non-owners see the dressing room and overflow menu. Owners see the all-dressing-room
            // button and edit instead.
            if (!viewModel.isMyListing()) {
                dressingRoomButton.visibility = View.VISIBLE
                allDressingRoomButton.visibility = View.GONE
                editButton.visibility = View.GONE
                menuButton.visibility = View.VISIBLE
            } else {
                dressingRoomButton.visibility = View.GONE
                allDressingRoomButton.visibility = View.VISIBLE
                editButton.visibility = View.VISIBLE
                menuButton.visibility = View.GONE
            }

        }
    }

    /**
     * Every call rebuilds the adapter from scratch, so sections from an earlier call never linger.
     */
    private fun updateView(listingDetailsData: ListingDetailsData) {
        val adapter = this.adapter ?: return
        val listingDetailsContainer = listingDetailsData.containerData

        val listingDetails = listingDetailsContainer.data

        adapter.clearHeaders()
        adapter.clearContents()
        adapter.clearFooters()


        // Each Section starts at the adapter's current item count and has size 1. The header
        // starts at 0. If the media step adds 3 rows, INFO starts at 4.
        adapter.addSection(HEADER, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_header,
                ListingDetailsHeaderData(listingDetailsContainer, bannerInfoViaJson)
            )
        )
        addListingImagesAndVideos(listingDetailsData)
        adapter.addSection(INFO, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_info,
                ListingDetailsInfoData(
                    listingDetailsContainer,
                    listingDetailsData.additionalInfo,
                    localExperience,
                    trackingScreenName,
                    featureManager.isMoveAffirmBannerListingDetailsEnabled(),
                    affirmPromoText,
                    listingDetailsData.chartType
                )
            )
        )
        adapter.addSection(SECTIONS.POSH_PROTECT, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_posh_protect_container,
                ListingDetailsPoshProtect(fragmentComponent.environment.baseUrls.web)
            )
        )
        adapter.addSection(ACTIONS, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_actions, listingDetails
            )
        )
        // The add-to-bundle row goes after the actions row for non-owners only, while the ACTIONS
        // section still has size 1.
        if (!viewModel.isMyListing()) {
            adapter.addContentItem(
                arrayListOf(
                    R.layout.listing_details_add_to_bundle_button,
                    null
                )
            )
        }
        adapter.addContentItem(arrayListOf(R.layout.listing_details_divider, null))
        adapter.addSection(LIKES_VIEW, Section(adapter.itemCount, 1))
        adapter.addContentItem(arrayListOf(R.layout.listing_details_likes_view, listingDetails))
        // From here on itemCount includes footer items. That is why the seller and sell-similar
        // sections below subtract footerCount from their start positions.
        if (viewModel.loadMoreListings()) {
            adapter.addFooterItem(footerObject)
        }

        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_divider, null
            )
        )
        // requireNotNull throws if the session has no display handle.
        adapter.fillComments(
            listingDetails,
            session.requireUserId(),
            requireNotNull(session.displayHandle),
            session.isUserAdmin
        )
        addAboutTheSellerSection(listingDetails)
        // Populate SellSimilar
        listingDetailsData.sellSimilarData?.let {
            // For example, with 20 content rows and 1 footer, itemCount is 21, so this section
            // starts at 20.
            adapter.addSection(
                SECTIONS.SELL_SIMILAR,
                Section(adapter.itemCount - adapter.footerCount(), 1)
            )
            adapter.addContentItem(arrayListOf(R.layout.listing_details_sell_similar, it))
        }

        // Populate Find Similar
        populateFindSimilarOptions(listingDetails)
        // Only adapter position 0, the header row, is treated as the sticky header. A new
        // decoration is added on every call.
        val headerItemDecoration =
            HeaderItemDecoration(binding.listingDetailsListView) { itemPosition -> itemPosition == 0 }
        binding.listingDetailsListView.addItemDecoration(headerItemDecoration)
    }

    /**
     * Its start position excludes footers, which keeps it aligned with the content rows even after
     * the load-more footer has been added.
     */
    private fun addAboutTheSellerSection(listingDetails: ListingDetails) {
        val adapter = this.adapter ?: return
        adapter.addSection(
            ABOUT_THE_SELLER, Section(
                adapter.itemCount - adapter.footerCount(),
                1
            )
        )
        // When the view model has no seller data yet, a placeholder is used: NONE state, no other
        // listings, no seller profile or badge and no ship time. The highlight flags come from the
        // feature settings.
        val sellerData =
            viewModel.listingDetailsAboutTheSeller.value
                ?: ListingDetailsViewModel.SellerData(
                    state = ListingDetailsStickyAdapter.STATE.NONE,
                    webURL = fragmentComponent.environment.baseUrls.web,
                    closet = emptyList(),
                    user = null,
                    listingDetails = listingDetails,
                    presentation = null,
                    shipTime = 0,
                    shippingDiscountEnabled = featureManager.isAppHighlightListingShippingDiscountGridEnabled,
                    videoEnabled = featureManager.isAppHighlightListingVideoGridEnabled
                )
        adapter.addContentItem(arrayListOf(R.layout.listing_details_about_the_seller, sellerData))
    }

    /**
     * Null unless the moderation stub was inflated during the current onViewCreated.
     *
     * showModerationUi and showOrHideBlankOverlay throw IllegalArgumentException if this is still
     * null when they run.
     */
    private var contentModerationItemBinding: ContentModerationItemBinding? = null

    /* Image Zoom */
    // Used to determine when user could be in mediaviewer pinch to zoom mode
    private var inImageZoomMode: Boolean = false

    /**
     * Wiring order matters: the adapter and layout manager are created before the observers,
     * because the observers write into the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager position is stored in the view model rather than in the adapter, so a newly
        // built adapter reads back the last gallery page through the getter lambda.
        val adapter = ListingDetailsStickyAdapter(
            requireContext(),
            requireNotNull(homeDomain),
            viewLifecycleOwner,
            requireNotNull(localViewingDomain),
            fragmentComponent.timeFormatter,
            fragmentComponent.dataSourceFactory,
            this::handlePlayback,
            this::handleListingInteraction,
            isListingVideoConsumptionAutoPlayEnabled,
            featureManager.isListingImageGalleryEnabled,
            featureManager.isListingFullScreenImageGalleryEnabled,
            { viewModel.mediaViewPagerPosition = it },
            { viewModel.mediaViewPagerPosition ?: 0 },
            fragmentComponent.audioState
        )
        this.adapter = adapter
        // PREVENT_WHEN_EMPTY holds back the restored scroll state until the adapter has items, so
        // a saved scroll position is applied only after the listing rows arrive.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Kept in a field because onScrollStop needs the first and last visible adapter positions.
        val layoutManager = LinearLayoutManager(requireContext())
        this.layoutManager = layoutManager
        binding.listingDetailsListView.layoutManager = layoutManager
        binding.listingDetailsListView.setup(
            adapter,
            object : OnScrollStateListener {

                override fun onScrollDown(transY: Int, offset: Int) {
                    // Passes true only when the reported translation has returned to exactly 0.
                    if (transY == 0) handlePromoBannerState(true)
                }

                override fun onScrollUp(transY: Int, offset: Int) {
                    // Passes false as soon as the translation goes negative while scrolling up.
                    if (transY < 0) handlePromoBannerState(false)
                }

                override fun onScrollEnd() {
                    // Forwards reaching the end of the list to the view model. The view model
                    // decides whether anything more is needed.
                    viewModel.onScrollEnd()
                }

                // Tells the media gallery whether its video is at least half visible.
                override fun onScrollStop() {
                    // Runs on every scroll stop, before the gallery check and whether or not a
                    // gallery row exists.
                    handleVideoState()

                    // The gallery row is recognised by its rowData being an ArrayList whose second
                    // element is MediaGalleryData. getOrNull keeps shorter lists from throwing.
                    val galleryPosition = adapter.content.indexOfFirst {
                        it.rowData is ArrayList<*> && (it.rowData as ArrayList<*>).getOrNull(1) is MediaGalleryData
                    }
                    // Without a gallery row there is no player to update.
                    if (galleryPosition == -1) return
                    val rowData = adapter.content[galleryPosition].rowData as ArrayList<*>
                    val mediaGalleryData = rowData[1] as MediaGalleryData
                    // Only the first playable video in the gallery counts; other media items never
                    // get a visibility update here.
                    val videoPosition = mediaGalleryData.mediaData.indexOfFirst {
                        it is ListingDetailsGalleryMedia.ListingDetailsVideo &&
                                it.video is ListingVideoUiModel.PlayListingVideoUiModel
                    }
                    if (videoPosition == -1) return
                    // Both values are adapter positions of the attached children, used to turn an
                    // adapter position into a child index.
                    val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
                    // getChildAt takes an index among the currently attached children, so the
                    // first visible position is subtracted. With the gallery at adapter position 3
                    // and the first visible item at 2, child 1 is read. ViewGroup.getChildAt
                    // returns null for an index out of range, which ends the method here.
                    val mediaViewHolder =
                        binding.listingDetailsListView.getChildAt(
                            galleryPosition - firstVisibleIndex
                        ) ?: return

                    // Goes on only when the gallery row falls inside the visible range. Otherwise
                    // no payload is sent.
                    if (firstVisibleIndex <= galleryPosition && galleryPosition <= lastVisibleIndex) {
                        val viewHeight = mediaViewHolder.height
                        // The video counts as visible once half of the row's height is on screen.
                        // For a row 600 px tall the threshold is 300 px.
                        val visibleTolerance = viewHeight / 2

                        val rvLocation = IntArray(2)
                        // Both positions are taken in window coordinates, so the row's top and the
                        // list's top can be compared directly.
                        binding.listingDetailsListView.getLocationInWindow(rvLocation)
                        val viewLoc = IntArray(2)
                        mediaViewHolder.getLocationInWindow(viewLoc)

                        val viewTopY = viewLoc[1]
                        val rvTopY = rvLocation[1]
                        // The bottom edge is the list's top plus adapter.parentHeight, not the
                        // RecyclerView's own measured height.
                        val rvBottomY = rvTopY + adapter.parentHeight
                        // Clipped at the top: a 600 px row starting 100 px above the list has 500
                        // px showing. Otherwise the space from the row's top to the list's bottom
                        // counts, capped at the row height: with 400 px to the bottom, 400 px
                        // shows, which is visible. With 200 px to the bottom, the row is not
                        // visible.
                        val visibleHeight = if (viewTopY < rvTopY)
                            viewHeight - (rvTopY - viewTopY)
                        else (rvBottomY - viewTopY).coerceAtMost(viewHeight)

                        val visible = visibleHeight >= visibleTolerance
                        // Sending UpdatePlayerState as a payload means the adapter gets it in the
                        // payload list of its bind call instead of as a plain rebind of the row.
                        adapter.notifyItemChanged(
                            galleryPosition,
                            UpdatePlayerState(videoPosition, visible)
                        )
                    }
                }
            }
        )

        // ViewStub.inflate replaces the stub and works only once per stub, so this happens once
        // per view creation.
        if (moderation) {
            val moderationViewStub = view.findViewById<ViewStub>(com.dravador.app.R.id.moderation_options)
            val inflatedView = moderationViewStub.inflate()
            if (inflatedView != null) {
                // The inflated view is kept as a binding and shown explicitly.
                contentModerationItemBinding = ContentModerationItemBinding.bind(inflatedView)
                inflatedView.visibility = View.VISIBLE
            }
        }

        // filterNotNull drops the initial null, so the banner keeps its layout visibility until
        // the view model decides.
        viewModel.promoVisibility.filterNotNull().onEach {
            binding.listingPromoBanner.visibility = if (it) View.VISIBLE else View.GONE
        }.observeOnStartIn(viewLifecycleOwner)

        // The screen view is tracked on the first emission, even when that emission is null.
        viewModel.listingDetailsUiData.observe(viewLifecycleOwner) { data ->
            if (!trackingFired) {
                trackScreenViewEvent()
                trackingFired = true
            }
            // A null emission renders nothing but still counts toward tracking.
            data ?: return@observe
            // Moderated listings take their own rendering path instead of the normal listing
            // details.
            if (data.isModeratedListing)
                updateModeratedListing(data)
            else
                updateListingDetails(data)
        }

        viewModel.listingDetailsAboutTheSeller.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Only the SUCCESS and FAILURE states reach the adapter. Any other state, such as one
            // still in progress, is ignored.
            if (data.state == ListingDetailsStickyAdapter.STATE.SUCCESS
                || data.state == ListingDetailsStickyAdapter.STATE.FAILURE
            ) {
                updateAboutTheSellerData(data)
            }
        }

        viewModel.launchActions.observe(viewLifecycleOwner, EventObserver {
            // While zoom mode is on, every launch action is dropped, so a tap during a pinch
            // gesture cannot navigate away.
            if (inImageZoomMode) {
                return@EventObserver
            }
            when (it) {
                is LaunchActions.FullScreen -> parentActivity.launchFragmentForResult(
                    bundleOf(
                        Pair("MEDIA_DATA", it.listingMediaGallery),
                        Pair("MEDIA_SELECTION", it.selectionData)
                    ),
                    FullScreenFragment::class.java,
                    null,
                    this,
                    it.requestCode
                )

                is LaunchActions.Promo -> launchPromo(it.deepLinkLaunchInfo)
                is LaunchActions.MeasurementChart -> this.launchMeasurementChart(it)
                is LaunchActions.SizeSelector -> launchSizeSelector(it.listingDetails, it.pickerInfo)
                is LaunchActions.SizeChart -> this.launchSizeChart(it)
                is LaunchActions.MappPage -> this.launchMappPage(it.destinationUrl)
                is LaunchActions.AboutSeller -> {
                    // The about page URL is built from the environment's web base URL plus a user
                    // path that contains the seller id.
                    val data = Bundle()
                    data.putString(
                        "URL",
                        fragmentComponent.environment.baseUrls.web + "/mapp/users/" + it.userId + "/about_me"
                    )
                    parentActivity.launchFragment(data, AboutMePageFragment::class.java, null)
                }
                is LaunchActions.PoshBundleSimilarListing -> {
                    (requireActivity() as PMActivity).launchFragment(
                        bundleOf("BUYER_ID" to it.buyerId, "SELLER_ID" to it.userId),
                        PoshBundleFragment::class.java,
                        null
                    )
                }
                is LaunchActions.SellerCloset -> parentActivity.launchFragment(
                    bundleOf(
                        "DEEPLINK_TAB" to "resale",
                        "USER_ID" to it.userId,
                        "NAME" to it.username
                    ),
                    if (fragmentComponent.featureManager.isClosetRedesignEnabled) ClosetContainerFragmentV2::class.java
                    else ClosetContainerFragment::class.java,
                    null
                )
                is LaunchActions.CheckOutFlow -> {
                    // getValue throws if any required key is missing, and the casts throw if a
                    // value has another type. banner_name is optional: as? yields null when it is
                    // absent or not a String.
                    val properties = eventScreenProperties
                    val extraTrackingProperties =
                        ExtraTrackingProperties(
                            properties.getValue("inventory_status") as String,
                            properties.getValue("content") as String,
                            properties.getValue("buy_now_disabled") as Boolean,
                            properties["banner_name"] as? String
                        )
                    // Starts checkout for this listing's id and the chosen size, carrying the
                    // tracking values and the current screen name.
                    buyNowResult.launch(
                        CommerceMode.Order.Listing(
                            it.listingDetails.idAsString,
                            it.sizeId,
                            extraTrackingProperties,
                            getTrackingScreenName()
                        )
                    )
                }

                is LaunchActions.CommentForAdd -> {
                    // The comment screen receives the listing id under "ID", and the listing
                    // details go in as its data object.
                    val data = Bundle()
                    data.putString("ID", it.listingDetails.idAsString)
                    parentActivity.launchFragment(data, CommentFragment::class.java, it.listingDetails)
                }
                is LaunchActions.ReportComment -> reportComment(it.comment)
                is LaunchActions.CommentForReply -> handleReplyComment(
                    it.listingDetails,
                    it.commentHandle
                )

                is LaunchActions.PriceDropSheet ->
                    parentActivity.launchAsDialog(
                        null,
                        PriceDropActionSheet::class.java,
                        it.listingDetailsContainer,
                        this,
                        0,
                        PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                    )

                is LaunchActions.ShowActionBarMenu -> showPopupMenu(it.listingDetails)
                is LaunchActions.OfferFlow -> {
                    // The offer flow gets the selected size and the buy-now-disabled flag exactly
                    // as the action carries them.
                    launchOfferFlow(it.listingDetails, it.sizeItem, it.isBuyNowDisabled)
                }
                is LaunchActions.ShareListing -> handleShareListing(it.listingDetails)
                is LaunchActions.RePoshDialog -> launchRePoshDialog(it)
                is LaunchActions.SizeSelectorDialog -> launchSizeSelectorDialog(it.inventory, it.requestCode, it.listingId)
                is LaunchActions.Affirm -> launchAffirm(it.priceAmount)
                is LaunchActions.AddToBundleAction -> addToBundle(it.listingDetails)
                is LaunchActions.PoshBundle -> launchBox(it.userId)
                is LaunchActions.MyPoshBundle -> parentActivity.launchFragment(
                    Bundle(),
                    PoshBundleContainerFragment::class.java,
                    null
                )
                is LaunchActions.SizeSearch -> {
                    // Size search is scoped by the action's model, category id and department.
                    launchSizeSearch(it.model, it.categoryId, it.department)
                }

                is LaunchActions.SearchForSizeDialog -> {
                    // The size-search dialog receives the current size items and the add-my-size
                    // flag.
                    launchSearchForSize(it.listingDetails, it.sizeItems, it.addMySize)
                }

                is LaunchActions.SizeDialogFragment -> handleSizeTagClickListener(it.interaction)
                is LaunchActions.ShowModerationPrompt -> {
                    // Any open progress dialog is dismissed first, so it does not stay over the
                    // moderation alert.
                    hideProgressDialog()
                    this.showAlertMessage(
                        getString(it.moderationTitle),
                        it.moderationDescription,
                        true,
                        getString(com.dravador.resources.R.string.got_it_exclamation),
                        null
                    )
                }

                is LaunchActions.ShowModerationContinuationPrompt -> showContinuationPrompt()
                is LaunchActions.LaunchListingVideoPlayer -> {
                    // The player screen reads its setup from "page_info" and opens as a
                    // full-screen dialog, with this fragment as its target for the result.
                    val data = Bundle()
                    data.putParcelable("page_info", it.listingVideoPlayerInfo)
                    parentActivity.launchAsDialog(
                        data,
                        ListingVideoPlayerFragment::class.java,
                        null,
                        this,
                        211,
                        PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                    )
                }

                is LaunchActions.UpdateMuteState -> {
                    // The row layout depends on the gallery flag. When the flag is on,
                    // mediaPosition is the adapter row and position indexes the gallery's media
                    // list. The casts throw ClassCastException if the row does not hold the
                    // expected types.
                    if (featureManager.isListingImageGalleryEnabled) {
                        val listingDetailsModel = adapter.content[it.mediaPosition].rowData
                        if (listingDetailsModel is ArrayList<*>) {
                            val mediaGalleryModel = listingDetailsModel[1] as MediaGalleryData
                            val listingDetailsVideo =
                                mediaGalleryModel.mediaData[it.position] as ListingDetailsGalleryMedia.ListingDetailsVideo
                            val video = listingDetailsVideo.video
                                    as ListingVideoUiModel.PlayListingVideoUiModel
                            // The mute flag is written to the model first, then the row is told
                            // through an UpdateSound payload.
                            video.mute = it.mute
                            adapter.notifyItemChanged(it.mediaPosition, UpdateSound(it.mute, it.position))
                        }
                    } else {
                        // When the gallery flag is off, position is the adapter row itself and
                        // rowData[1] is the video model directly.
                        val listingDetailsModel = adapter.content[it.position].rowData
                        if (listingDetailsModel is ArrayList<*>)
                            with(listingDetailsModel[1] as ListingVideoUiModel.PlayListingVideoUiModel) {
                                this.mute = it.mute
                                adapter.notifyItemChanged(it.position, UpdateSound(it.mute, it.position))
                            }
                    }
                }

                is LaunchActions.LaunchListingDetails -> parentActivity.launchFragment(
                    bundleOf("ID" to it.closetItem.id),
                    ListingDetailsFragment::class.java,
                    null
                )
                is LaunchActions.SellSimilarDialog -> launchSellSimilarDialog(it.listingId)
                is LaunchActions.ListingEditor -> {
                    // Opens the editor with the container data, the listing and the flow type
                    // taken from the action.
                    launchListingEditor(it.containerData, it.listingDetails, it.listingFlowType)
                }
                is LaunchActions.BuyNowDisabledViewOffer -> {
                    (parentActivity as PMContainerActivity)
                        .launchFragmentFromDeepLink(it.deeplinkInfo)
                }
            }
        })

        // Interactions are UI-level reactions, separate from launch actions. Types not matched
        // here are only logged.
        viewModel.launchInteraction.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ListingInteraction.PinchToZoomAction -> launchPinchZoomView(it.pinchZoomImageView)
                is ListingInteraction.LongPressComment -> longPressOnComment(it)
                is ListingInteraction.SimilarListingLikeAction -> adapter.notifyItemChanged(it.position)
                is ListingInteraction.SimilarListingUnLikeAction -> adapter.notifyItemChanged(it.position)
                is ListingInteraction.ViewOffer -> {
                    handleViewOfferButtonClick(it)
                }

                is ListingInteraction.FindSimilarOptions -> {
                    handleFindSimilarOptions(it.listingDetails, it.type)
                }
                is ListingInteraction.LongPressListing -> {
                    // The long-press popup is built anew for each event, for the listing that was
                    // pressed.
                    ListingLongPressActionPopupHelper(
                        this,
                        it.listingDetails
                    ).launchListingPopup()
                }
                is ListingInteraction.CompleteListingModeration -> finishActivityWithResult(
                    Activity.RESULT_OK,
                    null
                )
                else -> Timber.d("interaction should have been taken care of : $it")
            }
        })

        // Progress dialogs, overlays, alerts and finishing the screen are all driven from this one
        // stream.
        viewModel.listingDetailsUiActions.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ListingDetailUiModel.ShowLoading -> {
                    showProgressDialogWithMessage(getString(requireContext(), it.message))
                }

                is ListingDetailUiModel.HideLoading -> {
                    hideProgressDialog()
                }

                is ListingDetailUiModel.ShowBlankOverlay -> {
                    showProgressDialogWithMessage(getString(requireContext(), it.res))
                    // The blank overlay is shown together with a progress message. The hide branch
                    // removes both.
                    showOrHideBlankOverlay(true)
                }

                is ListingDetailUiModel.HideBlankOverlay -> {
                    hideProgressDialog()
                    showOrHideBlankOverlay(false)
                }

                is ListingDetailUiModel.LikeListing -> {
                    handleLikeListing(it)
                }

                is ListingDetailUiModel.UpdateLikeState -> updateLikes()
                is ListingDetailUiModel.ShowAlertMessage -> {
                    val title = it.title?.let { titleText ->
                        getString(requireContext(), titleText)
                    }
                    showAlertMessage(title, getString(requireContext(), it.message))
                }

                is ListingDetailUiModel.AutoHideDialogMessage -> {
                    hideProgressDialog()
                    showAutoHideSuccessMessage(getString(it.message))
                }

                is ListingDetailUiModel.BlockSuccessful -> {
                    // The feature flag picks the reset path after a block: switching the base
                    // market, or launching a deep link that carries only the REFRESH option.
                    if (featureManager.isDeeplinkV2Enabled) {
                        parentActivity.switchBaseMarket(null, null)
                    } else {
                        val options = DeepLinkLaunchInfo()
                        options.addOption(DeepLinkLaunchInfo.Option.REFRESH)
                        parentActivity.launchFragmentFromDeepLink(options)
                    }
                }

                is ListingDetailUiModel.ListingDetailsError -> {
                    hideProgressDialog()
                    showError(it.uiErrorData, it.listener)
                    // The "listing" performance trace is stopped on error, so it does not stay
                    // open after a failed load.
                    fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace(
                        "listing",
                        true
                    )
                }

                is ListingDetailUiModel.FireListingDeletedNotification -> {
                    ListingNotificationManager.getListingNotificationManager()
                        .fireListingDeletedMessage(it.listingId)
                }

                is ListingDetailUiModel.CommentDeleted -> {
                    hideProgressDialog()
                    // The comment is removed from the adapter's data before notifyItemRemoved, so
                    // the item count already matches when the RecyclerView asks for it.
                    adapter.deleteComment(it.adapterIndex)
                    adapter.notifyItemRemoved(it.adapterIndex)
                }

                is ListingDetailUiModel.CloneListing -> {
                    handleCloneListing()
                }

                is ListingDetailUiModel.Error -> {
                    hideProgressDialog()
                    showError(it.uiErrorData)
                    fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace(
                        "listing",
                        true
                    )
                }
                is ListingDetailUiModel.Finish ->
                    Handler(Looper.getMainLooper()).post { parentActivity.finishFragment(this) }

                // The current screen is finished first, and the upgrade screen is launched right
                // after.
                ListingDetailUiModel.FinishAndShowAppUpdateScreen -> {
                    parentActivity.finishFragment(this).also {
                        parentActivity.launchFragment(null, UpgradeAppFragment::class.java, null)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the fragment was created without an arguments bundle.
        val args = requireArguments()
        session = fragmentComponent.session
        featureManager = fragmentComponent.featureManager
        gson = fragmentComponent.gson
        listingNotificationManager = fragmentComponent.listingNotificationManager

        fragmentComponent.firebasePerformanceMonitoringHelper.startTrace(savedInstanceState, "listing")

        // These flags are read once at creation, so later flag changes do not reach this instance.
        isListingVideoConsumptionEnabled = featureManager.isListingVideoConsumptionEnabled
        isListingVideoConsumptionAutoPlayEnabled = featureManager.isAppListingVideoAutoPlayEnabled

        offersToLikersOptions = featureManager.offersToLikersOptions

        moderation = args.getBoolean(MODERATION_MODE, false)
        scrollTo = args.getString("SCROLL_TO")

        // Moderation mode ignores the ID argument. Otherwise ID is mandatory and requireNotNull
        // throws IllegalArgumentException with the given message, while the referrer may be null.
        val modalListingType =
            if (moderation) {
                ListingMode.ModerationDetailsMode
            } else {
                ListingMode.ListingDetailsMode(
                    requireNotNull(args.getString("ID")) { "String for \"ID\" not found." },
                    args.getString(REFERRER)
                )
            }

        trackingManager = fragmentComponent.eventTrackingManager
        // requireNotNull makes a null homeDomain fail here with IllegalArgumentException instead
        // of inside the view model.
        val viewModelFactory =
            ListingDetailViewModelFactory(
                fragmentComponent,
                modalListingType,
                requireNotNull(homeDomain),
                localExperience
            )

        // Scoped to this fragment, so an existing view model is returned across configuration
        // changes and the factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListingDetailsViewModel::class.java)

        val bannerJsonText = args.getString(BANNER, null)

        // Malformed JSON is logged and leaves bannerInfoViaJson null, so the screen still opens
        // without a banner.
        if (bannerJsonText != null) {
            try {
                bannerInfoViaJson = fragmentComponent.gson.fromJson(bannerJsonText, PromoBanner::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.log(
                    101,
                    "onCreate: Invalid banner json: $bannerJsonText"
                )
            }
        }

        // Registers with the instance returned by getListingNotificationManager, not through the
        // field injected above.
        ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        return inflater.inflate(R.layout.listing_details, container, false)
    }

    // Argument and result keys. BANNER holds JSON parsed into PromoBanner, MODERATION_MODE and
    // REFERRER choose the ListingMode, and REPORT_REASON is read from popup data.
    companion object {
        const val BANNER = "banner_json"
        const val COMMENTS = "comments"

        const val SIZE_QUANTITY = "SIZE_QUANTITY"
        const val LISTING_DETAILS = "LISTING_DETAILS"
        const val MODERATION_MODE = "MODERATION_MODE"
        const val REFERRER = "referrer_opts"
        const val REPORT_REASON = "REPORT_REASON"
    }

    // 110 continues to checkout, 113 continues to the offer flow
    private val sizeSelectorDialogFragmentListener = SizeSelectorDialogFragmentListener { requestId, size ->
        when(requestId)
        {
            110 -> viewModel.handleCheckoutFlow(size)
            113 -> viewModel.handleOfferFlow(size)
        }
    }

    private fun handlePromoBannerState(show: Boolean) {
        viewModel.handlePromoBanner(show)
    }

    /**
     * Finds the first row whose data is a list with MediaGalleryData at index 1, then the first
     * media entry that is a video in the play state. It sends RefreshVideo(position) as a payload,
     * so only that gallery row rebinds. If there is no gallery section or no playing video,
     * nothing is refreshed.
     */
    override fun onStart() {
        super.onStart()
        adapter?.let { adapter ->
            val videoSectionIndex = adapter.content.indexOfFirst { (it.rowData as? ArrayList<*>)?.getOrNull(1) is MediaGalleryData }
            if (videoSectionIndex == -1) return

            // This cast cannot fail, because the indexOfFirst predicate already matched an
            // ArrayList at this index.
            val gallerySection = adapter.content[videoSectionIndex].rowData as ArrayList<*>

            val mediaGalleryData = gallerySection[1] as MediaGalleryData

            val position = mediaGalleryData.mediaData.indexOfFirst {
                it is ListingDetailsGalleryMedia.ListingDetailsVideo && it.video is ListingVideoUiModel.PlayListingVideoUiModel
            }

            if (position != -1) {
                adapter.notifyItemChanged(videoSectionIndex, RefreshVideo(position))
            }
        }

    }

    /**
     * Play or pause depends on how many pixels of the video row lie inside the list. Example: list
     * top 200, parentHeight 1000 (bottom 1200), videoHeight 600, so 300 pixels are required. If
     * the video top is at 0, visible is 600 - (200 - 0) = 400, so it plays. If the video top is at
     * 1000, visible is min(1200 - 1000, 600) = 200, so it pauses.
     */
    private fun handleVideoState() {
        val first = layoutManager?.findFirstVisibleItemPosition() ?: return
        val last = layoutManager?.findLastVisibleItemPosition() ?: return
        adapter ?: return

        if (!isListingVideoConsumptionEnabled || !isListingVideoConsumptionAutoPlayEnabled) {
            return
        }

        val recyclerViewLocation = IntArray(2)
        binding.listingDetailsListView.getLocationInWindow(recyclerViewLocation)
        val recyclerViewTop = recyclerViewLocation[1]
        val recyclerViewBottom = recyclerViewTop + adapter!!.parentHeight
        // When the video row is off screen the method returns without pausing, so any playback
        // state stays as it was.
        if (videoPosition !in first..last) {
            return
        }

        // Plays the video once at least half of it is visible
        val requiredVisibleHeight = adapter!!.videoHeight / 2

        // getChildAt counts only attached children, starting at the first visible item. For
        // example, videoPosition 3 with first visible 1 gives child 2.
        val childIndex = videoPosition - layoutManager!!.findFirstVisibleItemPosition()
        val fullyVisibleView = binding.listingDetailsListView.getChildAt(childIndex) ?: return
        val childLocation = IntArray(2)

        fullyVisibleView.getLocationInWindow(childLocation)
        val videoTop = childLocation[1]
        val visibleHeight = when {
            videoTop < recyclerViewTop -> adapter!!.videoHeight - (recyclerViewTop - videoTop)

            else -> {
                (recyclerViewBottom - videoTop).coerceAtMost(adapter!!.videoHeight)
            }
        }
        // The view holder is read from the view's R.id.view_holder tag; if that tag is missing or
        // has another type, nothing happens.
        val vHolder = fullyVisibleView.getTag(R.id.view_holder) as? ListingDetailsViewHolder ?: return
        if (visibleHeight >= requiredVisibleHeight) {
            playVideo(vHolder)
        } else {
            pauseVideo(vHolder)
        }
    }


    /**
     * A video the user paused is never resumed here; playback stays under the user's control.
     */
    private fun playVideo(vHolder: ListingDetailsViewHolder) {
        if (!vHolder.userPaused) {
            vHolder.resume()
        }
    }

    /**
     * The same userPaused guard applies, so a manually paused video is not paused again.
     */
    private fun pauseVideo(vHolder: ListingDetailsViewHolder) {
        if (!vHolder.userPaused) {
            vHolder.pause()
        }
    }

    /**
     * Passes category name, department and category id under fixed keys; launchMeasurementChart
     * uses the same keys and adds SIZE_SYSTEM.
     */
    private fun launchSizeChart(sizeChartData: LaunchActions.SizeChart) {
        val sizeChartInfo = sizeChartData.sizeChartInfo
        val args = Bundle()
        args.putString("CATEGORY_NAME", sizeChartInfo.categoryName)
        args.putString("SELECTED_DEPARTMENT", sizeChartInfo.departmentName)
        args.putString("CATEGORY_ID", sizeChartInfo.categoryId)
        val currentFragmentActivity: PMActivity = requireActivity() as PMActivity
        currentFragmentActivity.apply {
            launchFragment(
                args,
                SizeChartFragment::class.java,
                null
            )
        }
    }

    private fun launchMeasurementChart(
        measurementChart: LaunchActions.MeasurementChart
    ) {
        val chartInfo = measurementChart.chartInfo
        val extras = bundleOf(
            "CATEGORY_NAME" to chartInfo.categoryName,
            "SELECTED_DEPARTMENT" to chartInfo.departmentName,
            "CATEGORY_ID" to chartInfo.categoryId,
            "SIZE_SYSTEM" to chartInfo.sizeSystem,
        )
        (requireActivity() as PMActivity)
            .launchFragment(extras, MeasurementContainerFragment::class.java, null)
    }

    /**
     * Negative completes moderation and positive fetches the next listing to review; any other
     * outcome of the dialog triggers no interaction.
     */
    private fun showContinuationPrompt() {
        val title = getString(R.string.thank_you_template, session.firstName)
        val content = getString(R.string.mederation_continue_string)
        val positiveText = getString(R.string.yes_continue)
        val negativeText = getString(R.string.not_now)
        showConfirmationMessage(
            title, content, positiveText, negativeText
        ) { _, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    handleListingInteraction(ListingInteraction.CompleteListingModeration)
                }

                DialogInterface.BUTTON_POSITIVE -> {
                    handleListingInteraction(ListingInteraction.FetchNextModerationListing)
                }
            }
        }
    }

    /**
     * The status and offer buttons are hidden every time; the price drop button is shown and wired
     * to a PriceDrop interaction only when offersToLikersOptions is set.
     */
    private fun updatePriceDropView(listingDetailsContainer: ListingDetailsContainer) {
        binding.listingDetailsStatus.visibility = View.GONE
        binding.listingDetailsOfferButton.visibility = View.GONE
        binding.listingDetailsPriceDropButton.apply {
            if (offersToLikersOptions != null) {
                visibility = View.VISIBLE
                setOnClickListener(object : PMClickListener() {
                    override fun onPMClick(v: View) {
                        handleListingInteraction(ListingInteraction.PriceDrop(listingDetailsContainer))
                    }
                })
                setText(R.string.offer_price_drop)
            }
        }
    }

    /**
     * Builds the promotion request from the given amount and hands it to Affirm.onPromotionClick
     * with the current activity.
     */
    private fun launchAffirm(amount: BigDecimal) {
        requireActivity().let { activity ->
            Affirm.onPromotionClick(
                activity,
                AffirmUtils.getPromotionRequestForProduct(amount),
                false
            )
        }

    }

    /**
     * Does nothing unless the presentation declares a native "affirm" promo banner; a null
     * presentation also returns early. A null priceValue throws IllegalArgumentException before
     * any request is made.
     */
    private fun fetchAffirm(containerData: ListingDetailsContainer) {
        val data = containerData.data
        val presentation = containerData.presentation
        if (presentation?.hasNativePromoBanner("affirm") != true) return

        val priceValue = data.priceValue ?: throw IllegalArgumentException("Required value was null.")
        requireContext().let { context ->
            AffirmUtils.fetchPromotionForProduct(
                priceValue,
                context,
                { text ->
                    if (!isFragmentVisible) return@fetchPromotionForProduct
                    affirmPromoText = AffirmUtils.appendCTA(text, getString(R.string.learn_more_menu_text))
                    handleListingInteraction(ListingInteraction.AffirmPromotion)
                    adapter?.let { adapter ->
                        val index = adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.INFO)
                        if (index != -1) {
                            (adapter.getItem(index) as ArrayList<*>?)?.let { list ->
                                when {
                                    list[1] is ListingDetailsInfoData -> (list[1] as ListingDetailsInfoData).fetchPromoText = affirmPromoText
                                }
                            }
                            // The refresh is posted to the list view's message queue instead of
                            // being run directly inside the fetch callback.
                            binding.listingDetailsListView.post {
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * The section index is computed from the comment's adapter index before the dialog opens, and
     * both indices are passed to deleteComment. Only the positive button deletes.
     */
    private fun longPressOnComment(interaction: ListingInteraction.LongPressComment) {
        val adapter = adapter ?: return
        val sectionIndex = adapter.getSectionIndex(ListingDetailsStickyAdapter.SECTIONS.COMMENTS, interaction.adapterIndex)
        val comment = interaction.comment
        val handle = comment.commenterDisplayHandle
        val description = comment.comment

        val title = getString(R.string.delete_comment)
        // The confirmation text is joined directly to the creator handle, followed by a line break
        // and the comment body.
        val message = "${getString(R.string.delete_comment_confirmation)}$handle:\n$description"

        showConfirmationMessage(title, message) { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    viewModel.deleteComment(comment.id, interaction.adapterIndex, sectionIndex)
                }
            }
        }
    }

    /**
     * Opens MappPageFragment with the destination under the URL key.
     */
    private fun launchMappPage(destinationUrl: String) {
        val args = Bundle()
        args.putString("URL", destinationUrl)

        val activity = requireActivity() as PMActivity
        activity.apply {
            launchFragment(
                args,
                MappPageFragment::class.java,
                null
            )
        }

    }

    /**
     * Sends listing details and size quantity to the dialog as Gson JSON strings, plus the view
     * model's buy-now-disabled state. The chosen size returns through
     * sizeSelectorDialogFragmentListener, and 110 is passed as given.
     */
    private fun handleSizeTagClickListener(sizeViewInteraction: ListingInteraction.SizeView) {
        val args = Bundle()
        args.putString("LISTING_DETAILS", gson.toJson(sizeViewInteraction.listingDetails))
        args.putString("SIZE_QUANTITY", gson.toJson(sizeViewInteraction.sizeQuantity))
        args.putBoolean("is_bna_disabled", viewModel.isBuyNowDisabled())
        parentActivity.launchAsDialog(
            args,
            CheckoutFlowSelectionDialogFragment::class.java,
            sizeSelectorDialogFragmentListener,
            this,
            110,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * A category id takes priority: with one, the channel is that category in the "category"
     * group. Otherwise the department, which may itself be null, is used with the "department"
     * group.
     */
    private fun launchSizeSearch(
        searchFilters: SearchFilterModel, categoryId: String?, department: String?
    ) {
        val args = Bundle()

        if (categoryId == null) {
            args.putString("CHANNEL_TYPE", department)
            args.putString(
                "CHANNEL_GROUP", "department"
            )
        } else {
            args.putString("CHANNEL_TYPE", categoryId)
            args.putString(
                "CHANNEL_GROUP",
                "category"
            )
        }
        // The search filters go to launchFragmentDelayed separately from the Bundle.
        parentActivity.launchFragmentDelayed(args, ChannelContainerFragment::class.java, searchFilters)
    }

    /**
     * The toolbar layout is inflated first, so the seller image view can be found in its custom
     * view.
     */
    override fun setupToolbar() {
        super.setupToolbar(com.dravador.app.R.layout.listing_details_toolbar)

        when (moderation) {
            false -> {
                setTitle(R.string.listing_details_title)
                // The seller image gets a thin circular light-gray border, and loadImage is called
                // with null.
                toolbar.customView!!.findViewById<View>(com.dravador.app.R.id.dressing_room_seller_image).apply {
                    (this as PMGlideImageView).apply {
                        setShowBorder(true)
                        setBorderType(PMGlideImageView.BorderType.CIRCULAR_BORDER)
                        setBorderStrokeWidth(1.0f)
                        borderColor = R.color.borderColorLightGray
                        loadImage(null)
                    }
                }
            }

            true -> {
                setTitle(getString(R.string.review_listing))
            }
        }
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    /**
     * Tracking properties come directly from the view model, so they reflect its current state at
     * each call.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return viewModel.getTrackingProperties()
    }

    override fun fireOnResumeViewTracking(): Boolean {
        return trackingFired
    }

    /**
     * The mute state is rechecked on every resume, after the superclass has run.
     */
    override fun onResume() {
        super.onResume()

        viewModel.handleMuteStateChanged()
    }

    // Registered in a property initializer so it exists before the fragment is created, as the
    // Activity Result API requires registration before the STARTED state.
    private val buyNowResult: ActivityResultLauncher<CommerceMode> = registerForActivityResult(CommerceResultContract()) { result ->
        when (result) {
            is PurchaseResult -> {
                // first() throws NoSuchElementException if the purchase has no line items.
                val listingId = result.container.data.lineItems.first().productId
                // Announces the edit so other listing-message handlers can refresh the purchased
                // listing.
                listingNotificationManager.fireListingEditedMessage(listingId)
                // If result.action is null, the fragment is finished.
                result.action?.let { handleSuccessAction(it) } ?: parentActivity.finishFragment(this)
            }

            is LaunchTarget -> {
                // The target URL is handed to the activity's deeplink handling.
                parentActivity.launchDeeplink(result.target.url, false)
            }

            else -> Unit
        }
    }

    // Maps the popup's ACTION string to a ListingInteraction. Unknown or missing actions fall
    // through to the empty branch and do nothing.
    private val popupWindowListener = PMPopupWindow.Listener { data ->
        when (data.getString("ACTION")) {
            "com.dravador.intents.DELETE_LISTING_ACTION" -> {
                handleListingInteraction(ListingInteraction.DeleteListing)
            }
            "com.dravador.intents.REPORT_LISTING_ACTION" -> {
                // A report must carry REPORT_REASON in the same bundle, and requireNotNull throws
                // if it is absent.
                handleListingInteraction(ListingInteraction.ReportListing(requireNotNull(data.getString(REPORT_REASON))))
            }
            "com.dravador.intents.LIST_SIMILAR_LISTING_ACTION" -> {
                // Shares ReListListing with the relist action and differs only in the
                // ListingFlowType passed.
                handleListingInteraction(ListingInteraction.ReListListing(ListingFlowType.LIST_SIMILAR_LISTING))
            }
            "com.dravador.intents.ADD_TO_BUNDLE_ACTION" -> {
                handleListingInteraction(ListingInteraction.AddToBundle())
            }
            "com.dravador.intents.BLOCK_USER_ACTION" -> {
                handleListingInteraction(ListingInteraction.BlockUser)
            }
            "com.dravador.intents.RELIST_LISTING_ACTION" -> {
                handleListingInteraction(ListingInteraction.ReListListing(ListingFlowType.RELIST_LISTING))
            }
            else -> { }
        }
    }

    private fun handleReplyComment(
        listingDetails: ListingDetails, commentHandle: String?
    ) {
        val activity = requireActivity() as PMActivity
        val bundle = Bundle().apply {
            putString("ID", listingDetails.idAsString)
            if (!commentHandle.equals(session.userName, ignoreCase = true)) {
                putString("REPLY_TO_HANDLE", "@$commentHandle")
            }
        }
        activity.launchFragment(bundle, CommentFragment::class.java, listingDetails)
    }

    /**
     * Opens the report sheet with request code 144, which onActivityResult turns into
     * viewModel.reportComment using the returned reason and comment id.
     */
    fun reportComment(comment: Comment) {
        val activity = requireActivity() as PMActivity
        activity.launchAsDialog(
            bundleOf("COMMENT_ID" to comment.id),
            CommentReportDialogFragment::class.java,
            null,
            this,
            144,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Builds the editor mode from the flow type and opens the editor in a new activity with
     * request code 162. Only EDIT_LISTING and CLONE_LISTING are accepted, and any other flow type
     * throws IllegalStateException.
     */
    private fun launchListingEditor(
        containerData: ListingDetailsContainer,
        listingDetails: ListingDetails,
        flowType: ListingFlowType
    ) {
        hideProgressDialog()

        val activity = requireActivity() as PMActivity

        val isEditing = flowType === ListingFlowType.EDIT_LISTING

        // An edit starts the editor with the listing's draft details and any price drop. A clone
        // starts a Copy skeleton, so isEditing stays false for it.
        val mode: ListingEditor.Mode = when (flowType) {
            ListingFlowType.EDIT_LISTING -> {
                // Stays null when presentation, el or listingPriceDrop is missing, so Edit mode
                // then gets no price drop.
                val priceDrop =
                    containerData.presentation?.el?.listingPriceDrop?.let {
                        EditPriceDrop(it.targetPriceAmount.toNew(), it.footerText)
                    }
                ListingEditor.Mode.Edit(listingDetails.toDraftDetails(), priceDrop)
            }
            ListingFlowType.CLONE_LISTING -> ListingEditor.Mode.Skeleton.Copy(listingDetails.toDraftDetails())
            else -> throw IllegalStateException("How did we cannot handle $flowType in editor.")
        }

        val arguments = bundleOf(
            "KEY_MODE" to mode,
            "IS_EDITING" to isEditing
        )

        // When this returns RESULT_CANCELED, onActivityResult reads "KEY_MODE" back from the
        // result intent.
        parentActivity.launchFragmentInNewActivityForResult(
            arguments,
            ListingEditorFragment::class.java,
            null,
            this,
            162
        )
    }

    private fun handleShareListing(listingDetails: ListingDetails) {
        // Throws IllegalArgumentException when the listing has no large covershot, because share
        // mode needs an image.
        val largeCovershot = requireNotNull(listingDetails.largeCovershot)
        val bundle = Bundle()
        bundle.putParcelable(
            "MODE",
            ShareFlowMode.ListingMode(
                listingDetails.idAsString,
                largeCovershot
            )
        )
        val activity = requireActivity() as PMActivity
        activity.launchFragment(bundle, ShareFlowFragment::class.java, listingDetails)
    }

    /**
     * Raises the listing-liked message with the listing id, owner id and new like state. It then
     * fires the global LISTING_LIKED notification.
     */
    private fun handleLikeListing(like: ListingDetailUiModel.LikeListing) {
        val listingNotificationManager = ListingNotificationManager.getListingNotificationManager()
        listingNotificationManager.fireListingLikedMessage(
            like.listingDetails.idAsString,
            like.listingDetails.userId,
            like.newLikeState
        )
        PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED")
    }

    //  Prompt to ask user if they want to copy total listing
    private fun handleCloneListing() {
        // This screen object is logged as a view now and reused as the parent context for the
        // button-click events below.
        val popupScreenObject = Event.getScreenObject("popup", "can_not_edit")
        trackingManager.track(
            "view",
            popupScreenObject,
            eventScreenInfo,
            eventScreenProperties
        )
        // The callback treats BUTTON_NEGATIVE as the copy choice. Any other button logs an "ok"
        // click and only closes the dialog.
        showConfirmationMessage(
            getString(R.string.oops),
            getString(R.string.copy_listing_error_message),
            getString(2131888424),
            getString(R.string.copy_listing)
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "copy_listing"),
                    popupScreenObject,
                    EventProperties<String, Any>()
                )
                // Starts a copy as CLONE_LISTING, which is the only flow besides editing that
                // launchListingEditor accepts.
                viewModel.copyListing(ListingFlowType.CLONE_LISTING)
            } else {
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "ok"),
                    popupScreenObject,
                    EventProperties<String, Any>()
                )
                dialog.dismiss()
            }
        }
    }

    private fun showPopupMenu(listingDetails: ListingDetails) {
        // The toolbar's custom view must contain an ImageView with id menuButton, or this cast
        // throws.
        val view = toolbar.customView!!.findViewById<View>(AppR.id.menuButton) as ImageView
        popupWindow = ListingDetailsMenuPopup(this, listingDetails, popupWindowListener)
        popupWindow?.showPopup(view)
    }

    /**
     * Adds the listing to the user's bundle. On success it records a "bundle" cart event and then
     * opens the bundle page, and on failure it only logs the not_for_purchase alert view.
     */
    private fun addToBundle(listingDetails: ListingDetails) {
        BundleActionHelper.addToBundle(
            this,
            session.userId,
            listingDetails,
            object : BundleActionHelper.Listener {
                override fun success(summary: ListingSummary, buyerId: String) {
                    with(fragmentComponent) {
                        externalAnalyticsHelper.track(
                            ExternalTrackingData.CartData(
                                listingDetails,
                                "bundle"
                            )
                        )
                    }
                    // Opens the page for this buyer with the summary's userId as the seller.
                    BundleActionHelper.launchBundlePage(
                        parentActivity,
                        buyerId,
                        summary.userId
                    )
                }

                override fun onFailure() {
                    val screenObject = Event.getScreenObject("alert", "not_for_purchase")
                    trackingManager.track(
                        "view",
                        screenObject,
                        eventScreenInfo,
                        eventScreenProperties
                    )
                }
            })
    }


    /**
     * Opens the repost confirmation with the flow type (stored as Serializable) and the listing
     * id.
     */
    private fun launchRePoshDialog(launcher: LaunchActions.RePoshDialog) {
        val arguments = Bundle().apply {
            putSerializable(
                "flow_type",
                launcher.listingFlowType
            )
            putString("ID", launcher.listingId)

        }
        val activity = parentActivity
        // Request code 0 has no branch in onActivityResult, so any result from this dialog is
        // ignored.
        activity.launchAsDialog(
            arguments,
            ReposhConfirmDialog::class.java,
            null,
            this,
            0,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }

    private fun launchBox(sellerId: String?) {
        val bundle = Bundle()
        val userId = session.userId
        // Nothing opens when the signed-in user is the seller, so a user never opens a bundle with
        // themselves.
        if (userId != sellerId) {
            bundle.putString("BUYER_ID", userId)
            bundle.putString("SELLER_ID", sellerId)
            parentActivity.launchFragment(bundle, PoshBundleFragment::class.java, null)
        }
    }

    /**
     * Request code 0 is not handled in onActivityResult, so this dialog's result is ignored.
     */
    private fun launchSellSimilarDialog(listingId: String) {
        val arguments = bundleOf("LISTING_ID" to listingId)
        val activity = parentActivity
        activity.launchAsDialog(
            arguments,
            SellSimilarConfirmationDialog::class.java,
            null,
            this,
            0,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }

    /**
     * Results are handled in two passes. The first reads the "RETURNED_RESULTS" bundle, and the
     * second reads extras straight from the intent. A missing required string throws
     * IllegalArgumentException instead of being skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.getBundleExtra("RETURNED_RESULTS")?.let {
            when (requestCode) {
                // Codes 110, 144 and 1652715468 are handled whatever the result code is. Codes
                // 113, 211 and 245 need RESULT_OK.
                110 -> {
                    viewModel.handleCheckoutFlow(
                        it.getInt("ACTION"),
                        it.getString("MODEL")
                    )
                }
                113 -> if (resultCode == Activity.RESULT_OK) {
                    val model = it.getString("MODEL")
                        ?: throw IllegalArgumentException("String for \"MODEL\" not found.")
                    // Codes 113 and 245 parse the same JSON shape, but 113 sends sizeItem to the
                    // offer flow and 245 sends it to checkout.
                    val sizeQuantity = gson.fromJson(model, SizeQuantity::class.java)
                    viewModel.handleOfferFlow(sizeQuantity.sizeItem)
                }
                144 -> {
                    val reason = it.getString("SELECTED_REASON")
                        ?: throw IllegalArgumentException("String for \"SELECTED_REASON\" not found.")
                    val commentId = it.getString("COMMENT_ID")
                        ?: throw IllegalArgumentException("String for \"COMMENT_ID\" not found.")
                    viewModel.reportComment(reason, commentId)
                }
                211 -> if (resultCode == Activity.RESULT_OK) {
                    val listingId = it.getString("listing_video_id")
                        ?: throw IllegalArgumentException("String for \"listing_video_id\" not found.")
                    val resultSeekPosition = it.getLong("seek_position")
                    // Defaults to false, so a result without "IS_PAUSED" is treated as not paused.
                    val previousState = it.getBoolean("IS_PAUSED", false)
                    viewModel.updateSeekPosition(listingId, resultSeekPosition, previousState)
                }
                245 -> if (resultCode == Activity.RESULT_OK) {
                    val model = it.getString("MODEL")
                        ?: throw IllegalArgumentException("String for \"MODEL\" not found.")
                    val sizeQuantity = gson.fromJson(model, SizeQuantity::class.java)
                    viewModel.handleCheckoutFlow(sizeQuantity.sizeItem)
                }
                1652715468 -> {
                    // A missing or null selection is ignored.
                    val model = it.getParcelable<SelectionData>("MEDIA_SELECTION")
                    model?.let(viewModel::handleMediaFullScreenResults)
                }
                else -> Unit
            }
        }

        // This pass does not need "RETURNED_RESULTS", because these codes put their data directly
        // on the intent.
        when (requestCode) {
            125 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK with no intent throws IllegalArgumentException. A missing
                    // "success_action" extra is simply ignored.
                    requireNotNull(data)
                    data.getParcelableExtra<SuccessAction>("success_action")?.let { handleSuccessAction(it) }
                }
            }
            162 -> {
                // Only a cancelled editor with a returned mode and a MainActivity host hands the
                // mode back through newListingReincarnated.
                if (resultCode == Activity.RESULT_CANCELED) {
                    val mode = data?.getParcelableExtra<ListingEditor.Mode>("KEY_MODE")
                    val activity = parentActivity
                    if (mode != null && activity is MainActivity) {
                        activity.newListingReincarnated(mode)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Each notification override only forwards to the view model, so the screen state changes in
     * one place.
     */
    override fun addCommentToListing(listingId: String, comment: Comment) {
        viewModel.addCommentToListing(listingId, comment)
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    override fun newListingCreated() {
        (parentActivity as? MainActivity)?.newListingCompleted()
    }

    override fun deleteListing(listingId: String) {
        viewModel.deleteListingFromNotification(listingId)
    }

    override fun updateListing(container: ListingDetailsContainer) {
        viewModel.listingUpdated(container)
    }

    /**
     * ownerId is not passed on, because the view model call takes only the listing id and like
     * state.
     */
    override fun likeListing(listingId: String, ownerId: String, liked: Boolean) {
        viewModel.likeListingFromNotification(listingId, liked)
    }

}
