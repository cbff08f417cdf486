/*
 * Shares a listing to one of the user's shows by tagging it on that show, then finishes the flow;
 * a failure is reported as an error event and the flow rests in Dormant.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.app.R
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.StringResOnly
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import timber.log.Timber

class MyShowsSharer(
    private val shareFlowMode: ShareFlowMode,
    private val liveStreamRepository: LiveStreamRepository,
    private val eventId: String,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(shareFlowMode, onEvent, onState) {

    override suspend fun share() {
        // Only a listing can be tagged on a show.
        check(shareFlowMode is ShareFlowMode.ListingMode) {
            "$shareFlowMode is not available in My Shows"
        }
        offerEvent(ShareFlowEvent.Loading(true, StringResOnly(R.string.sharing)))
        try {
            liveStreamRepository.addTaggedPost(eventId, shareFlowMode.listingId)
            moveTo(ShareFlowState.Completed)
        } catch (ex: Exception) {
            Timber.w(ex)
            offerEvent(ShareFlowEvent.Error(ex.toDravadorException().toBaseErrorData()))
            moveTo(ShareFlowState.Dormant)
        } finally {
            offerEvent(ShareFlowEvent.Loading(false))
        }
    }

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        if (state is ShareFlowState.Completed) {
            offerEvent(ShareFlowEvent.Finish())
        }
    }

    override suspend fun handleSidekick(state: ShareFlowState) = Unit
}
