/*
 * Hosts the listing details screen and adds a full-screen pinch-zoom overlay for listing images.
 * It builds video tracking details from playback progress and reacts to checkout success actions.
 * It also declares the nested data types that carry header, gallery, info and protection data. The
 * `inImageZoomMode` flag ties `launchPinchZoomView` and `handleBack` together: launching sets it,
 * and the next back press clears it and hides the overlay. `onDestroyView` releases the popup,
 * adapter and layout manager so they do not outlive the view.
 */
package com.dravador.listing.details

import android.graphics.Point
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.core.string.StringResArgs
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.PromoBanner
import com.dravador.data.models.story.MediaType
import com.dravador.data.models.story.getPropertyValue
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.payment.v2.ui.checkout.success.SuccessAction
import com.dravador.ui.customviews.ListingDetailsMenuPopup
import com.dravador.ui.customviews.PinchZoomImageView
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ViewUtils
import com.dravador.utils.tracking.Event
import java.util.ArrayList
import timber.log.Timber

class ListingDetailsFragment :
    PMFragment(),
    ListingNotificationHandler {

    /* Menu */
    private var popupWindow: ListingDetailsMenuPopup? = null

    /* Adapter/LayoutManager */
    private var adapter: ListingDetailsStickyAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /* Image Zoom */
    private var inImageZoomMode: Boolean = false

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
                    forceReset {
                        // The reset callback checks the view again in case the view was destroyed
                        // before the callback runs.
                        if (view != null) {
                            binding.listingDetailsCroppableView.resetBitmap()
                            binding.listingDetailsZoomFragmentContainer.apply {
                                visibility = View.GONE
                            }
                        }
                    }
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
        val muteState = if (viewModel.mute) "enable" else "disable"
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
            MediaType.VIDEO.getPropertyValue(),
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

    class ListingDetailsPoshProtect(
        val poshProtectURL: String,
    )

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

    companion object
}
