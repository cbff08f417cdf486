/*
 * Fills in the listing detail screen from one ListingDetailsData bundle. Both entry points, the
 * normal listing and the moderated listing, first go through setUpListingDetailsListView. That
 * method records the view, refreshes the list adapter, handles any pending scroll to comments,
 * styles the promo banner and passes on similar listings. The normal path then builds the bottom
 * bar and, once the view is resumed, the action bar button. The moderated path instead shows the
 * moderation overlay, hides the bottom bar and scrolls to the top. The adapter, the moderation
 * binding and viewModel must all be set before either path runs.
 */
package com.dravador.listing.details

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import com.dravador.app.databinding.ContentModerationItemBinding
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.color.ColorUtils
import com.dravador.utils.isZero
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import java.util.Locale

class ListingDetailsFragment :
    PMFragment(),
    ListingNotificationHandler {
    /**
     * When this is null, setUpListingDetailsListView returns at once and does nothing, not even
     * hiding the progress dialog.
     */
    private var adapter: ListingDetailsStickyAdapter? = null
    /**
     * A one-shot scroll request. Only the value "comments" is acted on, and it is cleared after
     * use so that later refreshes don't scroll again.
     */
    private var scrollTo: String? = null
    /**
     * showModerationUi and showOrHideBlankOverlay throw IllegalArgumentException if this is still
     * null when they run.
     */
    private var contentModerationItemBinding: ContentModerationItemBinding? = null
    private lateinit var viewModel: ListingDetailsViewModel

    private fun setUpListingDetailsListView(listingDetailsData: ListingDetailsData) {
        val adapter = adapter ?: return
        val containerData = listingDetailsData.containerData
        val data = containerData.data
        val promoBanner = containerData.presentation?.infoPromoBanner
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
            val (currentPrice, previousPrice) = viewModel.priceDetails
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
        if (viewModel.isGooglePayEnabled) {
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

}
