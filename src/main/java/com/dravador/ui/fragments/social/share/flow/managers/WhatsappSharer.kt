/*
 * Runs a WhatsApp share as a chain of states: share() enters Init, which fetches the share
 * message, then Share optionally copies a payload field to the clipboard and asks the UI to open
 * WhatsApp, while Error reports failures. Each moveTo call first passes the state to the base
 * class, then handles it and calls moveTo again for the next state, so a single share() call runs
 * the whole chain through to Dormant.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.WhatsappState
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

internal class WhatsappSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(ShareFlowMode.NoFlowMode, onEvent, onState) {

    companion object {
        const val MIME = "text/*"
    }

    override suspend fun share() {
        moveTo(WhatsappState.Init)
    }

    override suspend fun handleSidekick(state: ShareFlowState) { }

    override fun SharePayload.toMap(): Map<String, String> {
        // Only the WhatsApp payload variant can be mapped; any other variant fails this check with
        // IllegalStateException.
        check(this is SharePayload.WhatsappSharePayload)
        val payload = this
        // The map keys are the names that clipboardCopy may hold, so a clipboardCopy of "url"
        // later selects payload.url for the clipboard.
        return mutableMapOf<String, String>().apply {
            put("title", payload.title)
            put("placeholder", payload.placeholder)
            put("image_url", payload.imageUrl)
            put("url", payload.url)
            put("clipboard_copy", payload.clipboardCopy)
        }
    }

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is WhatsappState.Init -> {
                offerEvent(ShareFlowEvent.Loading(true))
                try {
                    // If the response is another ShareContent type, the cast throws, and the catch
                    // below sends it to Error like any other failure.
                    val shareResponse =
                        externalRepository.getWhatsAppShareMessage(shareFlowMode.contentUrl("wa"))
                            as ShareContent.WhatsappShareContent
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(WhatsappState.Share(shareResponse.wrapper.payload))
                } catch (e: Exception) {
                    // Loading is turned off on both paths so it never stays on after a failed
                    // fetch.
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(e))
                }
            }
            is WhatsappState.Share -> {
                // clipboardCopy names a payload field and is not the text itself; a null value
                // skips copying entirely.
                state.payload.clipboardCopy?.let { key ->
                    val data = state.payload.toMap()[key]
                    // A key that matches no toMap entry, or a copy that fails, gives false and
                    // leads to opening WhatsApp directly.
                    val success = data?.run { clipboardManager.copy(this) } ?: false
                    if (success) {
                        // After a successful copy, opening WhatsApp moves into the LinkCopied
                        // callback, so it happens only when whoever receives that event invokes
                        // it.
                        offerEvent(ShareFlowEvent.LinkCopied {
                            offerEvent(
                                ShareFlowEvent.OpenWhatsapp(
                                    state.payload.placeholder,
                                    MIME
                                )
                            )
                        })
                    } else {
                        offerEvent(
                            ShareFlowEvent.OpenWhatsapp(
                                state.payload.placeholder,
                                MIME
                            )
                        )
                    }
                } ?: kotlin.run {
                    offerEvent(
                        ShareFlowEvent.OpenWhatsapp(
                            state.payload.placeholder,
                            MIME
                        )
                    )
                }
                // Tracking runs on every Share path, whether or not anything was copied.
                val facebookShareTrackingData = shareFlowMode.toQueryMap("wa")
                runCatching { trackingRepository.trackExternalShare(facebookShareTrackingData, "i") }
                moveTo(ShareFlowState.Dormant)
            }
            is ShareFlowState.Error -> {
                // The raw exception becomes a Dravador exception and then error data for the UI.
                offerEvent(
                    ShareFlowEvent.Error(
                        DravadorExceptionUtils.toDravadorException(state.exception)
                            .run { DravadorExceptionUtils.toBaseErrorData(this) })
                )
                moveTo(ShareFlowState.Dormant)
            }
            else -> {}
        }
    }
}
