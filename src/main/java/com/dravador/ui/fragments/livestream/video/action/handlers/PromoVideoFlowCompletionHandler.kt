/*
 * Last step of the promo video flow: once the upload worker is enqueued, reports the flow as
 * completed with the action that started it.
 */
package com.dravador.ui.fragments.livestream.video.action.handlers

import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionResult
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState

class PromoVideoFlowCompletionHandler : ActionHandler {
    override fun canRun(state: PromoVideoState): Boolean = state is PromoVideoState.WorkerEnqueued

    override suspend fun handle(
        action: Action,
        state: PromoVideoState
    ): PromoVideoActionResult {
        require(action is Action.TransientAction.FlowCompletion)
        return PromoVideoActionResult.Completed(action)
    }
}
