/*
 * Converts the listing's local videos into server-backed ones once its images have finished
 * uploading. For each local video it first asks the repository for a new video id on the listing,
 * then stores a ListingVideo row marked INITIALIZED, then enqueues a WorkManager upload job for
 * the listing. Videos that are already uploading or remote pass through untouched. The result
 * carries the unchanged id and images, the new video list and the action that produced it.
 */
package com.dravador.listing.editor.v2.action.handlers

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dravador.db.listing.video.model.ListingVideo
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.video.worker.ListingVideoUploadWorker
import com.dravador.repository.v2.listing.ListingRepository
import java.time.ZonedDateTime
import com.dravador.repository.listing.ListingRepository as LegacyListingRepository

/**
 * Turns each local video into a remote one: creates it on the listing, stores it and enqueues its upload
 */
class CreateVideoHandler(
    private val listingRepository: ListingRepository,
    private val legacyListingRepository: LegacyListingRepository,
    private val workManager: WorkManager
): ActionHandler {

    private val createdVideos =
        java.util.concurrent.ConcurrentHashMap<MediaState.Video.Local, MediaState.Video.Remote>()

    /**
     * Runs only after images are uploaded, which is also the state that handle requires.
     */
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ImagesUploaded
    }

    override suspend fun handle(
        action: Action,
        state: ListingEditorState
    ): ActionResult {
        require(action is Action.TransientAction.CreateVideo)
        require(state is ListingEditorState.ImagesUploaded)

        // Videos are converted one at a time in list order. If a repository call throws, the
        // exception leaves handle, and any earlier videos in the list stay stored and enqueued;
        // a later run of handle reuses them instead of creating them again.
        val videos = action.formModel.videos.value.map {
            when (it) {
                is MediaState.Video.Local -> {
                    // A missing title is stored as an empty string.
                    createdVideos[it]
                        ?: convertToRemote(it, state.id.id, action.formModel.title.value ?: "")
                            .also { remote -> createdVideos[it] = remote }
                }

                is MediaState.Video.Uploading,
                is MediaState.Video.Remote -> it
            }
        }

        action.formModel.videos.value
            .filterIsInstance<MediaState.Video.Local>()
            .forEach { createdVideos.remove(it) }

        return ActionResult.VideosCreated(
            id = state.id,
            images = state.images,
            videos = videos,
            action = action
        )
    }

    /**
     * The server-assigned id from createNewVideo is used for both the stored row and the returned
     * Remote, so that call must come first.
     */
    private suspend fun convertToRemote(
        local: MediaState.Video.Local,
        listingId: String,
        title: String
    ): MediaState.Video.Remote {
        val videoData = listingRepository.createNewVideo(listingId)
        val listingVideo = ListingVideo(
            listingId = listingId,
            serverId = videoData.data.id,
            title = title,
            videoUri = local.videoUri.toString(),
            duration = local.duration,
            overlayUri = local.overlayUri?.toString(),
            status = ListingVideoStatus.INITIALIZED,
            createdAt = ZonedDateTime.now()
        )
        legacyListingRepository.insertListingVideo(listingVideo)
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // The job's input holds only the listing id, under the LISTING_ID key.
        val workData = androidx.work.Data.Builder().putString("LISTING_ID", listingId).build()
        // The job is tagged with a fixed tag and with the listing id, so it can be looked up by
        // either. The CONNECTED constraint holds the job back until a network is available.
        val videoUploadRequest = OneTimeWorkRequest.Builder(ListingVideoUploadWorker::class.java)
                .addTag("LISTING_VIDEO_WORKER_TAG")
                .addTag(listingId)
                .setConstraints(constraints)
                .setInputData(workData)
                .build()
        // enqueue does not wait for the upload, so the video is already Remote in the editor state
        // before the upload work has run.
        workManager.enqueue(videoUploadRequest)
        // original keeps the local state, so the data from before the conversion stays reachable
        // from the remote video.
        return MediaState.Video.Remote(
            videoId = videoData.data.id,
            videoUri = local.videoUri,
            duration = local.duration,
            thumbnailUri = local.thumbnailUri,
            overlayUri = local.overlayUri,
            overlays = local.overlays,
            local = local
        )
    }

}
