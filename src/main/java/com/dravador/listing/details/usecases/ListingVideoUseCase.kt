/*
 * Produces updated copies of a listing's video UI model list and queues background upload retries.
 * Each list-changing method finds a model by listingVideoId, requires it to be in a particular
 * state and swaps in a model for the next state at the same position. The shared AudioState
 * supplies the mute flag, which is read again every time a playing model is built. The retry path
 * first enqueues a ListingVideoUploadWorker request through WorkManager and then returns the list
 * with the failed model marked as uploading.
 */
package com.dravador.listing.details.usecases

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dravador.listing.editor.video.worker.ListingVideoUploadWorker
import com.dravador.utils.AudioState

class ListingVideoUseCase(
    private val audioState: AudioState,
    val workManager: WorkManager
) {
    /**
     * This is read from audioState on every access, so after updateMuteState runs, models built
     * later carry the new value.
     */
    val mute
        get() = audioState.muteState

    fun playListingVideo(
        listingVideoUiModels: List<ListingVideoUiModel>?,
        listingVideoId: String
    ): MutableList<ListingVideoUiModel> {
        val listingVideoUiModel =
            listingVideoUiModels?.find { it.listingVideoId == listingVideoId }
        // This throws IllegalStateException when the list is null, the id is absent or the model
        // is not an uploaded one. Once it passes, the list is smart-cast to non-null for the lines
        // that follow.
        check(listingVideoUiModel is ListingVideoUiModel.UploadedListingVideoUiModel)

        val listingVideoUiModelIndex = listingVideoUiModels.indexOf(listingVideoUiModel)
        val playListingVideoUiModel = ListingVideoUiModel.PlayListingVideoUiModel(
            listingVideoUiModel.listingId,
            listingVideoUiModel.listingVideoId,
            listingVideoUiModel.listerId,
            listingVideoUiModel.videoUrl,
            listingVideoUiModel.thumbnailUrl,
            mute
        )
        // A fresh copy is edited so the caller's list stays untouched and order is kept; for
        // example, playing B in [A, B, C] gives [A, B', C].
        val newListingVideoUiModels = listingVideoUiModels.toMutableList()
        newListingVideoUiModels.removeAt(listingVideoUiModelIndex)
        newListingVideoUiModels.add(listingVideoUiModelIndex, playListingVideoUiModel)

        return newListingVideoUiModels
    }

    fun updateSeekPosition(
        listingVideoUiModels: List<ListingVideoUiModel>?,
        listingVideoId: String,
        seekPosition: Long = 0L,
        isPaused: Boolean
    ): MutableList<ListingVideoUiModel> {
        val listingVideoUiModel =
            listingVideoUiModels?.find { it.listingVideoId == listingVideoId }
        // Seek updates are accepted only for a model that is already playing; any other state, or
        // a missing id, throws here.
        check(listingVideoUiModel is ListingVideoUiModel.PlayListingVideoUiModel)

        val listingVideoUiModelIndex = listingVideoUiModels.indexOf(listingVideoUiModel)
        // The mute state is read again here, so a toggle made during playback reaches the rebuilt
        // model together with the new seek position and pause flag.
        val playListingVideoUiModel = ListingVideoUiModel.PlayListingVideoUiModel(
            listingVideoUiModel.listingId,
            listingVideoUiModel.listingVideoId,
            listingVideoUiModel.listerId,
            listingVideoUiModel.videoUrl,
            listingVideoUiModel.thumbnailUrl,
            mute,
            seekPosition,
            isPaused
        )
        val newListingVideoUiModels = listingVideoUiModels.toMutableList()
        newListingVideoUiModels.removeAt(listingVideoUiModelIndex)
        newListingVideoUiModels.add(listingVideoUiModelIndex, playListingVideoUiModel)

        return newListingVideoUiModels
    }

    fun retryVideoUploading(
        listingVideoUiModels: List<ListingVideoUiModel>?,
        listingId: String,
        listingVideoId: String
    ): MutableList<ListingVideoUiModel>? {
        // With the CONNECTED constraint, WorkManager holds the upload until a network is
        // available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The video id is put under the "LISTING_ID" key, and both the shared tag and the
        // per-video tag are set so the work can be found by either one.
        val inputData = Data.Builder().putString("LISTING_ID", listingVideoId).build()
        val workRequest =
            OneTimeWorkRequest.Builder(ListingVideoUploadWorker::class.java)
                .addTag("LISTING_VIDEO_WORKER_TAG")
                .addTag(listingVideoId)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()

        // The work is enqueued whether or not the list update below succeeds.
        workManager.enqueue(workRequest)

        return updateListingVideoUiModelsToLoading(
            listingVideoUiModels,
            listingId,
            listingVideoId
        )
    }

    private fun updateListingVideoUiModelsToLoading(
        listingVideoUiModels: List<ListingVideoUiModel>?,
        listingId: String,
        listingVideoUiModelId: String
    ): MutableList<ListingVideoUiModel>? {
        val listingVideoUiModel =
            listingVideoUiModels?.find { it.listingVideoId == listingVideoUiModelId }
        // The result is null when the id is missing or the model is not in the failed state; only
        // a failed model is replaced by an uploading one at the same index.
        listingVideoUiModel?.let {
            if (listingVideoUiModel is ListingVideoUiModel.VideoFailedUiModel) {
                val listingVideoUiModelIndex = listingVideoUiModels.indexOf(listingVideoUiModel)
                val listingVideoUploadingUiModel = ListingVideoUiModel.VideoUploadingUiModel(
                    listingId,
                    listingVideoUiModelId
                )
                val newListingVideoUiModels = listingVideoUiModels.toMutableList()
                newListingVideoUiModels.removeAt(listingVideoUiModelIndex)
                newListingVideoUiModels.add(listingVideoUiModelIndex, listingVideoUploadingUiModel)

                return newListingVideoUiModels
            }
        }

        return null
    }

    fun updateMuteState() {
        // This flips the shared AudioState, so it affects every model built afterwards.
        audioState.muteState = !mute
    }
}
