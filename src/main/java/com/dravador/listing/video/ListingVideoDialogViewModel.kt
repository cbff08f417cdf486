/*
 * Watches WorkManager jobs tagged with the listing video upload tag and, once none are left
 * running, asks the repository for failed listing videos to decide whether a retry dialog should
 * be shown. Each decision goes out through showDialog, and when the dialog is shown its title,
 * button text and server ids go out through dialogFlow. retry builds one network-constrained
 * upload request per failed video and chains them to run one after another. These requests carry
 * the same tag, so the observer in init sees them as active and hides the dialog until they all
 * finish.
 */
package com.dravador.listing.video

import androidx.lifecycle.asFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import com.dravador.application.di.ActivityComponent
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.listing.editor.video.worker.ListingVideoUploadWorker
import com.dravador.repository.listing.ListingRepository
import com.dravador.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ListingVideoDialogViewModel(
    private val listingRepository: ListingRepository,
    private val workManager: WorkManager
) : BaseViewModel() {

    class Factory(
        private val activityComponent: ActivityComponent,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is never checked, and the unchecked cast returns this view model whatever
         * class was requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ListingVideoDialogViewModel(
                listingRepository = activityComponent.listingRepository,
                workManager = activityComponent.workManager,
            ) as T
        }
    }

    /**
     * replay = 1 lets a collector that subscribes after the emit still get the latest dialog
     * contents.
     */
    private val _dialogFlow = MutableSharedFlow<DialogData>(replay = 1)
    val dialogFlow: Flow<DialogData> = _dialogFlow.asSharedFlow()

    /**
     * With no replay and no buffer, a flag emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _showDialog = MutableSharedFlow<Boolean>()
    val showDialog: Flow<Boolean> = _showDialog.asSharedFlow()

    init {
        workManager
            .getWorkInfosByTagLiveData("LISTING_VIDEO_WORKER_TAG")
            .asFlow()
            .onEach { workInfoList ->
                val activeWorksExists = workInfoList.all { workInfo ->
                    workInfo.state.isFinished
                }.not()

                if (activeWorksExists) {
                    _showDialog.emit(false)
                    return@onEach
                }

                // The repository list can include videos in non-failure states, so the filter
                // below keeps only the failure states for counting.
                val allFailedVideos = listingRepository.getFailedListingVideosList()

                val failedVideos = allFailedVideos.filter {
                    when (it.status) {
                        ListingVideoStatus.OVERLAY_UPLOADING,
                        ListingVideoStatus.OVERLAY_UPLOADED,
                        ListingVideoStatus.VIDEO_UPLOADING,
                        ListingVideoStatus.VIDEO_UPLOADED,
                        ListingVideoStatus.SUBMIT_INITIATED,
                        ListingVideoStatus.SUBMITTED,
                        ListingVideoStatus.INITIALIZED -> false

                        ListingVideoStatus.OVERLAY_UPLOAD_FAILED,
                        ListingVideoStatus.VIDEO_UPLOAD_FAILED,
                        ListingVideoStatus.SUBMIT_FAILED,
                        ListingVideoStatus.SUBMISSION_FAILED,
                        ListingVideoStatus.FFMPEG_VALIDATION_FAILED,
                        ListingVideoStatus.UKNOWN_UPLOAD_FAILURE -> true
                    }
                }

                // Three failed videos give the plural title with 3 as its argument and the
                // retry-all text; one gives that video's title. The id list is built from
                // the filtered list, so it holds the same videos as the count
                // shown.
                val retryFormat = when {
                    failedVideos.size > 1 -> DialogData(
                        message = StringResArgs(
                            R.string.multiple_listing_video_failed,
                            *arrayOf(failedVideos.size)
                        ),
                        positiveButton = StringResOnly(R.string.retry_all),
                        listingVideoIds = failedVideos.map { it.serverId }
                    )
                    failedVideos.size == 1 -> DialogData(
                        message = StringResArgs(
                            R.string.single_listing_video_failed,
                            *arrayOf(failedVideos.first().title)
                        ),
                        positiveButton = StringResOnly(R.string.retry),
                        listingVideoIds = failedVideos.map { it.serverId }
                    )
                    else -> null
                }

                // With no failed videos the dialog is hidden and dialogFlow keeps whatever it last
                // replayed.
                if (retryFormat == null) {
                    _showDialog.emit(false)
                    return@onEach
                }
                // The show flag goes out before the contents, and the replayed contents cover a
                // collector that subscribes late.
                _showDialog.emit(true)
                _dialogFlow.emit(retryFormat)
            }.launchIn(viewModelScope)
    }

    fun retry() {
        viewModelScope.launch {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            var listingUploader: WorkContinuation? = null
            // Every video the repository returns is retried, with no status filter. Each request
            // gets the listing id as LISTING_ID input and as a second tag.
            listingRepository.getFailedListingVideosList().map { listingVideo ->
                listingVideo.listingId
            }.map {
                val inputData = Data.Builder()
                    .putString("LISTING_ID", it)
                    .build()
                OneTimeWorkRequestBuilder<ListingVideoUploadWorker>()
                    .addTag("LISTING_VIDEO_WORKER_TAG")
                    .addTag(it)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
            }.forEachIndexed { index, listingVideoUploadWorker ->
                // Chain the uploads so they run one after another
                if (index == 0) {
                    // The first request starts the continuation, and each later one waits on the
                    // previous one through then.
                    listingUploader = workManager.beginWith(listingVideoUploadWorker)
                } else {
                    listingUploader = listingUploader?.then(listingVideoUploadWorker)
                }
            }
            // For an empty list listingUploader stays null, so nothing is enqueued.
            listingUploader?.enqueue()
        }
    }
}
