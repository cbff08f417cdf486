/*
 * Runs a Tumblr share as a chain of states. `share()` enters Init, which goes either to Connect or
 * to fetching share content from the server. The fetched content may copy one of its own fields to
 * the clipboard and then opens the message editor. The editor's result comes back through
 * `handleSidekick` as an UnknownResult, becomes a MessageEditorResult and is posted through
 * `serverShareModerator`, ending in Completed. Cancellation and most errors settle in Dormant, but
 * a failed post reopens the editor with the same text.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import android.app.Activity

import com.dravador.application.PMApplicationSession
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.editor.message.MessageEditorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.TumblrState

/**
 * Simple state machine that handles
 * Tumblr Stuff
 */
class TumblrSharer(
    private val shareFlowMode: ShareFlowMode,
    private val session: PMApplicationSession,
    private val externalRepository: ExternalRepository,
    private val serverShareModerator: ServerShareModerator,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit
) : Sharer(shareFlowMode, onEvent, onState) {

    /**
     * Only sets the starting state; every later step is chained from `moveTo` and
     * `handleSidekick`.
     */
    override suspend fun share() {
        moveTo(TumblrState.Init)
    }

    /**
     * `super.moveTo` runs before the branch for every state, including states reached by the
     * nested `moveTo` calls below, so the base class sees the whole chain (for example Init and
     * then GetServerContent).
     */
    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is TumblrState.Init -> {
                // A null `tumblrUserId` means there is no linked account. Connect only asks the UI
                // to connect, and the flow resumes when Connected arrives in `handleSidekick`.
                if (session.tumblrUserId == null) moveTo(TumblrState.Connect) else moveTo(TumblrState.GetServerContent)
            }
            is TumblrState.Connect -> {
                offerEvent(ShareFlowEvent.ConnectToTumblr)
            }
            is TumblrState.GetServerContent -> {
                offerEvent(ShareFlowEvent.Loading(true))
                try {
                    val contentUrl = shareFlowMode.contentUrl(ExternalServiceId.TUMBLR.id)
                    val content = externalRepository.getTumblrShareMessages(contentUrl)
                    val messageEditorInfo = MessageEditorInfo(
                        "tm",
                        content.wrapper.payload.message,
                        R.string.message_to_share
                    )
                    // Loading is switched off before any clipboard or editor event, so the spinner
                    // is gone when the editor opens.
                    offerEvent(ShareFlowEvent.Loading(false))
                    // The payload names which of its own fields should go to the clipboard
                    val clipboardCopy = content.wrapper.payload.clipboardCopy
                    // The name is looked up through `toMap`. If `clipboardCopy` is "url", the
                    // payload's url is copied. A name that is not one of the map's keys, or a null
                    // value, gives null and skips copying.
                    val text =
                        if (clipboardCopy != null) content.wrapper.payload.toMap()[clipboardCopy] else null
                    // When the copy succeeds, the editor opening is wrapped in the LinkCopied
                    // callback, so it waits until that event is handled. A null text or a failed
                    // copy opens the editor at once.
                    if (text != null && clipboardManager.copy(text)) {
                        offerEvent(ShareFlowEvent.LinkCopied {
                            offerEvent(
                                ShareFlowEvent.OpenMessageEditor(
                                    messageEditorInfo
                                )
                            )
                        })
                    } else {
                        offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                    }
                } catch (e: Exception) {
                    // Any failure in fetching or building the content ends loading and reports an
                    // error with no state attached.
                    offerEvent(ShareFlowEvent.Loading(false))
                    offerEvent(
                        ShareFlowEvent.Error(
                            e.toDravadorException().toBaseErrorData()
                        )
                    )
                }
            }
            is TumblrState.ShowTumblrDialog -> {
                offerEvent(ShareFlowEvent.OpenTwitterTumblrDialog(state.mode))
            }
            is TumblrState.MessageEditorResult -> {
                offerEvent(ShareFlowEvent.Loading(true))
                try {
                    // Posts the edited message for the Tumblr service id; an exception here skips
                    // Completed.
                    serverShareModerator.share(
                        shareFlowMode,
                        ExternalServiceId.TUMBLR.id,
                        state.message
                    )
                    // A failure while finishing is reported the same way as a failed post, with
                    // this state attached.
                    try {
                        offerEvent(ShareFlowEvent.Loading(false))
                        moveTo(ShareFlowState.Completed)
                    } catch (e: Exception) {
                        offerEvent(ShareFlowEvent.Loading(false))
                        offerEvent(
                            ShareFlowEvent.Error(
                                e.toDravadorException().toBaseErrorData(), state
                            )
                        )
                    }
                } catch (e: Exception) {
                    // The failed MessageEditorResult is attached to the error. `handleSidekick`
                    // reopens the editor when an Error's prevState is a MessageEditorResult.
                    offerEvent(ShareFlowEvent.Loading(false))
                    offerEvent(
                        ShareFlowEvent.Error(
                            e.toDravadorException().toBaseErrorData(), state
                        )
                    )
                }
            }
            is ShareFlowState.Completed -> {
                offerEvent(ShareFlowEvent.Finish(true))
            }
            is ShareFlowState.Cancelled -> {
                // Cancellation leaves no pending work and just resets to Dormant.
                moveTo(ShareFlowState.Dormant)
            }
            is ShareFlowState.Error -> {
                offerEvent(
                    ShareFlowEvent.Error(
                        state.exception.toDravadorException().toBaseErrorData(),
                        state
                    )
                )
                // After the error is reported the flow is reset, so a new share must start again
                // from Init.
                moveTo(ShareFlowState.Dormant)
            }
            else -> {}
        }
    }

    /**
     * Maps states that are fed into the flow onto the next `moveTo`. States not listed are
     * ignored.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
        when (state) {
            is ShareFlowState.Error -> {
                // An error from any step other than posting ends the flow. A posting error instead
                // reopens the editor prefilled with the message that failed, so the text is kept
                // for a retry.
                if (state.prevState !is TumblrState.MessageEditorResult) {
                    offerEvent(
                        ShareFlowEvent.Error(
                            state.exception.toDravadorException().toBaseErrorData()
                        )
                    )
                    moveTo(ShareFlowState.Dormant)
                } else {
                    val messageEditorInfo =
                        MessageEditorInfo("tm", (state.prevState as TumblrState.MessageEditorResult).message)
                    offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                }
            }
            is ShareFlowState.Cancelled -> {
                // Forwarded to `moveTo`, which resets to Dormant.
                moveTo(state)
            }
            is TumblrState.ShowTumblrDialog -> {
                moveTo(TumblrState.GetServerContent)
            }
            is TumblrState.Connected -> {
                // If the session says the dialog was already shown, the dialog is skipped and
                // content is fetched straight away.
                if (session.tumblrShareDialogDiplayedStatus) moveTo(TumblrState.GetServerContent) else moveTo(
                    TumblrState.ShowTumblrDialog()
                )
            }
            is ShareFlowState.UnknownResult -> {
                // Only RESULT_OK continues. A missing intent or a missing "MESSAGE" extra yields
                // "", and that empty message is still posted.
                if (state.resultCode == Activity.RESULT_OK) {
                    val message = state.intent?.getStringExtra("MESSAGE") ?: ""
                    moveTo(TumblrState.MessageEditorResult(message))
                } else moveTo(ShareFlowState.Dormant)
            }
            else -> {}
        }
    }


    /**
     * Its keys are the names that `clipboardCopy` can refer to. `check` throws
     * IllegalStateException for any payload that is not a TumblrSharePayload.
     */
    override fun SharePayload.toMap(): Map<String, String?> {
        check(this is SharePayload.TumblrSharePayload)
        return mapOf(
            "message" to this.message,
            "url" to this.url,
            "clipboard_copy" to this.clipboardCopy
        )
    }

}
