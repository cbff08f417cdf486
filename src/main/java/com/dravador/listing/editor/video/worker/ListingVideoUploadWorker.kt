/*
 * Uploads a listing's video in three ordered steps (overlay upload, video upload, then submit),
 * driven by a ListingVideoStatus stored through ListingRepository and read back before each step.
 * Each step acts only when the stored status is the previous step's success state or one of its
 * own in-progress or failed states. It writes the in-progress status before the repository call
 * and the done status after it, so a later run resumes at the first unfinished step. Each step
 * runs through retryOnFailure, which records that step's failed status and rethrows.
 */
package com.dravador.listing.editor.video.worker

import android.content.Context
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.repository.listing.ListingRepository

class ListingVideoUploadWorker(
    private val listingRepository: ListingRepository,
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    companion object {
        /**
         * Number of attempts retryOnFailure makes per step. At 1 a step is tried once; at 0
         * nothing runs and retryOnFailure throws IllegalArgumentException from requireNotNull.
         */
        const val RETRY_MAX_COUNT = 1
    }

    override suspend fun doWork(): Result {

        var hasException: Boolean = false

        // A missing LISTING_ID input throws IllegalArgumentException here, before any status is
        // read or written.
        val listingId = requireNotNull(inputData.getString("LISTING_ID"))
        retryOnFailure(
            retryBlock = {
                val listingVideo = checkNotNull(listingRepository.getListingVideo(listingId))
                when (listingVideo.status) {
                    ListingVideoStatus.INITIALIZED,
                    ListingVideoStatus.OVERLAY_UPLOADING,
                    ListingVideoStatus.OVERLAY_UPLOAD_FAILED -> {
                        // When the record has no overlay, the upload is skipped but the status
                        // still advances to OVERLAY_UPLOADED, so the video step runs next.
                        listingVideo.overlayUri?.let { overlayUri ->
                            listingRepository.updateListingVideoStatus(
                                listingId,
                                ListingVideoStatus.OVERLAY_UPLOADING
                            )
                            listingRepository.uploadOverlay(
                                listingId,
                                listingVideo.serverId,
                                overlayUri.toUri()
                            )
                        }
                        listingRepository.updateListingVideoStatus(
                            listingId,
                            ListingVideoStatus.OVERLAY_UPLOADED
                        )
                    }

                    else -> {
                        // We do nothing if step not in pre-step's success states
                    }
                }
            },
            exceptionBlock = {
                hasException = true
                listingRepository.updateListingVideoStatus(
                    listingId,
                    ListingVideoStatus.OVERLAY_UPLOAD_FAILED
                )
            }
        )

        // Re-reads the record instead of reusing the first step's copy, because only the stored
        // status shows where to resume. For example, a record left at VIDEO_UPLOAD_FAILED falls
        // through the first step's else branch and is retried here.
        retryOnFailure(
            retryBlock = {
                val listingVideo = checkNotNull(listingRepository.getListingVideo(listingId))
                when (listingVideo.status) {
                    ListingVideoStatus.OVERLAY_UPLOADED,
                    ListingVideoStatus.VIDEO_UPLOADING,
                    ListingVideoStatus.VIDEO_UPLOAD_FAILED -> {
                        // VIDEO_UPLOADING is stored before the upload, so a run interrupted
                        // mid-upload leaves a status this step still accepts next time.
                        listingRepository.updateListingVideoStatus(
                            listingId,
                            ListingVideoStatus.VIDEO_UPLOADING
                        )
                        listingRepository.uploadMedia(
                            listingId,
                            listingVideo.serverId,
                            listingVideo.videoUri.toUri()
                        )
                        listingRepository.updateListingVideoStatus(
                            listingId,
                            ListingVideoStatus.VIDEO_UPLOADED
                        )
                    }

                    else -> {
                        // We do nothing if step not in pre-step's success states
                    }
                }
            },
            exceptionBlock = {
                hasException = true
                listingRepository.updateListingVideoStatus(
                    listingId,
                    ListingVideoStatus.VIDEO_UPLOAD_FAILED
                )
            }
        )

        // Any status other than these three, including SUBMITTED, makes this step a no-op.
        retryOnFailure(
            retryBlock = {
                val listingVideo = checkNotNull(listingRepository.getListingVideo(listingId))
                when (listingVideo.status) {
                    ListingVideoStatus.VIDEO_UPLOADED,
                    ListingVideoStatus.SUBMIT_INITIATED,
                    ListingVideoStatus.SUBMIT_FAILED -> {
                        listingRepository.updateListingVideoStatus(
                            listingId,
                            ListingVideoStatus.SUBMIT_INITIATED
                        )
                        listingRepository.submitListingVideo(listingId, listingVideo.serverId)
                        listingRepository.updateListingVideoStatus(
                            listingId,
                            ListingVideoStatus.SUBMITTED
                        )
                    }

                    else -> {
                        // We do nothing if step not in pre-step's success states
                    }
                }
            },
            exceptionBlock = {
                hasException = true
                listingRepository.updateListingVideoStatus(
                    listingId,
                    ListingVideoStatus.SUBMIT_FAILED
                )
            }
        )

        return if (hasException) {
            Result.failure()
        } else {
            // The record is deleted only after all three steps return normally. A later run with
            // the same id would then stop at the first step's checkNotNull.
            listingRepository.deleteListingVideo(listingId)
            Result.success()
        }
    }

    /**
     * Runs retryBlock up to RETRY_MAX_COUNT times and returns its first successful result. Each
     * failure is kept and passed to exceptionBlock, which in doWork stores the step's failed
     * status. After the last attempt that exception is rethrown, so doWork stops and the later
     * steps do not run.
     */
    private suspend fun <T> retryOnFailure(
        retryBlock: suspend () -> T,
        exceptionBlock: suspend (e: Exception) -> Unit
    ): T {
        // Retry each step on failure RETRY_MAX_COUNT times, then rethrow the last failure
        var lastException: Exception? = null
        (0 until RETRY_MAX_COUNT).forEach { _ ->
            try {
                // Because forEach is inline, this return leaves retryOnFailure itself, not just
                // the lambda.
                return retryBlock()
            } catch (e: Exception) {
                lastException = e
                exceptionBlock(e)
            }
        }
        throw requireNotNull(lastException)
    }
}
