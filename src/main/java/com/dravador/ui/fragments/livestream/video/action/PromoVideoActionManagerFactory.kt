/*
 * Builds a PromoVideoActionManager for a given coroutine scope by pairing each promo video Action
 * type with one of the handlers injected into this factory. The handlers are shared by every
 * manager this factory produces, while each call to create supplies its own scope.
 */
package com.dravador.ui.fragments.livestream.video.action

import com.dravador.ui.fragments.livestream.video.action.handlers.CreateVideoIdsHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.EnqueueWorkerHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.PromoVideoFlowCompletionHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.PromoVideoKickQueueActionHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.UpdateShowHandler
import com.dravador.ui.fragments.livestream.video.models.Action
import kotlinx.coroutines.CoroutineScope

class PromoVideoActionManagerFactory(
    private val createVideoIdsHandler: CreateVideoIdsHandler,
    private val updateShowHandler: UpdateShowHandler,
    private val enqueueWorkerHandler: EnqueueWorkerHandler,
    private val flowCompletionHandler: PromoVideoFlowCompletionHandler,
    private val kickQueueActionHandler: PromoVideoKickQueueActionHandler
) {
    fun create(scope: CoroutineScope): PromoVideoActionManager {
        val map = mapOf(
            Action.TransientAction.CreateVideoIds::class to createVideoIdsHandler,
            Action.TransientAction.UpdateShow::class to updateShowHandler,
            Action.TransientAction.EnqueueWorker::class to enqueueWorkerHandler,
            Action.TransientAction.FlowCompletion::class to flowCompletionHandler,
            Action.KickQueue::class to kickQueueActionHandler,
        )
        return PromoVideoActionManager(
            handlerMap = map,
            backgroundScope = scope
        )
    }
}
