/*
 * Builds the text and visibility state for the action sheet shown for one chat user or comment in
 * a live show, and turns each button press into events for the screen. The init block reads the
 * given ChatMode once and publishes a single UiData; nothing changes it afterwards. Host modes
 * (Comment, Mention and User) add the co-host invite state; viewer modes show the closet link.
 * Each click handler first sends a click tracking event and then a ReturnResult event with the
 * chosen action, both through offerUiEvent.
 */
package com.dravador.ui.fragments.livestream.moderation

import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.resources.R
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PoshShowCommentViewModel(
    val mode: ChatMode
) : BaseViewModel() {

    /**
     * Null Format fields mean the matching row has no text. A null inviteCoHostTextColor means the
     * mode is not a host mode.
     */
    data class UiData(
        val followText: Format,
        val mentionText: Format,
        val isViewClosetVisible: Boolean,
        val inviteCoHostText: Format?,
        val commentActionText: Format?,
        val inviteCoHostTextColor: Int?,
    )

    interface CommentUiEvent : UiEvent {
        /**
         * Carries the action picked from the sheet. It implements UiEvent directly, not
         * CommentUiEvent.
         */
        data class ReturnResult(
            val actionType: PoshShowCommentActionSheet.UserCommentAction
        ) : UiEvent

        data class ShowAlertMessage(
            val message: Format?,
            val title: Format? = null
        ) : UiEvent
    }

    /**
     * Starts as null and is set exactly once, at the end of init.
     */
    private val _uiData = MutableStateFlow<UiData?>(null)
    val uiData: StateFlow<UiData?> = _uiData.asStateFlow()

    init {
        // Stays null for every non-host mode. The color choice below relies on this null.
        val isCoHostInvited = when (mode) {
            is ChatMode.Comment.Host -> mode.isCoHostInvited
            is ChatMode.Mention.Host -> mode.isCoHostInvited
            is ChatMode.User.Host -> mode.isCoHostInvited
            else -> null
        }

        // A null value here (non-host) and true both hide the invite row, because the check below
        // tests for false only.
        val isSilentShow = when (mode) {
            is ChatMode.Comment.Host -> mode.isSilentShow
            is ChatMode.Mention.Host -> mode.isSilentShow
            is ChatMode.User.Host -> mode.isSilentShow
            else -> null
        }

        val followText = StringResArgs(
            R.string.follow_username,
            *arrayOf(mode.username)
        )
        val mentionText = StringResArgs(
            R.string.mention_username,
            *arrayOf(mode.username)
        )
        // Example: Comment.Host gives a mute label with the username, and Comment.Viewer gives the
        // fixed report label. Mention and User modes get null, so they have no comment action.
        val commentActionText: Format? = when {
            mode is ChatMode.Comment.Host || mode is ChatMode.Comment.CoHost -> StringResArgs(
                R.string.mute_comments_from,
                *arrayOf(mode.username)
            )
            mode is ChatMode.Comment.Viewer -> StringResOnly(R.string.report_this_comment)
            else -> null
        }
        val isViewClosetVisible = when {
            mode is ChatMode.Comment.Viewer || mode is ChatMode.Mention.Viewer || mode is ChatMode.User.Viewer -> true
            else -> false
        }
        // Example: a Mention.Host in a show that is not silent gets invite text. A Mention.Viewer
        // gets null, because isSilentShow is null.
        val inviteCoHostText: Format? = if (isSilentShow == false) {
            StringResArgs(
                R.string.invite_co_host,
                *arrayOf(mode.username)
            )
        } else {
            null
        }

        // An invite that was already sent is shown in gray600.
        val inviteCoHostTextColor = when (isCoHostInvited) {
            true -> R.color.gray600
            false -> R.color.textColorBlack
            else -> null
        }

        _uiData.value = UiData(
            followText,
            mentionText,
            isViewClosetVisible,
            inviteCoHostText,
            commentActionText,
            inviteCoHostTextColor
        )
    }

    fun onFollowClicked() {
        trackClick("follow")
        offerUiEvent(
            CommentUiEvent.ReturnResult(PoshShowCommentActionSheet.UserCommentAction.FOLLOW)
        )
    }

    fun onMentionClicked() {
        // Tracking uses the user id when there is one and falls back to the username.
        val buyerId = mode.userId
        val properties = eventPropertiesOf(
            "user_id" to (buyerId ?: mode.username)
        )
        trackClick("mention", properties)

        offerUiEvent(
            CommentUiEvent.ReturnResult(PoshShowCommentActionSheet.UserCommentAction.MENTION)
        )
    }

    fun onViewClosetClicked() {
        trackClick("view_closet")
        offerUiEvent(
            CommentUiEvent.ReturnResult(PoshShowCommentActionSheet.UserCommentAction.VIEW_CLOSET)
        )
    }

    fun onCommentActionClicked() {
        trackClick("report_comment")
        // Callable only when mode is a ChatMode.Comment; any other mode makes this cast throw
        // ClassCastException. Hosts and co-hosts get MUTE, viewers get REPORT.
        val comment = mode as ChatMode.Comment
        val action = when (comment) {
            is ChatMode.Comment.Host, is ChatMode.Comment.CoHost -> {
                PoshShowCommentActionSheet.UserCommentAction.MUTE
            }
            is ChatMode.Comment.Viewer -> {
                PoshShowCommentActionSheet.UserCommentAction.REPORT
            }
        }
        offerUiEvent(CommentUiEvent.ReturnResult(action))
    }

    fun onInviteCoHostClicked() {
        // Same host check as in init, evaluated again at click time.
        val isCohostInvited = when (mode) {
            is ChatMode.User.Host -> mode.isCoHostInvited
            is ChatMode.Comment.Host -> mode.isCoHostInvited
            is ChatMode.Mention.Host -> mode.isCoHostInvited
            else -> null
        }
        // Non-host modes leave this null, so the click is neither tracked nor answered.
        isCohostInvited?.let {
            // When the user id is null, the click is tracked without properties.
            val properties = mode.userId?.let {
                eventPropertiesOf(
                    "user_id" to it
                )
            }
            trackClick("invite_user", properties)
            val inviteAction = if (isCohostInvited) {
                PoshShowCommentActionSheet.UserCommentAction.INVITE_CO_HOST_DISABLED
            } else {
                PoshShowCommentActionSheet.UserCommentAction.INVITE_CO_HOST
            }
            offerUiEvent(CommentUiEvent.ReturnResult(inviteAction))
        }
    }

    /**
     * The tracking event goes through the same UiEvent channel as the results, so it always
     * reaches observers before the ReturnResult sent right after it.
     */
    private fun trackClick(
        elementName: String,
        properties: EventProperties<String, Any>? = null
    ) {
        val actionObject = Event.getActionObject("button", elementName)
        val trackingData = TrackingData("click", actionObject, properties)
        offerUiEvent(trackingData)
    }
}
