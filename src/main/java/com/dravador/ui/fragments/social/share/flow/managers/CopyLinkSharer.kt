/*
 * Copies a share link to the clipboard through a chain of states. share enters Init, which fetches
 * copy-share content for the mode's clipboard URL, and Copy writes that content's URL to the
 * clipboard before settling in Dormant. Each moveTo runs the base transition first and then moves
 * on recursively, so one share call drives the whole chain and reports to the UI only through
 * offerEvent.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.social.share.flow.models.CopyLinkState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

internal class CopyLinkSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(
    shareFlowMode,
    onEvent,
    onState,
) {
    /**
     * Ignores every state passed in, so unlike the email flow an UnknownResult never leads to
     * Completed here.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
    }

    override suspend fun share() {
        moveTo(CopyLinkState.Init)
    }

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)

        // States not matched here, such as Dormant, get only the base transition, which ends the
        // recursion.
        when {
            state is CopyLinkState.Init -> {
                // Loading(false) is sent on both paths, so the indicator is always cleared. The
                // nested moveTo runs inside this try, so an exception thrown while copying also
                // lands in the catch and becomes an Error; a tracking failure is ignored.
                try {
                    offerEvent(ShareFlowEvent.Loading(true))
                    val shareContent = externalRepository
                        .getCopyShareMessages(shareFlowMode.contentUrl("clipboard"))
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(CopyLinkState.Copy(shareContent))
                } catch (exception: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(exception))
                }
            }

            state is CopyLinkState.Copy -> {
                // A false result from the clipboard manager counts as failure and becomes an Error
                // holding a bare IllegalStateException.
                val isCopied = clipboardManager.copy(state.content.wrapper.payload.url)
                if (isCopied) {
                    // Invite-friends mode gets its own Copy event, and every other mode gets a
                    // Stay event with the copied string.
                    if (shareFlowMode is ShareFlowMode.InviteFriendsMode) {
                        offerEvent(ShareFlowEvent.Copy)
                    } else {
                        offerEvent(ShareFlowEvent.Stay(StringResOnly(R.string.copied)))
                    }
                    moveTo(ShareFlowState.Dormant)
                    // Tracking is sent only after a successful copy, once the move to Dormant has
                    // returned.
                    runCatching {
                        trackingRepository.trackExternalShare(
                            shareFlowMode.toQueryMap("clipboard"),
                            "i"
                        )
                    }
                } else {
                    moveTo(ShareFlowState.Error(IllegalStateException()))
                }
            }

            // A failed fetch or copy ends here with one error event and then Dormant.
            state is ShareFlowState.Error -> {
                offerEvent(ShareFlowEvent.Error(state.exception.toDravadorException().toBaseErrorData()))
                moveTo(ShareFlowState.Dormant)
            }

            state is ShareFlowState.Completed -> {
                offerEvent(ShareFlowEvent.Finish())
            }
        }
    }

    override fun SharePayload.toMap(): Map<String, String?> = emptyMap()
}
