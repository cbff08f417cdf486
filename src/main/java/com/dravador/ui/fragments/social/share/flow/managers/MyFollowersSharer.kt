/*
 * Runs the share-to-my-followers flow as a small state machine: share() enters Init, and each
 * moveTo call first calls the base moveTo, then reacts to the state, often by moving on
 * recursively. Init checks whether a Twitter/Tumblr info dialog is needed. The dialog state only
 * emits an open event and waits until handleSidekick receives that state, which continues to
 * ShareToFollowers. Sharing calls the repository and ends in Completed, which emits Finish, or in
 * Dormant after an error event.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.StringResOnly
import com.dravador.repository.user.UserRepository
import com.dravador.ui.fragments.social.share.flow.models.FollowersState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel
import timber.log.Timber

class MyFollowersSharer(
    private val shareFlowMode: ShareFlowMode,
    private val session: PMApplicationSession,
    private val userRepository: UserRepository,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(shareFlowMode, onEvent, onState) {

    override suspend fun share() {
        moveTo(FollowersState.Init)
    }

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when(state) {
            is FollowersState.Init -> {
                // A dialog is due only when that account id is set and its displayed flag is
                // false, e.g. Tumblr id set with flag false and Twitter id null gives TUMBLR.
                val displayTumblrDialog = session.tumblrUserId != null && !session.tumblrShareDialogDiplayedStatus
                val displayTwitterDialog = session.twitterUserId != null && !session.twitterShareDialogDiplayedStatus
                val mode = when {
                    // The combined case must be tested first, or the TWITTER branch would also
                    // catch it.
                    displayTumblrDialog && displayTwitterDialog -> TwitterTumblrInfoDialogViewModel.DialogMode.TWITTER_AND_TUMBLR
                    displayTwitterDialog -> TwitterTumblrInfoDialogViewModel.DialogMode.TWITTER
                    displayTumblrDialog -> TwitterTumblrInfoDialogViewModel.DialogMode.TUMBLR
                    else -> null
                }
                // If we need to show one of the Twitter and/or Tumblr dialogs, do so before sharing to followers.
                if (mode == null) {
                    moveTo(FollowersState.ShareToFollowers)
                } else {
                    moveTo(FollowersState.ShowTwitterTumblrDialog(mode))
                }
            }
            is FollowersState.ShowTwitterTumblrDialog -> {
                offerEvent(ShareFlowEvent.OpenTwitterTumblrDialog(state.mode))
            }
            is FollowersState.ShareToFollowers -> {
                // This check sits outside the try, so a non-listing mode throws without emitting
                // Loading or Error; it also smart-casts shareFlowMode so listingId is reachable.
                check (shareFlowMode is ShareFlowMode.ListingMode) {
                    "$shareFlowMode is not available today in My Followers"
                }
                offerEvent(ShareFlowEvent.Loading(true, StringResOnly(R.string.sharing)))
                try {
                    // A failure here is caught below just like a repository failure.
                    val userId = session.requireUserId()
                    userRepository.shareListing(userId, shareFlowMode.listingId)
                    // Completed is entered inside the try, so Finish is emitted before the finally
                    // emits Loading(false).
                    moveTo(ShareFlowState.Completed)
                } catch (ex: Exception) {
                    Timber.w(ex)
                    offerEvent(ShareFlowEvent.Error(ex.toDravadorException().toBaseErrorData()))
                    moveTo(ShareFlowState.Dormant)
                } finally {
                    // Runs on success and failure alike, so the sharing indicator is always
                    // cleared.
                    offerEvent(ShareFlowEvent.Loading(false))
                }
            }
            is ShareFlowState.Completed -> {
                offerEvent(ShareFlowEvent.Finish())
            }
            else -> Unit
        }
    }

    override suspend fun handleSidekick(state: ShareFlowState) {
        // Any other state passed here is ignored.
        if (state is FollowersState.ShowTwitterTumblrDialog) {
            moveTo(FollowersState.ShareToFollowers)
        }
    }
}
