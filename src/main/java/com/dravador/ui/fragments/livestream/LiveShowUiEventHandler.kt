/*
 * Turns each UI event from the live show view model into an action on LiveShowFragment, with one
 * branch of a single when per event type. Most branches read the event's fields and pass them on
 * to fragment methods, view bindings, the shared view models, activity result launchers or the
 * parent activity's launch calls. A few branches keep state on the fragment between events: the
 * audience wait timer, the countdown timer, the video canvas and the picture-in-picture flag.
 * Alert-style events go to the PoshStatelessDialog, and events that match no branch fall through
 * to handleDefaults.
 */
package com.dravador.ui.fragments.livestream

import android.animation.Animator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.CalendarContract
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dravador.address.select.SelectAddressFragment
import com.dravador.core.viewmodel.UiEvent
import com.dravador.design.helpers.ViewHelpers
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.livestream.auctions.create.CreateAuctionBottomSheet
import com.dravador.livestream.auctions.custombid.CustomBidBottomSheet
import com.dravador.livestream.auctions.shippingandtax.ShippingAndTaxBottomSheet
import com.dravador.livestream.auctions.shippingpaymentinfo.PaymentShippingInfoActionSheet
import com.dravador.livestream.auctions.winner.AuctionWinnerActionSheet
import com.dravador.livestream.info.ShowInfoBottomSheet
import com.dravador.payment.v2.CommerceMode
import com.dravador.resources.R
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog
import com.dravador.ui.fragments.livestream.coHost.GeneralPopup
import com.dravador.ui.fragments.livestream.create.LivestreamEditorFragment
import com.dravador.ui.fragments.livestream.follow.FollowSellerBottomSheet
import com.dravador.ui.fragments.livestream.models.Canvas
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.ui.fragments.livestream.supportshow.CurrentShowsBottomSheet
import com.dravador.ui.fragments.livestream.video.Launch
import com.dravador.ui.fragments.livestream.video.PromoVideoLaunchHandler
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.utils.ActionManager
import com.dravador.utils.IdentityVerificationIntroFragment
import com.dravador.utils.getDifferenceInMillis
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

