/*
 * Drives the live show screen: it switches the pre-show background between a cover image and a
 * looping promo video, opens the show's sheets, dialogs and screens, and wires touch gestures to
 * the chat box and drawer. The one video player lives in videoMediaPlayer and is created lazily,
 * released and set back to null whenever the video is hidden, replaced by an image or fails, so a
 * later video request builds a new player. Navigation goes either through parentActivity, with
 * this fragment as the result listener and a fixed result code per screen, or through the fragment
 * component's action manager. Confirmation prompts log the view and the button click, then pass
 * the user's choice on to the view model.
 */
package com.dravador.ui.fragments.livestream

import android.content.DialogInterface
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dravador.data.models.story.MediaType
import com.dravador.listing.editor.video.player.utils.PlayerViewGestureListener
import com.dravador.listing.editor.video.player.utils.SwipeUpDownGestureListener
import com.dravador.livestream.LiveShowActivity
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.inventory.toServerString
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.ExtraTrackingProperties
import com.dravador.resources.R
import com.dravador.ui.customviews.PMDrawerLayout
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMFragment.FRAGMENT_DIALOG_TYPE
import com.dravador.ui.fragments.PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingActionSheet
import com.dravador.ui.fragments.livestream.create.quicklist.QuickListFragment
import com.dravador.ui.fragments.livestream.exit.ShowExitBottomSheet
import com.dravador.ui.fragments.livestream.feed.LivestreamFeedFragment
import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayActionSheet
import com.dravador.ui.fragments.livestream.listingstray.models.Mode
import com.dravador.ui.fragments.livestream.models.ui.GuestSubmissionsUiData
import com.dravador.ui.fragments.livestream.moderation.ReportLivestreamActionSheet
import com.dravador.ui.fragments.livestream.supportshow.models.SupportShowInfo
import com.dravador.ui.fragments.livestream.taglisting.BulkTagListingFragment
import com.dravador.ui.fragments.livestream.taglisting.Mode as BulkMode
import com.dravador.ui.fragments.livestream.usecase.PreShowBackground
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment
import com.dravador.utils.ActionManager
import com.dravador.utils.tracking.Event
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import timber.log.Timber
import java.util.ArrayList
import kotlin.math.min

class LiveShowFragment : PMFragment() {

    /**
     * The single promo video player; null whenever no promo video is showing.
     */
    private var videoMediaPlayer: MediaPlayer? = null

    private lateinit var viewModel: LiveShowViewModel

