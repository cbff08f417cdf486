/*
 * Runs a one-shot generic text share as a state machine. share() enters Init, which loads the
 * share content and moves to Share. Share emits a MoreShare event carrying only the payload URL,
 * moves to Dormant and then tracks the share. Load failures go through Error, which reports them
 * and also ends in Dormant.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.MoreShareState
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

internal class MoreSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit
) : Sharer(shareFlowMode = shareFlowMode, onEventChangeListener = onEvent, onStateChangeListener = onState) {

    override suspend fun handleSidekick(state: ShareFlowState) = Unit

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is MoreShareState.Init -> {
                try {
                    offerEvent(ShareFlowEvent.Loading(true))
                    // If the repository returns a different ShareContent subtype, this cast
                    // throws, which lands in the catch and the Error state.
                    val result: ShareContent.MoreShareContent =
                        externalRepository.getMoreShareMessages(
                            shareFlowMode.contentUrl("nt")
                        ) as ShareContent.MoreShareContent

                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(MoreShareState.Share(result.wrapper.payload))
                } catch (e: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(e))
                }
            }

            is MoreShareState.Share -> {
                state.payload.let {
                    offerEvent(ShareFlowEvent.MoreShare(text = it.url, mimeType = MIME))
                    // Dormant is entered before tracking, so the tracking call runs only after
                    // that nested transition has returned.
                    moveTo(ShareFlowState.Dormant)

                    val map = shareFlowMode.toQueryMap("nt")
                    runCatching { trackingRepository.trackExternalShare(map, "i") }
                }
            }

            is ShareFlowState.Error -> {
                val exception = state.exception.toDravadorException()
                // The exception is converted to error data for the Error event, and then the flow
                // rests in Dormant.
                offerEvent(ShareFlowEvent.Error(exception.toBaseErrorData()))
                moveTo(ShareFlowState.Dormant)
            }

            else -> Unit
        }
    }

    override suspend fun share() {
        moveTo(MoreShareState.Init)
    }

    override fun SharePayload.toMap(): Map<String, String?> {
        // No payload fields are exposed, so any lookup by key in this map yields null.
        return emptyMap()
    }

    companion object {
        const val MIME = "text/*"
    }
}
