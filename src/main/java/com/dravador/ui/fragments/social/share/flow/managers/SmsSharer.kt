/*
 * Runs an SMS share as a small state machine that starts when share() enters Init. Init fetches
 * SMS share messages for the mode's "sms" content URL while signalling loading, then moves to
 * OpenSms. OpenSms emits an event with the message text and records an external share. Any failure
 * while fetching or casting the result goes to Error, which emits an error event and returns to
 * Dormant. Each state first passes through the base class's moveTo, and an UnknownResult reported
 * to handleSidekick moves the flow to Completed, which emits Finish.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SmsShareState
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

internal class SmsSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit
) : Sharer(shareFlowMode, onEvent, onState) {

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is SmsShareState.Init -> {
                val shareContent = try {
                    offerEvent(ShareFlowEvent.Loading(true))
                    val wrapper = externalRepository.getSmsShareMessages(
                        url = shareFlowMode.contentUrl("sms")
                    )
                    // If the repository returns a different ShareContent variant, this cast
                    // throws, and the catch below turns that into an Error state.
                    val shareContent = wrapper as ShareContent.SmsShareContent
                    offerEvent(ShareFlowEvent.Loading(false))
                    shareContent
                } catch (error: Exception) {
                    // Loading is switched off before moving to Error so the loading indicator is
                    // cleared on failure as well as success.
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(error))
                    return
                }
                // This call sits outside the try, so a failure while handling OpenSms is not
                // reported as an Error state.
                moveTo(
                    SmsShareState.OpenSms(
                        content = shareContent
                    )
                )
            }

            is SmsShareState.OpenSms -> {
                val smsData = state.content.wrapper.payload
                offerEvent(ShareFlowEvent.OpenSms(smsData.message))
                // Send Tracking
                val queryMap = shareFlowMode.toQueryMap("sms")
                // Tracking runs after the SMS event is offered, and a tracking failure is ignored,
                // so it cannot stop the SMS from opening.
                runCatching { trackingRepository.trackExternalShare(queryMap, "i") }
            }

            is ShareFlowState.Completed -> {
                offerEvent(ShareFlowEvent.Finish())
            }

            is ShareFlowState.Error -> {
                offerEvent(
                    ShareFlowEvent.Error(
                        state.exception.toDravadorException().toBaseErrorData()
                    )
                )
                // After the error is reported, the flow moves back to Dormant, so a later share()
                // can begin again from Init.
                moveTo(ShareFlowState.Dormant)
            }
            else -> Unit
        }
    }

    override suspend fun share() {
        moveTo(SmsShareState.Init)
    }

    /**
     * Only UnknownResult is acted on here, and it is treated as completion; any other sidekick
     * state is ignored.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
        when (state) {
            is ShareFlowState.UnknownResult -> moveTo(ShareFlowState.Completed)
            else -> Unit
        }
    }
}
