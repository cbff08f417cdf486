/*
 * Results of the promo video steps, each carrying the Action that produced it, which
 * PromoVideoState.plus folds in to choose the next state. Kicked is accepted in every state.
 */
package com.dravador.ui.fragments.livestream.video.models

import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.livestream.ShowDetails

sealed class PromoVideoActionResult{
    abstract val action: Action
    data class VideoIdsCreated(val showDetails: ShowDetails, val videos: List<MediaState.Video>, override val action: Action): PromoVideoActionResult()
    data class ShowUpdated(val videos: List<MediaState.Video>, override val action: Action): PromoVideoActionResult()
    data class WorkerEnqueued(override val action: Action): PromoVideoActionResult()
    /**
     * Only Completed narrows its action, to the flow-completion transient action.
     */
    data class Completed(override val action: Action.TransientAction.FlowCompletion): PromoVideoActionResult()
    data class Kicked(override val action: Action): PromoVideoActionResult()
}