// Dispatches UI events emitted by the live show view model to the fragment.
suspend fun handleUiEvent(
    event: UiEvent,
    liveShowFragment: LiveShowFragment,
    promoVideoLaunchHandler: PromoVideoLaunchHandler,
    poshStatelessDialog: PoshStatelessDialog
) {
    // Branches written without "is" (such as ShowExitOptions or AutoScroll) match a singleton
    // event by equality. Branches with "is" match a class and can read its fields. Because the
    // first matching branch wins, adding a subtype here ahead of the else branch is enough to stop
    // it from reaching handleDefaults.
    when (event) {
        is Launch -> promoVideoLaunchHandler.handle(event)

        is LiveShowViewModel.UiEvent.ToggleExploreShowsDrawer -> {
            // The drawer is set up on every toggle event and always before toggleDrawer runs, so
            // toggling acts on a drawer that setupDrawer has just prepared.
            liveShowFragment.setupDrawer()
            with(liveShowFragment) { binding.drawerLayout.toggleDrawer() }
        }

        is LiveShowViewModel.UiEvent.GoToSuggestedShow -> {
            // Swiping is delegated to the shared view model with the suggested show id, the
            // referring user, the current show id and whether the move came from a click.
            liveShowFragment.liveShowSharedViewModel.swipeToNextShow(
                event.suggestedShowId,
                event.referringUser,
                event.currentShowId,
                event.clicked
            )
        }

        is LiveShowViewModel.UiEvent.SetCanvas -> {
            // The cover shot is set to INVISIBLE, not GONE, so it keeps its layout space while the
            // video takes over. It is hidden even when createViewCanvas returns null; in that case
            // no canvas is set.
            liveShowFragment.binding.showCovershot.visibility = View.INVISIBLE
            val surfaceView: Canvas.ViewCanvas? = liveShowFragment.createViewCanvas(event.uid)
            surfaceView?.let {
                liveShowFragment.setCanvas(it)
            }
        }

        is LiveShowViewModel.UiEvent.ResetCanvas -> {
            // resetCanvas returns the surfaces to re-attach for this uid. Each one is handed to
            // switchViews together with the current picture-in-picture state. If the wrapper, the
            // returned list or the use case is null, nothing is switched.
            val surfaces = liveShowFragment.videoCanvasWrapper?.resetCanvas(event.uid)
            surfaces?.forEach {
                liveShowFragment.viewModel.liveStreamVideoUseCase?.switchViews(
                    it,
                    liveShowFragment.requireActivity().isInPictureInPictureMode
                )
            }
        }

        is LiveShowViewModel.UiEvent.FinishActivity -> {
            liveShowFragment.parentActivity.finish()
        }

        is LiveShowViewModel.UiEvent.StartTimer -> {
            // An existing timer is reused, so repeated StartTimer events call start on the same
            // instance instead of building a new one. Only after StopTimer has nulled the field
            // does the next StartTimer create a timer with a fresh target.
            if (liveShowFragment.audienceWaitTimer == null) {
                // The duration is derived from a moment two minutes after now, passed through
                // getDifferenceInMillis, and is fixed when the timer is built.
                val cal: ZonedDateTime = ZonedDateTime.now().plusMinutes(2)
                val millisInFuture = cal.getDifferenceInMillis()
                liveShowFragment.audienceWaitTimer =
                    AudienceWaitCountDownTimer(liveShowFragment, millisInFuture)
            }
            liveShowFragment.audienceWaitTimer?.start()
        }

        is LiveShowViewModel.UiEvent.StopTimer -> {
            // Cancelling and then clearing the field is what lets the next StartTimer build a new
            // timer.
            liveShowFragment.audienceWaitTimer?.cancel()
            liveShowFragment.audienceWaitTimer = null
        }

        is LiveShowViewModel.UiEvent.ShowExitConfirmationPrompt -> { liveShowFragment.showExitConfirmationPrompt() }

        LiveShowViewModel.UiEvent.ShowExitOptions -> { liveShowFragment.showExitOptions() }
        LiveShowViewModel.UiEvent.LaunchReportLivestreamActionSheet -> { liveShowFragment.launchReportLivestreamActionSheet() }

        is LiveShowViewModel.UiEvent.LaunchShowTag -> { liveShowFragment.launchShowTag(event.tag) }

        is LiveShowViewModel.UiEvent.LaunchShow -> {
            // The drawer is closed first so the new show is not launched behind an open explore
            // drawer.
            if (liveShowFragment.binding.drawerLayout.isDrawerOpen()) {
                liveShowFragment.binding.drawerLayout.closeDrawer()
            }
            liveShowFragment.launchShow(event.showId, event.mode)
        }

        is LiveShowViewModel.UiEvent.LaunchListingsTray -> {
            liveShowFragment.launchListingsTray(
                event.showId,
                event.showHostId,
                event.showDomainName,
                event.featuredPosts,
                event.mode,
                event.isSilentShow,
                event.focusTaggedPostId,
                event.isPostSubmissionsEnabled,
                event.guestSubmissionsUiData,
                event.isGuestListingSlideShowEnabled
            )
        }

        is LiveShowViewModel.UiEvent.StartFollowPromptTimer -> {
            // This handler only starts the follow prompt timer and never creates it. If the
            // fragment has not set showFollowPromptTimer, the event does nothing.
            liveShowFragment.showFollowPromptTimer?.start()
        }

        is LiveShowViewModel.UiEvent.CreateTimer -> {
            // The previous timer is cancelled before the field is overwritten. Once it is replaced
            // it can no longer be reached, so it would otherwise keep counting alongside the new
            // one.
            liveShowFragment.countDownTimer?.cancel()
            liveShowFragment.countDownTimer = CreateCountDownTimer(liveShowFragment, event.duration)
            liveShowFragment.countDownTimer?.start()
        }

        is LiveShowViewModel.UiEvent.LaunchShare -> {
            // The share screen is opened through the action manager, with the event's mode under
            // the "MODE" key.
            val args = bundleOf("MODE" to event.mode)
            liveShowFragment.fragmentComponent.actionManager.sendAction(
                ActionManager.Action.LaunchFragment(
                    args,
                    ShareFlowFragment::class.java,
                    null
                )
            )
        }

        is LiveShowViewModel.UiEvent.AddToCalendar -> {
            // Builds a calendar insert intent. Begin time, end time and title come straight from
            // the event; location and description are resolved to text through getString, and the
            // entry is marked busy.
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endTime)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, liveShowFragment.getString(event.location))
                .putExtra(CalendarContract.Events.DESCRIPTION, liveShowFragment.getString(event.description))
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

            liveShowFragment.startActivity(intent)
        }

        is LiveShowViewModel.UiEvent.AddListingSelection -> {
            liveShowFragment.launchAddListingSelection(
                event.isPostSubmissionsEnabled,
                event.guestSubmissionsUiData
            )
        }

        is LiveShowViewModel.UiEvent.InfoMenuTooltip -> {
            // The event's show flag maps directly to VISIBLE or GONE on the tooltip root.
            liveShowFragment.binding.menuTooltip.root.visibility = if (event.show){ VISIBLE } else { GONE }
        }

        is LiveShowViewModel.UiEvent.QuickListing -> {
            liveShowFragment.launchQuickList(event.showId)
        }

        is LiveShowViewModel.UiEvent.TagListings -> {
            liveShowFragment.launchTagListings(event.mode)
        }

        is LiveShowViewModel.UiEvent.LaunchCheckoutFlow -> {
            liveShowFragment.launchCheckoutFlow(
                event.listingId,
                event.sizeId,
                event.showId,
                event.inventoryStatus,
                event.content,
            )
        }

        is LiveShowViewModel.UiEvent.LaunchSelectPayment -> {
            // The payment selection launcher receives the event's commerce mode. Its result
            // returns through the launcher registered on the fragment.
            liveShowFragment.selectPaymentLauncher.launch(event.commerceMode)
        }
        LiveShowViewModel.UiEvent.BuyNowAlert -> liveShowFragment.showBuyNowAlert()
        is LiveShowViewModel.UiEvent.ShowAlertV2 -> {
            // The callback is built with both the dialog and the original event, so it can reach
            // the event's data when the user responds.
            poshStatelessDialog.show(
                event.dialogType,
                AlertV2Callback(poshStatelessDialog, event)
            )
        }
        is LiveShowViewModel.UiEvent.LaunchSizeSelector -> liveShowFragment.launchSizeSelectorDialog(
            event.inventory,
            event.listingId,
            event.requestCode
        )

        is LiveShowViewModel.UiEvent.AutoHideDialog -> {
            // The message is resolved to a string before the dialog is shown. The listener is
            // wrapped in a lambda so the dialog calls the event's function.
            val message = liveShowFragment.getString(event.message)
            val function = event.listener
            liveShowFragment.showAutoHideProgressDialogWithMessage(message) { function.invoke() }
        }
        is LiveShowViewModel.UiEvent.LaunchCreateAuctionSheet -> {
            // Auction creation opens as an action sheet dialog with the event's page info, and the
            // live show fragment is passed as the target.
            liveShowFragment.parentActivity.launchAsDialog(
                bundleOf("page_info" to event.pageInfo),
                CreateAuctionBottomSheet::class.java,
                null,
                liveShowFragment,
                1662186266,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET,
                true
            )
        }
        is LiveShowViewModel.UiEvent.LaunchCustomBidScreen -> {
            // The custom bid sheet is opened the same way as the auction creation sheet, with the
            // event's page info under "page_info".
            liveShowFragment.parentActivity.launchAsDialog(
                bundleOf("page_info" to event.pageInfo),
                CustomBidBottomSheet::class.java,
                null,
                liveShowFragment,
                1662406541,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET,
                true
            )
        }
        is LiveShowViewModel.UiEvent.LaunchSelectAddress -> {
            // Address selection runs in a new activity for a result. The live show fragment is
            // passed as the target that receives the selected address.
            liveShowFragment.parentActivity.launchFragmentInNewActivityForResult(
                bundleOf("MODE" to event.mode),
                SelectAddressFragment::class.java,
                null,
                liveShowFragment,
                229
            )
        }
        is LiveShowViewModel.UiEvent.LaunchPaymentAndShippingInfoSheet -> {
            // The payment and shipping info sheet takes page info like the other auction sheets.
            // Unlike the create-auction and custom-bid calls, it passes no trailing boolean
            // argument.
            liveShowFragment.parentActivity.launchAsDialog(
                bundleOf("page_info" to event.pageInfo),
                PaymentShippingInfoActionSheet::class.java,
                null,
                liveShowFragment,
                1662406555,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }
        is LiveShowViewModel.UiEvent.LaunchShippingAndTaxScreen -> {
            liveShowFragment.parentActivity.launchAsDialog(
                bundleOf("page_info" to event.pageInfo),
                ShippingAndTaxBottomSheet::class.java,
                null,
                liveShowFragment,
                1662406556,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }
        is LiveShowViewModel.UiEvent.LaunchAuctionWinnerSheet -> {
            // While the activity is in picture-in-picture mode the winner sheet is not shown. The
            // event is dropped, not held back for later.
            if (!liveShowFragment.parentActivity.isInPictureInPictureMode) {
                liveShowFragment.parentActivity.launchAsDialog(
                    bundleOf("page_info" to event.pageInfo),
                    AuctionWinnerActionSheet::class.java,
                    null,
                    liveShowFragment,
                    1662466485,
                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                )
            }
        }
        is LiveShowViewModel.UiEvent.LaunchIdentityVerification -> {
            // The identity verification flow receives the flow type taken from the event's error
            // model, and its result returns to the live show fragment.
            liveShowFragment.parentActivity.launchFragmentInNewActivityForResult(
                bundleOf("flow_type" to event.flowType),
                IdentityVerificationIntroFragment::class.java, null, liveShowFragment,
                173
            )
        }
        is LiveShowViewModel.UiEvent.ShowIdentityVerificationDialog -> {
            // The callback gets the fragment and the dialog, so the user's choice on the dialog
            // can act on the fragment.
            poshStatelessDialog.show(event.dialogType, IdentityVerificationCallback(liveShowFragment, poshStatelessDialog))
        }
        LiveShowViewModel.UiEvent.AutoScroll -> {
            // Scrolls the chat list to adapter position 0, its first item.
            liveShowFragment.binding.chatRecyclerView.smoothScrollToPosition(0)
        }
        is LiveShowViewModel.UiEvent.LaunchCommentSheet -> {
            liveShowFragment.launchCommentActionSheet(event.mode)
        }
        is LiveShowViewModel.UiEvent.LaunchReportCommentSheet -> {
            // The report sheet receives the mode carried by the event, the same way the comment
            // sheet above does.
            liveShowFragment.launchReportCommentActionSheet(event.mode)
        }
        is LiveShowViewModel.UiEvent.ShowAlertMessage -> {
            // Both the title and the message are resolved through getString before the alert is
            // shown.
            liveShowFragment.showAlertMessage(liveShowFragment.getString(event.title),
                liveShowFragment.getString(event.message))
        }
        is LiveShowViewModel.UiEvent.ShowConfirmationMessage -> {
            // An impression is tracked only when the event carries a screen object, and it is
            // tracked before the dialog appears.
            val impression = event.screenObject
            impression?.let {
                liveShowFragment.trackDialogView(impression)
            }
            // All four texts are resolved first. The button callback forwards the dialog and the
            // pressed button straight to the event's listener.
            liveShowFragment.showConfirmationMessage(
                liveShowFragment.getString(event.title),
                liveShowFragment.getString(event.message),
                liveShowFragment.getString(event.positiveAction),
                liveShowFragment.getString(event.negativeAction)
            ) { dialog, which ->
                event.listener.invoke(dialog, which)
            }
        }
        is LiveShowViewModel.UiEvent.ShowBookmarkHUD -> {
            val hudMessage = liveShowFragment.getString(event.hudMessage)
            // The icon stays null if the drawable cannot be loaded, and the HUD is then shown with
            // a null drawable.
            var bookmarkIcon: Drawable? = null
            ContextCompat.getDrawable(liveShowFragment.requireContext(), R.drawable.icon_selected)?.mutate()?.let {
                // The selected-bookmark icon is tinted with the bookmark colour before it is
                // handed to the HUD.
                DrawableCompat.setTint(it, ContextCompat.getColor(liveShowFragment.requireContext(), R.color.bookmark_selected))
                bookmarkIcon = it
            }

            liveShowFragment.showAutoHideSuccessMessageWithDrawableAndListener(hudMessage, bookmarkIcon, null)
        }
        is LiveShowViewModel.UiEvent.LaunchCloset -> {
            val params = bundleOf(
                "NAME" to event.username,
            )

            // The closet screen class is picked by the closet redesign feature flag. Both variants
            // receive the same "NAME" argument.
            val closetScreen =
                if (liveShowFragment.fragmentComponent.featureManager.isClosetRedesignEnabled) {
                    ClosetContainerFragmentV2::class.java
                } else {
                    ClosetContainerFragment::class.java
                }

            liveShowFragment.fragmentComponent.actionManager.sendAction(
                ActionManager.Action.LaunchFragment(
                    params,
                    closetScreen,
                    null
                )
            )
        }

        is LiveShowViewModel.UiEvent.LaunchListingDetails -> {
            // Listing details open through the action manager, with the listing id under "ID".
            liveShowFragment.fragmentComponent.actionManager.sendAction(
                ActionManager.Action.LaunchFragment(
                    bundleOf("ID" to event.listingId),
                    ListingDetailsFragment::class.java,
                    null
                )
            )
        }

        is LiveShowViewModel.UiEvent.EnterPictureInPicture -> {
            // Picture-in-picture params need API 26 (O). On older devices the event is ignored and
            // the view model is not told anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getPictureInPictureParams must return non-null here, or the !! throws.
                val isInPipMode = liveShowFragment.parentActivity.enterPictureInPictureMode(
                    liveShowFragment.getPictureInPictureParams()!!
                )
                // The boolean returned by enterPictureInPictureMode is passed to the view model,
                // so a refused entry is reported as false.
                liveShowFragment.viewModel.pictureInPictureModeChanged(isInPipMode)
            }
        }
        is LiveShowViewModel.UiEvent.LaunchLivestreamEditor -> {
            // The editor opens in a new activity with the show id under "KEY_SHOW_ID", and its
            // result returns to the live show fragment.
            liveShowFragment.parentActivity.launchFragmentInNewActivityForResult(
                bundleOf(
                    "KEY_SHOW_ID" to event.showId
                ),
                LivestreamEditorFragment::class.java, null, liveShowFragment,
                1614590655
            )
        }
        is LiveShowViewModel.UiEvent.PushPromptDialog -> {
            // The push prompt always uses the BOOKMARK prompt type, together with the tracking
            // info from the event.
            val args = bundleOf(
                "TYPE_SELECT" to AllowPushNotificationsDialog.PushPromptType.BOOKMARK,
                "TRACKING_INFO" to event.trackingInfo
            )

            // Unlike the other sheets, this dialog is launched full screen.
            liveShowFragment.parentActivity.launchAsDialog(
                args,
                AllowPushNotificationsDialog::class.java,
                null,
                liveShowFragment,
                0,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
            )
        }
        is LiveShowViewModel.UiEvent.LaunchAuctionPayment -> {
            // The payment launcher is started with an auction payment mode that wraps the event's
            // page info.
            liveShowFragment.gPayResultLauncher.launch(CommerceMode.AuctionPayment(pageInfo = event.pageInfo))
        }
        is LiveShowViewModel.UiEvent.LaunchShowInfoSheet -> {
            liveShowFragment.parentActivity.launchAsDialog(
                bundleOf("page_info" to event.pageInfo),
                ShowInfoBottomSheet::class.java,
                null,
                liveShowFragment,
                1670402170,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }
        LiveShowViewModel.UiEvent.LaunchPoshShowSelection -> {
            // The show selection sheet is launched with a null argument bundle, since the event
            // carries no data.
            liveShowFragment.parentActivity.launchAsDialog(null,
                CurrentShowsBottomSheet::class.java,
                null,
                liveShowFragment,
                1667236521,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET)
        }

        is LiveShowViewModel.UiEvent.ShowSupportShowConfirmationPrompt -> {
            // The support show info is passed through unchanged to the fragment's confirmation
            // prompt.
            liveShowFragment.showSupportShowConfirmationPrompt(supportShowInfo = event.supportShowInfo)
        }

        is LiveShowViewModel.UiEvent.HideBrowsingShows -> {
            // Swiping is turned off both in this fragment's view model and in the shared view
            // model.
            liveShowFragment.viewModel.disableSwipe()
            liveShowFragment.liveShowSharedViewModel.disableSwipe()
        }

        is LiveShowViewModel.UiEvent.ShowFirstSwipeAnimation -> {
            // The view is made visible, set to repeat once and played. Right after starting it,
            // disableAnimation is called on the shared view model.
            liveShowFragment.binding.swipeToNextAnimation.visibility = VISIBLE
            liveShowFragment.binding.swipeToNextAnimation.repeatCount = 1
            liveShowFragment.binding.swipeToNextAnimation.playAnimation()
            liveShowFragment.liveShowSharedViewModel.disableAnimation()
        }

        is LiveShowViewModel.UiEvent.EnableSwipe -> {
            // Only the shared view model is changed here, whereas HideBrowsingShows also disables
            // swipe on this fragment's view model.
            liveShowFragment.liveShowSharedViewModel.enableSwipe()
        }

        is LiveShowViewModel.UiEvent.DisableSwipe -> {
            liveShowFragment.liveShowSharedViewModel.disableSwipe()
        }

        is LiveShowViewModel.UiEvent.StartFollowingAnimation -> {
            // The animation work runs in the fragment's lifecycle scope, tied to the fragment's
            // lifecycle.
            liveShowFragment.lifecycleScope.launch {
                // Inside run, visibility refers to the followAnimation view itself, so the
                // listener below hides that view.
                liveShowFragment.binding.followAnimation.run {
                    visibility = View.VISIBLE
                    repeatCount = 1
                    playAnimation()
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Leave empty.
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // Leave empty.
                        }

                        // The view is hidden whether the animation ends normally or is cancelled,
                        // so it never stays on screen after playback stops.
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            visibility = View.GONE
                        }
                    })
                }
            }
        }

        is LiveShowViewModel.UiEvent.ShowCoverShot -> {
            // The event's show flag maps to VISIBLE or GONE. Unlike SetCanvas, which uses
            // INVISIBLE, GONE here frees the cover shot's layout space.
            liveShowFragment.binding.showCovershot.visibility = if (event.show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        is LiveShowViewModel.UiEvent.LoadCoverShot -> {
            // The cover shot image is loaded from the event's URL into the cover shot view.
            liveShowFragment.binding.showCovershot.loadImage(event.url)
        }

        LiveShowViewModel.UiEvent.FocusEditText -> {
            liveShowFragment.binding.chatEditText.requestFocus()
        }

        is LiveShowViewModel.UiEvent.EmitReaction -> {
            // The reaction's animation settings (duration, scale factor, fade and path) are passed
            // through as named arguments.
            liveShowFragment.emitReaction(
                emojisSpeedFactor = event.duration,
                scaleFactor = event.scaleFactor,
                fadeAnimation = event.fadeAnimation,
                path = event.path,
            )
        }

        is LiveShowViewModel.UiEvent.LaunchMappPage -> {
            liveShowFragment.launchMappPage(event.url)
        }

        is LiveShowViewModel.UiEvent.ClickTracked -> {
            // The shared view model records that a click has been tracked. This event always sets
            // the flag to true and never clears it.
            liveShowFragment.liveShowSharedViewModel.clickTracked = true
        }
        is LiveShowViewModel.UiEvent.RemoveReaction -> {
            // The reaction view is looked up by the event's id. If it has already been removed,
            // the lookup returns null and nothing happens.
            liveShowFragment.binding.reactionLayout.findViewById<View>(event.id)?.let {
                liveShowFragment.binding.reactionLayout.removeView(it)
            }
        }
        LiveShowViewModel.UiEvent.CreateAnimation -> {
            // Each IntArray(2) receives an x,y pair. The container's position is read relative to
            // the window, while the reaction icon and info icon positions are read relative to the
            // screen. The view model then gets all three pairs plus the icon container's width and
            // the info icon's height.
            val containerCoordinates = IntArray(2)
            liveShowFragment.binding.reactionLayout.getLocationInWindow(containerCoordinates)
            val reactionCoordinates = IntArray(2)
            liveShowFragment.binding.reactionIcon.getLocationOnScreen(reactionCoordinates)
            val tooltipCoordinates = IntArray(2)
            liveShowFragment.binding.infoIcon.getLocationOnScreen(tooltipCoordinates)
            liveShowFragment.viewModel.createAnimation(containerCoordinates,
                reactionCoordinates,
                tooltipCoordinates,
                liveShowFragment.binding.iconContainer.width,
                liveShowFragment.binding.infoIcon.height)
        }

        is LiveShowViewModel.UiEvent.FollowPrompt -> {
            // The follow sheet receives the host's username and avatar and the show id under the
            // keys "username", "avatar" and "show_id".
            val args = bundleOf(
                "username" to event.hostUsername,
                "avatar" to event.hostAvatar,
                "show_id" to event.showId,
            )

            liveShowFragment.parentActivity.launchAsDialog(
                args,
                FollowSellerBottomSheet::class.java,
                null,
                liveShowFragment,
                1621818720,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }

        LiveShowViewModel.UiEvent.CreatePoll -> {
            // The poll layout is set up first, so the question field exists and is ready before
            // focus and the keyboard go to it.
            liveShowFragment.setupCreatePoll()
            ViewHelpers.focusAndShowKeyboard(liveShowFragment.binding.pollLayout.questionEditText.requireEditText())
        }
        is LiveShowViewModel.UiEvent.ShowPollOption3 -> {
            // Option 3 follows the event's flag. The "more options" field is shown in both cases,
            // so a fourth option can still be added.
            liveShowFragment.binding.pollLayout.option3.root.visibility =
                if (event.isVisible) VISIBLE else GONE
            liveShowFragment.binding.pollLayout.moreOptionsEditText.visibility = VISIBLE
        }
        is LiveShowViewModel.UiEvent.ShowPollOption4 -> {
            // Option 4 and the "more options" field are opposites. For example, isVisible true
            // shows option 4 and hides the field, so no further option can be added.
            liveShowFragment.binding.pollLayout.option4.root.visibility =
                if (event.isVisible) VISIBLE else GONE
            liveShowFragment.binding.pollLayout.moreOptionsEditText.visibility =
                if (event.isVisible) GONE else VISIBLE
        }
        LiveShowViewModel.UiEvent.CloseKeyboard -> {
            // Focus is cleared before the keyboard is closed, so the field does not keep focus
            // after the keyboard is dismissed.
            liveShowFragment.binding.pollLayout.moreOptionsEditText.clearFocus()
            liveShowFragment.binding.pollLayout.moreOptionsEditText.closeKeyboard()
        }

        is LiveShowViewModel.UiEvent.AppendMentionToChatMessage -> {
            // The chat field gets focus and the keyboard before the mention is appended to it.
            ViewHelpers.focusAndShowKeyboard(liveShowFragment.binding.chatEditText.requireEditText())
            liveShowFragment.appendMentionToChat(event.mention)
        }

        LiveShowViewModel.UiEvent.StartStreaming -> {
            // createVideoHandler must have set agoraVideoHandler to a non-null value, or the !! on
            // the next line throws. Streaming starts with audio only: video is disabled and audio
            // is enabled.
            liveShowFragment.createVideoHandler(AgoraVideoHandler.Companion.Role.BROADCASTER)
            liveShowFragment.viewModel.onStartStreaming(liveShowFragment.agoraVideoHandler!!, enableVideo = false, enableAudio = true)
        }

        LiveShowViewModel.UiEvent.LaunchUpgradeApp -> {
            // The upgrade screen opens in a new activity in POSH_SHOWS mode, and only then is this
            // fragment finished.
            val arguments = bundleOf("MODE" to UpgradeAppFragment.Mode.POSH_SHOWS)
            liveShowFragment.parentActivity.launchFragmentInNewActivity(
                arguments,
                targetFragmentClass = UpgradeAppFragment::class.java,
                customPMActivity = null
            )
            liveShowFragment.parentActivity.finishFragment(liveShowFragment)
        }

        is LiveShowViewModel.UiEvent.LaunchDialog -> {
            // A null popup state counts as not visible. A new popup is launched only when no popup
            // is already showing, so a second LaunchDialog event while one is open is dropped.
            if (liveShowFragment.liveShowStateSharedViewModel.isPopupVisible().value != true) {
                liveShowFragment.parentActivity.launchAsDialog(
                    bundleOf("POPUP_TYPE" to event.type),
                    GeneralPopup::class.java,
                    null,
                    liveShowFragment,
                    requestCode = event.requestCode,
                    dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                )
            }
        }

        else -> {
            // Any event not matched above, including those not defined by LiveShowViewModel, is
            // passed to handleDefaults.
            liveShowFragment.handleDefaults(event)
        }
    }
}