    /**
     * Uses binding and viewLifecycleOwner, so it may only run while the fragment's view exists.
     */
    private fun setPreShowBackground(preShowBackground: PreShowBackground) {
        Timber.d("Setting PreShowBackground: $preShowBackground")
        when (preShowBackground) {
            is PreShowBackground.PromoImage -> {
                binding.showCovershot.loadImage(preShowBackground.url)
                binding.showCovershot.visibility = View.VISIBLE
                binding.videoContainer.visibility = View.GONE
                binding.promoVideoSoundIcon.visibility = View.GONE

                // An image replaces the video, so the player is freed here rather than left
                // running behind the hidden container.
                videoMediaPlayer?.release()
                videoMediaPlayer = null
            }

            is PreShowBackground.PromoVideo -> {
                // The placeholder stays visible under the video container, so it shows until
                // playback covers it and is still there if the video later fails.
                binding.showCovershot.loadImage(preShowBackground.loadingPlaceholder)
                binding.showCovershot.visibility = View.VISIBLE

                binding.videoContainer.visibility = View.VISIBLE
                binding.promoVideoSoundIcon.visibility = View.VISIBLE
                binding.promoVideoSoundIcon.setImageResource(
                    if (preShowBackground.isAudioStateMuted)
                        R.drawable.icon_sound_off
                    else
                        R.drawable.icon_sound_on
                )
                // Applies the latest mute state to a player that already exists; a new player gets
                // it in the apply block instead.
                videoMediaPlayer?.setMute(preShowBackground.isAudioStateMuted)

                // A player is built only when none exists, so a later PromoVideo with a different
                // uri does not replace the clip already playing.
                if (videoMediaPlayer == null) {
                    videoMediaPlayer = MediaPlayer(
                        textureView = binding.videoSurface,
                        lifecycleScope = viewLifecycleOwner.lifecycleScope,
                        uri = preShowBackground.uri,
                        mediaType = MediaType.VIDEO,
                        shouldSeek = false,
                        dataSourceFactory = fragmentComponent.dataSourceFactory,
                        onState = { preshowVideoPlayerState ->
                            if (preshowVideoPlayerState is PlayerState.VideoSizeChanged) {
                                // Fits the video inside the container without changing its shape:
                                // for a 1080x1920 container and a 1920x1080 video, scale is
                                // min(0.5625, 1.78) = 0.5625, giving 1080x607.
                                val totalWidth = binding.videoContainer.width.toFloat()
                                val totalHeight = binding.videoContainer.height.toFloat()
                                val videoWidth = preshowVideoPlayerState.width.toFloat()
                                val videoHeight = preshowVideoPlayerState.height.toFloat()
                                val scale = min(totalWidth / videoWidth, totalHeight / videoHeight)
                                val finalWidth = (videoWidth * scale).toInt()
                                val finalHeight = (videoHeight * scale).toInt()
                                binding.videoSurface.setAspectRatio(finalWidth, finalHeight)
                            }
                            if (preshowVideoPlayerState is PlayerState.Error) {
                                // On a playback error only the video parts are hidden; the cover
                                // image stays as the fallback.
                                binding.videoContainer.visibility = View.GONE
                                binding.promoVideoSoundIcon.visibility = View.GONE
                                // Nulling the field lets the next PromoVideo value build a fresh
                                // player instead of reusing the failed one.
                                videoMediaPlayer?.release()
                                videoMediaPlayer = null
                            }
                        }
                    ).apply {
                        setMute(preShowBackground.isAudioStateMuted)
                    }
                }
            }

            // Only hides the cover image; the video and its player are left as they are.
            PreShowBackground.HidePromoImage -> {
                binding.showCovershot.visibility = View.GONE
            }

            // Hides the video and sound icon and releases the player, while the cover image keeps
            // its state.
            PreShowBackground.HidePromoVideo -> {
                binding.videoContainer.visibility = View.GONE
                binding.promoVideoSoundIcon.visibility = View.GONE

                videoMediaPlayer?.release()
                videoMediaPlayer = null
            }
        }
    }

    /**
     * Builds tracking data from the slot status and post id, then asks the action manager to start
     * the livestream order flow for this listing, size and show.
     */
    private fun launchCheckoutFlow(
        listingId: String,
        sizeId: String,
        showId: String,
        inventoryStatus: InventoryStatus,
        content: String
    ) {
        val tracking = ExtraTrackingProperties(
            slotStatus = toServerString(inventoryStatus), interestPostId = content, false, null
        )
        val mode =
            CommerceMode.Order.LivestreamListing(
                listingId, sizeId, showId, tracking, trackingScreenName
            )

        fragmentComponent.actionManager.sendAction(ActionManager.Action.LaunchCommerce(identifier, mode))
    }

