/*
 * Steps of the promo video flow that PromoVideoActionManager queues. CreateVideoIds starts the
 * flow and is followed by UpdateShow, EnqueueWorker and FlowCompletion; KickQueue re-runs the step
 * that failed once the state it failed in is restored.
 */
package com.dravador.ui.fragments.livestream.video.models

import com.dravador.models.livestream.ShowDetails

sealed class Action {

    sealed class TransientAction : Action() {
        data class CreateVideoIds(
            val showDetails: ShowDetails,
            val videoFormModel: PromoVideoFormModel
        ) : TransientAction()

        data class UpdateShow(
            val showDetails: ShowDetails,
            val videoFormModel: PromoVideoFormModel
        ) : TransientAction()

        data class EnqueueWorker(
            val showDetails: ShowDetails
        ) : TransientAction()

        data class FlowCompletion(
            val flowStartAction: Action
        ) : TransientAction()
    }

    /**
     * Carries the state from before the failure and the action that failed in it.
     */
    data class KickQueue(
        val state: PromoVideoState,
        val failedAction: Action
    ) : Action()
}
