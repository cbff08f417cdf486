/*
 * Drives a listing detail screen from ListingDetailsViewModel and a sectioned
 * ListingDetailsStickyAdapter, turning user actions into ListingInteraction values passed to
 * handleListingInteraction. Launch helpers pack argument Bundles and open other fragments through
 * the hosting PMActivity. Video autoplay uses the shared layoutManager, adapter, videoPosition and
 * two feature flags; handleVideoState compares window coordinates to play or pause the gallery
 * video. Affirm promotion text arrives asynchronously, is stored in affirmPromoText, written into
 * the INFO section row, and that row is then refreshed. The moderation flag switches the toolbar
 * title between the normal and review modes.
 */
package com.dravador.listing.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldarix.android.Affirm
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.OffersToLikers
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.measurement.MeasurementContainerFragment
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.resources.R
import com.dravador.size.chart.SizeChartFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.CheckoutFlowSelectionDialogFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.AffirmUtils
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.tracking.EventProperties
import java.math.BigDecimal

class ListingDetailsFragment : PMFragment(), ListingNotificationHandler {
    private lateinit var viewModel: ListingDetailsViewModel

    /**
     * Chooses the toolbar branch in setupToolbar: false shows the listing title and seller image,
     * true shows the review title.
     */
    private var moderation = false
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ListingDetailsStickyAdapter? = null
    /**
     * Returned unchanged by fireOnResumeViewTracking, so whether resume view tracking fires
     * depends only on this flag.
     */
    private var trackingFired = false
    /**
     * When null, updatePriceDropView still hides the status and offer buttons but leaves the price
     * drop button unchanged.
     */
    private var offersToLikersOptions: OffersToLikers? = null

    private lateinit var session: PMApplicationSession
    private lateinit var gson: Gson
    /**
     * handleVideoState returns early unless both this flag and the autoplay flag below are true.
     */
    private var isListingVideoConsumptionEnabled = false
    private var isListingVideoConsumptionAutoPlayEnabled = false
    /**
     * Adapter position of the video row; handleVideoState checks it against the visible range and
     * uses it to find the on-screen child.
     */
    private var videoPosition = 0
    /**
     * Promotion text with the learn-more call to action appended, written by the fetchAffirm
     * callback before it is pushed into the INFO row.
     */
    private var affirmPromoText: CharSequence? = null

    /**
     * Forwards a selection as ViewBuy only when both the size data and the listing are non-null;
     * buyNow is passed through even when null.
     */
    private val sizeSelectorDialogFragmentListener = object : SizeSelectorDialogFragmentListener {
        override fun onContentSizeSelected(listingDetails: ListingDetails?, buyNow: Boolean?, sizeQuantity: SizeQuantityData?) {
            sizeQuantity?.let { sizeCompositeKeyData ->
                listingDetails?.let {
                    handleListingInteraction(ListingInteraction.ViewBuy(it, sizeCompositeKeyData, buyNow, null))
                }
            }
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
                                    list[1] is ListingDetailsInfoData -> (list[1] as ListingDetailsInfoData).setFetchPromoText(affirmPromoText)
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
        val handle = comment.creator_display_handle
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
                toolbar.customView.findViewById<View>(com.dravador.app.R.id.dressing_room_seller_image).apply {
                    (this as PMGlideImageView).apply {
                        showBorder = true
                        borderType = PMGlideImageView.BorderType.CIRCULAR_BORDER
                        borderStrokeWidth = 1.0f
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
        return viewModel.trackingProperties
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

    companion object {
        const val COMMENTS = "comments"
    }
}
