/*
 * Once the show carries its promo video ids, starts the background upload of the show's promo
 * video: one PromoVideoUploadWorker job with the show id as input, held back until a network is
 * available.
 */
package com.dravador.ui.fragments.livestream.video.action.handlers

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionResult
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState
import com.dravador.ui.fragments.livestream.video.worker.PromoVideoUploadWorker

class EnqueueWorkerHandler(
    private val workManager: WorkManager
) : ActionHandler {
    override fun canRun(state: PromoVideoState): Boolean = state is PromoVideoState.ShowUpdated

    override suspend fun handle(
        action: Action,
        state: PromoVideoState
    ): PromoVideoActionResult {
        require(action is Action.TransientAction.EnqueueWorker)
        val showId = action.showDetails.id
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The worker reads the show id under "show_id".
        val request = OneTimeWorkRequest.Builder(PromoVideoUploadWorker::class.java)
            .addTag("PROMO_VIDEO_WORKER_TAG")
            .addTag(showId)
            .setConstraints(constraints)
            .setInputData(Data.Builder().putString("show_id", showId).build())
            .build()
        workManager.enqueue(request)
        return PromoVideoActionResult.WorkerEnqueued(action)
    }
}
