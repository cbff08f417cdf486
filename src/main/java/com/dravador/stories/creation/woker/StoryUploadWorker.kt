/*
 * Uploads the overlay, then the media, then submits each new story whose server id is passed in
 * the worker's input data, through the story repository. Each upload runs through retryOnFailure and is timed with a
 * performance trace. The story's status moves from uploading to uploaded, or to failed. Ids that
 * fail are collected, and the worker returns them as failure output, so one bad story never stops
 * the others.
 */
package com.dravador.stories.creation.woker

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dravador.repository.stories.StoryRepository
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.utils.FirebasePerformanceMonitoringHelper
import timber.log.Timber

class StoryUploadWorker(
    internal val storyRepository: StoryRepository,
    context: Context,
    parameters: WorkerParameters,
    internal val monitoring: FirebasePerformanceMonitoringHelper
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // A missing id array is a caller error, so it throws instead of returning a failure
        // Result.
        val storyServerIdList = inputData.getStringArray(INPUT_DATA_STORY_ID)
            ?: throw IllegalArgumentException("Cannot launch worker without the story ids.")

        val uploadFailedStoryServerIdList = mutableListOf<String>()
        var hasFailed = false

        // Each id is handled on its own; any exception is caught per id, so later ids still
        // upload.
        storyServerIdList.forEach { storyServerId ->
            try {
                Timber.v("Uploading for $storyServerId.")
                retryOnFailure({
                    Timber.v("Try overlay upload.")
                    monitoring.startTestTrace("story_overlay")

                    // A story missing from the repository throws here, inside the retry block, so
                    // it is reported as an overlay failure.
                    val newStory = requireNotNull(storyRepository.getNewStoryForServerId(storyServerId))

                    // OVERLAY_UPLOADING is accepted as well, so a story left mid-upload is tried
                    // again. For any other status the block only stops the trace and the id counts
                    // as a success.
                    if (newStory.status == NewStoryStatus.STORY_FILLED
                        || newStory.status == NewStoryStatus.OVERLAY_UPLOADING
                        || newStory.status == NewStoryStatus.OVERLAY_UPLOAD_FAILED
                    ) {
                        // mark the overlay as uploading
                        storyRepository.updateStoryStatus(storyServerId, NewStoryStatus.OVERLAY_UPLOADING)

                        if (newStory.overlayFilePath != null) {
                            Timber.v("Uploading overlay.")

                            // Finding the size needs a file-scheme URI; toFile throws for other
                            // schemes, and that goes down the failure path.
                            val fileSize = Uri.parse(newStory.overlayFilePath).toFile().length()
                            monitoring.addDataSizeAttribute("story_overlay", fileSize)

                            storyRepository.uploadOverlay(storyServerId, newStory.overlayFilePath)
                        } else {
                            // A story without an overlay still reaches OVERLAY_UPLOADED and is
                            // traced with size 0.
                            monitoring.addDataSizeAttribute("story_overlay", 0)
                        }

                        storyRepository.updateStoryStatus(storyServerId, NewStoryStatus.OVERLAY_UPLOADED)

                        Timber.v("Uploading overlay is done.")

                        monitoring.addSuccessAttribute("story_overlay", true)
                        monitoring.stopTestTrace("story_overlay")
                    } else {
                        monitoring.stopTestTrace("story_overlay")
                    }
                }, { e ->
                    Timber.v(e, "Uploading overlay FAILED.")

                    // The trace started in the attempt is stopped here on failure, so every start
                    // gets a stop.
                    monitoring.addSuccessAttribute("story_overlay", false)
                    monitoring.stopTestTrace("story_overlay")

                    // we set overlay upload failed status
                    storyRepository.updateStoryStatus(storyServerId, NewStoryStatus.OVERLAY_UPLOAD_FAILED)
                })

                retryOnFailure(
                    retryBlock = { runStoryUpload(storyServerId) },
                    exceptionBlock = { e -> handleUploadFailure(storyServerId, e) }
                )

                retryOnFailure(
                    retryBlock = { runStorySubmit(storyServerId) },
                    exceptionBlock = { e -> handleSubmitFailure(storyServerId, e) }
                )

                Timber.v("Upload of Story Successful.")
            } catch (e: Exception) {
                // The id is only recorded after retryOnFailure has rethrown, which means its
                // attempts are used up.
                uploadFailedStoryServerIdList += storyServerId
                Timber.v(e, "Error Uploading for $storyServerId")
                hasFailed = true
            }
        }

        return if (hasFailed) {
            // hasFailed is set only next to an add to the list, so the list cannot be empty here.
            check(uploadFailedStoryServerIdList.isNotEmpty()) { "There was a failure while " +
                    "uploading, so we must have at least one id." }

            Result.failure(workDataOf(OUTPUT_UPLOAD_FAILED_STORY_IDS to uploadFailedStoryServerIdList.toTypedArray()))
        } else {
            Result.success()
        }
    }

    /**
     * Runs the given [retryBlock] up to [RETRY_MAX_COUNT] times, calling [exceptionBlock] after
     * each failure. If every attempt fails, the last exception is thrown.
     */
    private suspend fun<T> retryOnFailure(retryBlock : suspend () -> T, exceptionBlock: suspend (e: Exception) -> Unit): T {
        // If exceptionBlock itself throws, that exception leaves at once and no further attempt
        // runs.
        var lastException: Exception? = null
        (0 until RETRY_MAX_COUNT).forEach { _ ->
            try {
                return retryBlock()
            } catch (e: Exception) {
                lastException = e
                exceptionBlock(e)
            }
        }
        // lastException is non-null only when at least one attempt ran, so RETRY_MAX_COUNT must be
        // at least 1.
        throw requireNotNull(lastException)
    }

    companion object {
        const val INPUT_DATA_STORY_ID = "INPUT_DATA_STORY_ID"
        const val OUTPUT_UPLOAD_FAILED_STORY_IDS = "OUTPUT_UPLOAD_FAILED_STORY_IDS"
        /**
         * With the value 1 the loop runs once, so exceptionBlock is called once and its exception
         * is rethrown.
         */
        private const val RETRY_MAX_COUNT = 1
    }
}
