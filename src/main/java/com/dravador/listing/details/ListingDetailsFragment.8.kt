/*
 * Turns user actions on a listing-details screen into navigation, and feeds returned screen
 * results back into ListingDetailsViewModel. Private handlers take a ListingDetails or launcher
 * data and start the comment, share, editor, bundle, repost and sell-similar screens, and some
 * pass a request code. onActivityResult matches those codes to unpack the returned data and call
 * the matching view-model method. The ListingNotificationHandler overrides pass app-wide listing
 * events (comments, likes, updates, deletions) straight to the same view model, so it stays the
 * single owner of the screen's state.
 */
package com.dravador.listing.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.comment.CommentFragment
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.ListingSummary
import com.dravador.data.models.SizeQuantity
import com.dravador.data.models.nested.Comment
import com.dravador.data.models.toDraftDetails
import com.dravador.data.models.toNew
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.notifications.ListingNotificationManager
import com.dravador.notifications.PMNotificationManager
import com.dravador.payment.v2.ui.checkout.success.SuccessAction
import com.dravador.ui.MainActivity
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.ListingDetailsMenuPopup
import com.dravador.ui.customviews.PMPopupWindow
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.commentreport.CommentReportDialogFragment
import com.dravador.ui.fragments.sellsimilar.SellSimilarConfirmationDialog
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.ListingFlowType
import com.dravador.utils.ReposhConfirmDialog
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.EventProperties
import com.dravador.utils.tracking.EventTrackingManager
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.resources.R
import com.dravador.app.R as AppR

/**
 * Acts as both the screen fragment and a ListingNotificationHandler, so listing events raised
 * elsewhere reach this screen's view model.
 */
class ListingDetailsFragment : PMFragment(), ListingNotificationHandler {

    /**
     * These lateinit fields must be assigned before any handler below runs, because reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var trackingManager: EventTrackingManager

    private lateinit var session: PMApplicationSession

    /**
     * Parses the JSON "MODEL" strings returned for request codes 113 and 245 into SizeQuantity.
     */
    private lateinit var gson: Gson

    private lateinit var viewModel: ListingDetailsViewModel
    /**
     * Holds only the most recent popup, because each showPopupMenu call builds a new one and
     * overwrites this reference.
     */
    private var popupWindow: ListingDetailsMenuPopup? = null

    /**
     * Overrides no members, so every callback keeps the interface's own behaviour.
     */
    private val popupWindowListener = object : PMPopupWindow.Listener {}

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
                    EventProperties()
                )
                // Starts a copy as CLONE_LISTING, which is the only flow besides editing that
                // launchListingEditor accepts.
                viewModel.copyListing(ListingFlowType.CLONE_LISTING)
            } else {
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "ok"),
                    popupScreenObject,
                    EventProperties()
                )
                dialog.dismiss()
            }
        }
    }

    private fun showPopupMenu(listingDetails: ListingDetails) {
        // The toolbar's custom view must contain an ImageView with id menuButton, or this cast
        // throws.
        val view = toolbar.customView.findViewById<View>(AppR.id.menuButton) as ImageView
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
