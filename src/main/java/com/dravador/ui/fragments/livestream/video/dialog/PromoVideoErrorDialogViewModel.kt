/*
 * Watches every upload job carrying the promo video worker tag and, once all of them have
 * finished, builds a retry dialog for promo videos whose upload failed. Each failed video is
 * checked against its show's current status, and videos for shows that are over, removed or not
 * found have their local copy deleted. `showDialog` tells the UI whether to show the dialog, and
 * `dialogFlow` carries its text and server ids. `retry` queues the remaining failures again under
 * the same tag, so the watcher reacts to the new jobs as well.
 */
package com.dravador.ui.fragments.livestream.video.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dravador.application.di.ActivityComponent
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.livestream.ShowStatus
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.video.worker.PromoVideoUploadWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PromoVideoErrorDialogViewModel(
    private val liveStreamRepository: LiveStreamRepository,
    private val workManager: WorkManager
) : BaseViewModel() {
    /**
     * Replays the last dialog content, so a collector that subscribes after the emit still
     * receives it.
     */
    private val _dialogFlow: MutableSharedFlow<DialogData> = MutableSharedFlow(1)
    val dialogFlow: Flow<DialogData> = _dialogFlow.asSharedFlow()
    /**
     * With no replay, a value emitted while nobody is collecting is dropped.
     */
    private val _showDialog: MutableSharedFlow<Boolean> = MutableSharedFlow(0)
    val showDialog: Flow<Boolean> = _showDialog.asSharedFlow()

    init {
        workManager.getWorkInfosByTagLiveData("PROMO_VIDEO_WORKER_TAG").asFlow()
            .onEach(::handleWorkerInfosByTagLiveData)
            .launchIn(viewModelScope)
    }

    private suspend fun handleWorkerInfosByTagLiveData(workInfoList: List<WorkInfo>) {
        // While any tagged job is still queued or running, the dialog is hidden. `all` is true for
        // an empty list, so having no tagged jobs still leads to the failure check below.
        if (!workInfoList.all { it.state.isFinished }) {
            _showDialog.emit(false)
            return
        }
        val failedVideoList = liveStreamRepository.getWorkerFailedPromoVideos()
            .mapNotNull { promoVideo ->
                try {
                    val showId = promoVideo.showId
                    // The show's status decides whether its failed video is still worth retrying.
                    val status = liveStreamRepository.getShowDetails(showId, false).show.status
                    when (status) {
                        ShowStatus.SCHEDULED, ShowStatus.IN_PROGRESS -> {
                            promoVideo
                        }

                        // These shows are over or removed, so the local video is deleted and left
                        // out of the list.
                        ShowStatus.COMPLETED,
                        ShowStatus.DELETED,
                        ShowStatus.ADMIN_MODERATED,
                        ShowStatus.HOST_DISCONNECTED -> {
                            liveStreamRepository.deleteLocalPromoVideo(showId)
                            null
                        }
                    }
                } catch (e: Exception) {
                    val exception = DravadorExceptionUtils.toDravadorException(e)
                    // A show that is not found is treated like an ended one. Any other error keeps
                    // the video, so a network fault does not discard it.
                    if (exception.exceptionDetails.errorType == ErrorType.HTTP_NOT_FOUND) {
                        liveStreamRepository.deleteLocalPromoVideo(promoVideo.showId)
                        null
                    } else {
                        promoVideo
                    }
                }
            }
        val failedCount = failedVideoList.size
        // For example, three kept videos give title and message plurals with a count of 3 and the
        // "retry all" button. A single video gives the plain "retry" label.
        val dialogData = if (failedCount > 0) {
            DialogData(
                PluralResArgs(
                    R.plurals.posh_show_preview_failed_title,
                    failedCount
                ),
                PluralResArgs(
                    R.plurals.posh_show_preview_failed_message,
                    failedCount,
                    arrayOf(failedCount)
                ),
                StringResOnly(
                    if (failedCount == 1) {
                        R.string.retry
                    } else {
                        R.string.retry_all
                    }
                ),
                videoIds = failedVideoList.mapNotNull {
                    // A kept video without a server id is left out of the id list.
                    it.serverId
                }
            )
        } else {
            null
        }
        if (dialogData != null) {
            // The visibility flag is emitted before the content.
            _showDialog.emit(true)
            _dialogFlow.emit(dialogData)
        } else {
            _showDialog.emit(false)
        }
    }

    /**
     * Retries all the failed video uploads with network connected constraints
     */
    fun retry() {
        viewModelScope.launch {
            val networkConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Starts out null and is built into a chain of requests below.
            var workContinuation: WorkContinuation? = null
            val failedVideoList = liveStreamRepository.getWorkerFailedPromoVideos()
            failedVideoList.map {
                val workData = Data.Builder()
                    .putString("show_id", it.showId)
                    .build()
                // The shared tag makes the `init` watcher see these jobs. The show id and server
                // id are added as extra tags, and a missing server id throws before anything is
                // queued.
                OneTimeWorkRequest.Builder(PromoVideoUploadWorker::class.java)
                    .addTag("PROMO_VIDEO_WORKER_TAG")
                    .addTag(it.showId)
                    .addTag(
                        it.serverId ?: throw IllegalArgumentException(
                            "Server id required for upload"
                        )
                    )
                    .setConstraints(networkConstraints)
                    .setInputData(workData)
                    .build()
            }.forEachIndexed { i, workRequest ->
                // Each request starts its own continuation, and the previous one is queued first.
                // Uploads therefore run independently, so one outcome does not decide the others.
                workContinuation?.enqueue()
                workContinuation = workManager.beginWith(workRequest)
            }
            // An empty failure list leaves the chain null, so nothing is queued.
            workContinuation?.enqueue()
        }
    }

    /**
     * Builds the view model from the activity component's repository and `WorkManager`. Whatever
     * `modelClass` is asked for, the result is cast without a check.
     */
    class Factory(
        private val activityComponent: ActivityComponent
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PromoVideoErrorDialogViewModel(
                activityComponent.liveStreamRepository,
                activityComponent.workManager
            ) as T
        }
    }
}
