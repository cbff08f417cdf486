/*
 * Dispatches an action picked from the comment action sheet to the matching view-model behaviour,
 * mostly by emitting UI events for the fragment to act on. Follow and co-host invitation go
 * through their own view-model methods, and report and mute open the same sheet. Mention both
 * records the user as a suggested user and appends an @-mention to the chat input.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.ui.fragments.livestream.moderation.PoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUserModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData

suspend fun LiveShowViewModel.runCommentAction(
    actionType: PoshShowCommentActionSheet.UserCommentAction,
    mode: ChatMode,
) {
    when (actionType) {
        PoshShowCommentActionSheet.UserCommentAction.FOLLOW -> onFollowUser(mode)
        PoshShowCommentActionSheet.UserCommentAction.VIEW_CLOSET -> {
            enterPictureInPicture()
            offerUiEvent(LiveShowViewModel.UiEvent.LaunchCloset(mode.username))
        }
        PoshShowCommentActionSheet.UserCommentAction.REPORT, PoshShowCommentActionSheet.UserCommentAction.MUTE -> {
            offerUiEvent(LiveShowViewModel.UiEvent.LaunchReportCommentSheet(mode))
        }
        PoshShowCommentActionSheet.UserCommentAction.MENTION -> {
            // When the user id is null the suggested-user tracking is skipped, but the mention is
            // still appended.
            mode.userId?.also {
                liveStreamChatUseCase?.trackSuggestedUser(
                    SuggestedUserModel(
                        mode.userImageUrl,
                        mode.username,
                        it
                    )
                )
            }
            // For example, username alice becomes the text @alice.
            offerUiEvent(LiveShowViewModel.UiEvent.AppendMentionToChatMessage("@" + mode.username))
        }
        PoshShowCommentActionSheet.UserCommentAction.INVITE_CO_HOST -> {
            onInviteCoHost(mode)
        }
        PoshShowCommentActionSheet.UserCommentAction.INVITE_CO_HOST_DISABLED -> {
            // This option is offered in place of inviting, so choosing it shows an error alert
            // instead of sending an invitation.
            offerUiEvent(
                LiveShowViewModel.UiEvent.ShowAlertMessage(
                    null,
                    StringResOnly(R.string.invite_co_host_error)
                )
            )
            // Records a view of the max-invite error popup alongside the alert.
            offerUiEvent(
                TrackingData(
                    "view",
                    Event.getScreenObject("popup", "error_max_invite_sent")
                )
            )
        }
        else -> Unit
    }
}
