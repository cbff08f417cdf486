/*
 * One step of the promo video queue: PromoVideoActionManager asks canRun with the current state,
 * and when it may run, handle turns the action into a result that is added to that state.
 */
package com.dravador.ui.fragments.livestream.video.action.handlers

import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionResult
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState

interface ActionHandler {
    fun canRun(state: PromoVideoState): Boolean

    suspend fun handle(action: Action, state: PromoVideoState): PromoVideoActionResult
}
