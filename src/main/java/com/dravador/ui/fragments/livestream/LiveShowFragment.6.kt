/*
 * Renders the live show screen's featured-listing panel, auction winner banner and promo video
 * upload banner from UI models the view model supplies, and sends taps back to that view model.
 * updateFeaturedListing rewrites every view it touches on each call, so values left from an
 * earlier model are replaced; a null model hides the panel and the auction banner.
 * handleSuccessAction reacts to checkout completion, and setPromoVideoUploadUiState shows or hides
 * the upload banner, wiring its retry and delete buttons for error states. All three read binding
 * and viewModel, so they must run only after the view and the view model exist.
 */
package com.dravador.ui.fragments.livestream

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dravador.core.string.getString
import com.dravador.payment.v2.ui.checkout.success.SuccessAction
import com.dravador.resources.R
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.models.FeaturedListingUiModel
import com.dravador.ui.fragments.livestream.models.SwipeToBidUiState
import com.dravador.ui.fragments.livestream.video.PromoVideo.PromoVideoUploadUiState
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.utils.view.getString
import timber.log.Timber

class LiveShowFragment : PMFragment() {

    /**
     * Must be assigned before any method here runs or any listener they set fires; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LiveShowViewModel

    private fun updateFeaturedListing(model: FeaturedListingUiModel?) {
        binding.apply {
            if (model != null) {
                // Skips the load when this cover shot is already shown, so repeated updates for
                // the same listing do not restart the image request.
                if (listingCoverShot.imageURL != model.coverShotUrl)
                    listingCoverShot.loadImage(model.coverShotUrl)
                listingTitle.text = model.title
                listingBrand.isVisible = model.brand != null
                listingBrand.text = model.brand
                listingSize.text = getString(model.sizeFormat)
                model.listingCreator.apply {
                    listingCreatorUsername.text = getString(usernameFormat)
                    // The listener is replaced on every call and captures the username, userId and
                    // image URL of the creator in this model.
                    listingCreatorUsername.setOnClickListener {
                        viewModel.onFeaturedListingCreatorClicked(
                            username,
                            userId,
                            userImageUrl
                        )
                    }
                }
                listingCreatorOnlineIndicator.isVisible = model.isCreatorOnline
                listingPrice.isVisible = model.showListingPrice
                // Falls back to an empty string so that a price from an earlier model does not
                // stay on screen when this model has none.
                listingPrice.text = model.price?.let { listingPrice.context.getString(it) } ?: ""
                if (model.showListingStatus) {
                    listingStatusView.updateInventoryStatusView(
                        model.inventoryStatus, model.makeAvailableAt,
                        true
                    )
                } else {
                    // Only the hidden case is handled here, so the status view's visibility when
                    // shown is left to updateInventoryStatusView.
                    listingStatusView.isVisible = false
                }
                nwtText.isVisible = model.condition != null
                nwtText.text = model.condition?.let { getString(it) }

                primaryCtaButton.apply {
                    isVisible = model.primaryCtaContent != null
                    text = model.primaryCtaContent?.let { context.getString(it) } ?: ""
                }
                primaryCtaButton.isEnabled = model.isPrimaryCtaEnabled

                //SwipeToBid Start
                when (model.swipeToBidUiState) {

                    SwipeToBidUiState.ShowSwipeToBid -> {
                        // Resets the swipe position only when the view goes from hidden to shown,
                        // so an update arriving while the view is already visible does not
                        // interrupt a swipe in progress.
                        if (!binding.swipeToActionView.isVisible) {
                            binding.swipeToActionView.resetSwipePosition()
                            binding.swipeToActionView.isVisible = true
                        }
                    }
                    is SwipeToBidUiState.HideSwipeBid, null -> {
                        binding.swipeToActionView.isVisible = false
                    }
                }

                // This check runs after the swipe-to-bid state, so it decides the final
                // visibility: a non-null label shows the view even for HideSwipeBid, and a null
                // label hides it even for ShowSwipeToBid.
                if (model.swipeToActionLabel != null) {
                    binding.swipeToActionView.isVisible = true
                    binding.swipeToActionView.setActionLabel(model.swipeToActionLabel)
                } else {
                    binding.swipeToActionView.isVisible = false
                }
                // These layout params objects are changed in place below rather than replaced.
                val rawPrimaryCtaParams = primaryCtaButton.layoutParams
                val rawSecondaryCtaParams = secondaryCtaButton.layoutParams

                // Converts dp to pixels with the screen's density and truncates; at density 3.0
                // the four values become 120, 204, 720 and 900 px.
                val initDP =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40F,
                        requireContext().resources.displayMetrics
                    ).toInt()

                val cta2DP = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    68F,
                    requireContext().resources.displayMetrics
                ).toInt()

                val ctaMinDP = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    240F,
                    requireContext().resources.displayMetrics
                ).toInt()

                val ctaMaxDP = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    300F,
                    requireContext().resources.displayMetrics
                ).toInt()

                // With accidental-bid prevention on, both buttons get a fixed 40dp height and a
                // width that wraps content but is clamped to 240–300dp. Otherwise the height wraps
                // and the width is only held at 68dp or more, with no upper limit.
                if (model.isPreventAccidentalBidEnabled) {
                    rawPrimaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawPrimaryCtaParams.height = initDP

                    rawSecondaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawSecondaryCtaParams.height = initDP

                    primaryCtaButton.minWidth = ctaMinDP
                    secondaryCtaButton.minWidth = ctaMinDP

                    primaryCtaButton.maxWidth = ctaMaxDP
                    secondaryCtaButton.maxWidth = ctaMaxDP

                } else {
                    rawPrimaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawPrimaryCtaParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    rawSecondaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawSecondaryCtaParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    primaryCtaButton.minWidth = cta2DP
                    secondaryCtaButton.minWidth = cta2DP

                    primaryCtaButton.maxWidth = Int.MAX_VALUE
                    secondaryCtaButton.maxWidth = Int.MAX_VALUE
                }


                secondaryCtaButton.apply {
                    isVisible = model.secondaryCtaContent != null
                    text = model.secondaryCtaContent?.let { context.getString(it) } ?: ""
                }
                secondaryCtaButton.isEnabled = model.isSecondaryCtaEnabled

                customBidLink.isVisible = model.isCustomBidVisible
                customBidLink.isEnabled = model.isCustomBidEnabled

                // currentBidStatus is a string resource id, and its presence alone decides whether
                // the auction banner shows.
                if (model.currentBidStatus != null) {
                    auctionStatus.isVisible = true
                    auctionWinnerAvatar.setBorderColor(com.raltetia.roktsdk.R.color.white)
                    auctionWinnerAvatar.setShowBorder(true)
                    // The avatar reloads only when the URL changes; with no winner avatar a local
                    // round drawable is loaded instead.
                    if (model.bidWinnerAvatar != null) {
                        if (model.bidWinnerAvatar != auctionWinnerAvatar.imageURL)
                            auctionWinnerAvatar.loadImage(model.bidWinnerAvatar)
                    } else {
                        auctionWinnerAvatar.loadImage(R.drawable.img_dravador_round)
                    }

                    // Builds "bidder status" with only the status part coloured. For a bidder name
                    // "bidder", index is 7 after the name and the space, so the span covers offset
                    // 7 to the end.
                    val winnerMessage = SpannableStringBuilder()
                    winnerMessage.append(model.bidderName)
                    winnerMessage.append(" ")
                    val colorSpan =
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.light_green
                            )
                        )
                    val index = winnerMessage.length
                    winnerMessage.append(
                        SpannableStringBuilder(
                            requireContext().getString(
                                model.currentBidStatus
                            )
                        )
                    )
                    winnerMessage.setSpan(colorSpan, index, winnerMessage.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // SpannedString takes an immutable copy of the builder, so it can no longer be
                    // modified once set on the view.
                    auctionWinnerMessage.setText(
                        SpannedString(winnerMessage),
                        TextView.BufferType.SPANNABLE
                    )
                } else {
                    auctionStatus.isVisible = false
                }
                featuredListingView.isVisible = true
                shippingAndTax.apply {
                    isVisible = model.shippingAndTaxLabel != null
                    text = model.shippingAndTaxLabel?.let { context.getString(it) } ?: ""
                }
                // OR-ing onto the current flags keeps the existing paint flags, so calling this on
                // every update leaves just the underline added.
                shippingAndTax.setPaintFlags(shippingAndTax.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);


            } else {
                // Views inside the hidden panel keep their last content until a non-null model
                // arrives.
                binding.featuredListingView.isVisible = false
                binding.auctionStatus.isVisible = false
            }
        }
    }

    private fun handleSuccessAction(successAction: SuccessAction) {
        // ContinueShopping does nothing; ViewOrder opens MappPageFragment with the order detail
        // URL under the "URL" key.
        when (successAction) {
            is SuccessAction.ContinueShopping -> {}
            is SuccessAction.ViewOrder -> {
                val bundle =
                    bundleOf("URL" to successAction.orderDetailUrl)
                parentActivity.launchFragment(bundle, MappPageFragment::class.java, null)
            }
        }
    }
    private fun setPromoVideoUploadUiState(uiState: PromoVideoUploadUiState?) {
        Timber.d("Setting PromoVideoUploadUiState: $uiState")
        if (uiState != null) {
            binding.promoVideoUploadStatusContainer.isVisible = true
            binding.promoVideoUploadStatus.apply {
                root.isVisible = true
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        uiState.bgColor
                    )
                )
                message.text = getString(uiState.message)

                // The error options show for any Error subtype, but listeners are set here only
                // for Action and Worker; any other subtype keeps the listeners from an earlier
                // call.
                errorOptions.isVisible = uiState is PromoVideoUploadUiState.Error

                if (uiState is PromoVideoUploadUiState.Error.Action) {
                    tryAgain.setOnClickListener {
                        // For an Action error, retry hands the state's own retryAction back to the
                        // view model, while a Worker error retries the media upload.
                        viewModel.onPromoVideoAction((uiState as PromoVideoUploadUiState.Error.Action).retryAction)
                    }
                    delete.setOnClickListener { viewModel.onDeletePromoClicked() }
                } else if (uiState is PromoVideoUploadUiState.Error.Worker) {
                    tryAgain.setOnClickListener { viewModel.retryPromoVideoMediaUpload() }
                    delete.setOnClickListener { viewModel.onDeletePromoClicked() }
                }
            }
        } else {
            // Only the container is hidden; the inner root's visibility stays as the last non-null
            // state set it.
            binding.promoVideoUploadStatusContainer.isVisible = false
        }
    }
}
