/*
 * Handles a kick-queue action in any state: canRun always returns true, and handle wraps the
 * action's failed action in a Kicked result without reading or changing state.
 */
package com.dravador.ui.fragments.livestream.video.action.handlers

import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionResult
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState

class PromoVideoKickQueueActionHandler : ActionHandler {
    override fun canRun(state: PromoVideoState): Boolean = true

    override suspend fun handle(
        action: Action,
        state: PromoVideoState
    ): PromoVideoActionResult {
        // Any other action type throws IllegalArgumentException.
        require(action is Action.KickQueue)

        return PromoVideoActionResult.Kicked(
            action.failedAction
        )
    }
}
