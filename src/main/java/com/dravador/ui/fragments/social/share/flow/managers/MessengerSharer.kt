/*
 * Runs a one-shot Messenger share as a state machine. share() enters Init, which loads the share
 * content and moves to Share. Share builds the message, may copy text to the clipboard, opens
 * Messenger through an event, tracks the share and settles in Dormant. Load failures pass through
 * Error, which reports them and also ends in Dormant. Each moveTo calls the base first, then
 * recurses into the next state, so the whole chain runs inside nested calls.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.MessengerFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

internal class MessengerSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit
) :
    Sharer(shareFlowMode = ShareFlowMode.NoFlowMode, onEventChangeListener = onEvent, onStateChangeListener = onState) {

    override suspend fun handleSidekick(state: ShareFlowState) = Unit

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is MessengerFlowState.Init -> {
                // Loading(true) is cleared by a Loading(false) on both the success path and the
                // failure path before the next state runs.
                offerEvent(ShareFlowEvent.Loading(true))

                try {
                    val sharePath =
                        shareFlowMode.contentUrl("fbm")
                    // If the repository returns a different ShareContent subtype, this cast
                    // throws, and the catch below turns that into the Error state like any other
                    // load failure.
                    val content: ShareContent.FacebookMessengerShareContent =
                        externalRepository.getFacebookMessengerShareMessages(sharePath)
                            as ShareContent.FacebookMessengerShareContent

                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(MessengerFlowState.Share(content.wrapper.payload))
                } catch (e: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(e))
                }
            }
            is MessengerFlowState.Share -> {
                state.payload.let {
                    // For example, placeholder "See this" and url "u" give "See this\nu".
                    val mggs = "${it.placeholder}\n${it.url}"
                    // Copy the text named by clipboardCopy, if any, before opening Messenger
                    val linkCopyText = it.clipboardCopy?.let(it.toMap()::get)
                    // clipboardCopy names a key of toMap, so "url" copies the payload URL; an
                    // unknown key, a key with a null value or a failed copy all open Messenger
                    // directly instead.
                    if (linkCopyText != null && clipboardManager.copy(linkCopyText)) {
                        offerEvent(
                            ShareFlowEvent.LinkCopied {
                                // On this path Messenger opens only when LinkCopied runs this
                                // callback, so the copy notice comes first.
                                offerEvent(ShareFlowEvent.OpenMessenger(mggs, MIME))
                            }
                        )
                    } else {
                        offerEvent(ShareFlowEvent.OpenMessenger(mggs, MIME))
                    }
                    val trackingEvent = shareFlowMode.toQueryMap(
                        "fbm"
                    )
                    // The share is tracked once the open event has been offered, whether or not
                    // anything was copied.
                    runCatching { trackingRepository.trackExternalShare(trackingEvent, "i") }

                    moveTo(ShareFlowState.Dormant)
                }
            }
            is ShareFlowState.Error -> {
                val exception = state.exception.toDravadorException()
                offerEvent(ShareFlowEvent.Error(exception.toBaseErrorData()))
                moveTo(ShareFlowState.Dormant)
            }
            else -> Unit
        }
    }
    override suspend fun share() {
        moveTo(MessengerFlowState.Init)
    }

    override fun SharePayload.toMap(): Map<String, String?> {
        // Throws IllegalStateException for any other payload type.
        check(this is SharePayload.FacebookMessengerSharePayload)
        return mapOf(
            "title" to title,
            "placeholder" to placeholder,
            "image_url" to imageUrl,
            "url" to url,
            "clipboard_copy" to clipboardCopy
        )
    }

    companion object {
        const val MIME = "text/*"
    }
}
