/*
 * Pushes a promo video form's payload onto a show once video IDs exist, and records progress in
 * the stored promo video status. handle makes three repository calls in order: mark UPDATING_SHOW,
 * update the show with its cover shot ID and the payload, then mark SHOW_UPDATED.
 */
package com.dravador.ui.fragments.livestream.video.action.handlers

import com.dravador.local.data.store.shows.PromoVideoStatus
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionResult
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState

class UpdateShowHandler(
    private val liveStreamRepository: LiveStreamRepository
) : ActionHandler {
    override fun canRun(state: PromoVideoState): Boolean = state is PromoVideoState.VideoIdsCreated

    override suspend fun handle(
        action: Action,
        state: PromoVideoState
    ): PromoVideoActionResult {
        require(action is Action.TransientAction.UpdateShow)
        // This repeats canRun's check, so calling handle in any other state throws
        // IllegalArgumentException.
        require(state is PromoVideoState.VideoIdsCreated)

        val show = action.showDetails
        val showId = show.id
        val payload = action.videoFormModel.getPayload(show)

        liveStreamRepository.updatePromoVideoStatus(
            showId,
            PromoVideoStatus.UPDATING_SHOW
        )

        liveStreamRepository.updateShow(
            showId,
            show.coverShot.id,
            payload
        )

        // This line runs only if updateShow returns normally; if it throws, this method leaves the
        // status at UPDATING_SHOW.
        liveStreamRepository.updatePromoVideoStatus(
            showId,
            PromoVideoStatus.SHOW_UPDATED
        )

        // The result carries the form's current video list value and the original action.
        return PromoVideoActionResult.ShowUpdated(
            action.videoFormModel.videos.value,
            action
        )
    }
}