    /**
     * The report sheet opens with no payload; its result comes back to this fragment under code
     * 258.
     */
    private fun launchReportLivestreamActionSheet() {
        parentActivity.launchAsDialog(
            payload = null,
            clazz = ReportLivestreamActionSheet::class.java,
            executionAfterFlow = null,
            onResultListener = this,
            resultCode = 258,
            dialogType = FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Opens the livestream feed filtered by the given tag, through the action manager rather than
     * the parent activity.
     */
    private fun launchShowTag(tag: String) {
        val payload = bundleOf(
            "KEY_TAG" to tag,
            "KEY_MODE" to LivestreamFeedFragment.Mode.TAG_LIVESTREAM
        )
        fragmentComponent.actionManager.sendAction(
            ActionManager.Action.LaunchFragment( payload, LivestreamFeedFragment::class.java, null)
        )
    }

    /**
     * Starts the show container in LiveShowActivity, keyed by show id and container mode.
     */
    private fun launchShow(showId: String, mode: LiveShowContainerMode) {
        val payload = bundleOf(
            "KEY_SHOW_ID" to showId,
            "container_mode" to mode
        )
        parentActivity.launchFragmentInActivity(payload, LiveShowContainerFragment::class.java, LiveShowActivity::class.java)
    }

    private fun launchListingsTray(
         showId: String,
        showHostId: String,
        showDomainName: String,
        featuredPosts: ArrayList<String>,
        mode: Mode,
        isSilentShow: Boolean,
        focusTaggedPostId: String?,
        isPostSubmissionsEnabled: Boolean,
        guestSubmissionsUiData: GuestSubmissionsUiData?,
        isGuestListingSlideShowEnabled: Boolean
    ) {
        // Everything the tray needs goes in one bundle; focusTaggedPostId and
        // guestSubmissionsUiData may be null and are stored as null.
        val arguments = bundleOf(
            "show_id" to showId,
            "show_host_id" to showHostId,
            "SHOW_DOMAIN_ID" to showDomainName,
            "TAGGED_LISTINGS" to featuredPosts,
            "MODE" to mode,
            "IS_SILENT_SHOW" to isSilentShow,
            "TAGGED_POST_ID" to focusTaggedPostId,
            "IS_POST_SUBMISSIONS_ENABLED" to isPostSubmissionsEnabled,
            "LISTING_TRAY_SUBMISSIONS_INFO" to guestSubmissionsUiData,
            "IS_SLIDE_SHOW_ENABLED" to isGuestListingSlideShowEnabled,
        )

        // The last argument is true only when a tagged post id was passed.
        parentActivity.launchAsDialog(
            arguments,
            ListingsTrayActionSheet::class.java,
            null,
            this,
            259,
            FRAGMENT_DIALOG_TYPE_ACTION_SHEET,
            focusTaggedPostId != null
        )
    }

    /**
     * Passes the submission flag and submission data to the add-listing sheet, which reports back
     * under its own result code.
     */
    private fun launchAddListingSelection(
        isPostSubmissionsEnabled: Boolean,
        guestSubmissionsUiData: GuestSubmissionsUiData?
    ) {
        val arguments = bundleOf(
            "IS_POST_SUBMISSIONS_ENABLED" to isPostSubmissionsEnabled,
            "LISTING_TRAY_SUBMISSIONS_INFO" to guestSubmissionsUiData
        )

        parentActivity.launchAsDialog(
            arguments,
            AddListingActionSheet::class.java,
            null,
            this,
            1664434814,
            FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Opened for a result, so the quick-list outcome comes back to this fragment.
     */
    private fun launchQuickList(showId: String) {
        val arguments = bundleOf(
            "show_id" to showId
        )
        parentActivity.launchFragmentForResult(arguments, QuickListFragment::class.java, null, this, 1664434822)
    }

    /**
     * Opens bulk tagging in the given mode, with its result delivered to this fragment under code
     * 182.
     */
    private fun launchTagListings(mode: BulkMode) {
        val arguments = bundleOf(
            "MODE" to mode
        )
        parentActivity.launchFragmentForResult(arguments, BulkTagListingFragment::class.java, null, this, 182)
    }

    /**
     * The caller picks the request code, so one dialog can serve several flows; the size
     * quantities are copied into an ArrayList so they can go in the bundle.
     */
    private fun launchSizeSelectorDialog(inventory: Inventory, listingId: String, requestCode: Int) {
        val arguments = bundleOf(
            "SIZE_QUANTITIES" to ArrayList(inventory.sizeQuantities),
            "LISTING_ID" to listingId,
            "MODE" to SizeSelectorDialogFragment.Mode.NEW
        )
        parentActivity.launchAsDialog(arguments, SizeSelectorDialogFragment::class.java, null, this, requestCode, FRAGMENT_DIALOG_TYPE_ACTION_SHEET)
    }

    /**
     * Asks the host to confirm ending the show; only the positive button reaches the view model,
     * while the negative button just closes the dialog.
     */
    private fun showExitConfirmationPrompt() {
        // The same screen object is used for the view event and the click event, so both are
        // logged under one popup name.
        val screenObject = Event.getScreenObject("popup", "end_live_show_confirmation")
        trackDialogView(screenObject)
        showConfirmationMessage(
            title = getString(R.string.end_posh_show),
            message = getString(R.string.are_you_sure_end_posh_show)
        ) { dialog, which ->
            trackDialogClick(screenObject, which)
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> viewModel.onHostExit()
            }
        }
    }

    /**
     * Shows the exit choices as a bottom sheet instead of the plain confirmation prompt.
     */
    private fun showExitOptions() {
        parentActivity.launchAsDialog(
            payload = null,
            clazz = ShowExitBottomSheet::class.java,
            executionAfterFlow = null,
            onResultListener = this,
            resultCode = 1667536521,
            dialogType = FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Confirms sending shoppers to another show, whose title is put into the message text.
     */
    private fun showSupportShowConfirmationPrompt(supportShowInfo: SupportShowInfo) {
        val screenObject = Event.getScreenObject("popup", "transfer_to_show_confirm")
        trackDialogView(screenObject)
        val message = getString(R.string.you_will_be_sending_shoppers_to, supportShowInfo.title)
        val yes = getString(R.string.yes)
        val no = getString(R.string.cancel)
        showConfirmationMessage(
            title = getString(R.string.are_you_sure_send_shoppers_to_show),
            message = message,
            positiveButtonText = yes,
            negativeButtonText = no
        ) { _, which ->
            trackDialogClick(screenObject, which, "end_show", "cancel")
            // Only the positive button acts; cancel closes the dialog with no further call.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> viewModel.onHostConfirmSupport(supportShowInfo)
            }
        }
    }

    /**
     * Plain alert with no title, for a purchase that is not allowed from another country.
     */
    private fun showBuyNowAlert() {
        showAlertMessage(null, getString(R.string.other_country_purchase_error))
    }

    /**
     * Swiping down or tapping closes the keyboard; swipe up and long press do nothing.
     */
    private fun setupGestureListener() {
        val swipeUpDownGestureListener = object : SwipeUpDownGestureListener() {
            override fun onSwipeUp() {}
            override fun onSwipeDown() {
                closeKeyboard()
            }

            override fun onSingleTap() {
                closeKeyboard()
            }

            override fun onLongPress() {}
        }

        val playerViewGestureListener = PlayerViewGestureListener(swipeUpDownGestureListener)
        val gestureDetector = GestureDetector(requireContext(), playerViewGestureListener)
        // Runs on every touch on the container, and the detector's result becomes the listener's
        // return value.
        binding.containerLayout.setOnTouchListener { _, event ->
            val drawerLayout: PMDrawerLayout = binding.drawerLayout
            // A finger lift while the drawer is open closes it, so a tap outside dismisses the
            // drawer.
            if (event.action == MotionEvent.ACTION_UP && drawerLayout.isDrawerOpen) {
                drawerLayout.closeDrawer()
            }
            // Checks the drawer again after the possible close, and enables swiping whenever it
            // reports closed.
            if (!binding.drawerLayout.isDrawerOpen) {
                viewModel.enableSwipe()
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    private fun closeKeyboard() {
        // Clearing focus as well keeps the chat field from holding on to the cursor once the
        // keyboard is gone.
        binding.chatEditText.closeKeyboard()
        binding.chatEditText.clearFocus()
    }

    companion object
}
