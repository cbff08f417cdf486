/*
 * Uploads a show's promo video and then submits it, running as a background coroutine worker keyed
 * by the "show_id" input. Each phase reads the stored promo video record, acts only when its
 * status is one that phase handles, and writes status before and after the repository call. This
 * lets a rerun skip finished work. Both phases go through retryOnFailure, which records a failed
 * status and rethrows once its attempts run out.
 */
package com.dravador.ui.fragments.livestream.video.worker

import android.content.Context
import android.net.Uri

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dravador.local.data.store.shows.PromoVideoStatus
import com.dravador.repository.v2.livestream.LiveStreamRepository

/**
 * Worker to upload a promo video in the background
 *
 */
class PromoVideoUploadWorker(
        private val liveStreamRepository: LiveStreamRepository,
        context: Context,
        parameters: WorkerParameters)
    : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        var atLeastOneFailed = false
        // A missing "show_id" throws here, outside any retry, so no status is written.
        val showId = requireNotNull(inputData.getString("show_id"))

        retryOnFailure(
                retryBlock = {
                    val promoVideo = checkNotNull(liveStreamRepository.getPromoVideo(showId))
                    when (promoVideo.status) {
                        // An interrupted run leaves VIDEO_UPLOADING or VIDEO_UPLOAD_FAILED, and
                        // both are accepted again here. Any other status skips the upload.
                        PromoVideoStatus.SHOW_UPDATED, PromoVideoStatus.VIDEO_UPLOADING, PromoVideoStatus.VIDEO_UPLOAD_FAILED -> {
                            // A null serverId throws inside retryBlock, so it is caught like an
                            // upload error and marks VIDEO_UPLOAD_FAILED.
                            val serverId = requireNotNull(promoVideo.serverId) { "Server id must be non-null to upload video media" }
                            liveStreamRepository.updatePromoVideoStatus(showId, PromoVideoStatus.VIDEO_UPLOADING)
                            liveStreamRepository.uploadPromoVideoMedia(showId, serverId, Uri.parse(promoVideo.videoUri))
                            liveStreamRepository.updatePromoVideoStatus(showId, PromoVideoStatus.VIDEO_UPLOADED)
                        }
                        else -> {
                        }
                    }
                },
                exceptionBlock = {
                    atLeastOneFailed = true
                    liveStreamRepository.updatePromoVideoStatus(
                            showId, PromoVideoStatus.VIDEO_UPLOAD_FAILED)
                }
        )

        // The submit phase only acts when the record reads VIDEO_UPLOADED or a prior submit state.
        // For example, SHOW_UPDATED that just finished phase one becomes VIDEO_UPLOADED, and then
        // SUBMITTED.
        retryOnFailure(
                retryBlock = {
                    val promoVideo = checkNotNull(liveStreamRepository.getPromoVideo(showId))
                    when (promoVideo.status) {
                        PromoVideoStatus.VIDEO_UPLOADED, PromoVideoStatus.SUBMIT_INITIATED, PromoVideoStatus.SUBMIT_FAILED -> {
                            val serverId = requireNotNull(promoVideo.serverId) { "Server id must be non-null to upload video media" }
                            liveStreamRepository.updatePromoVideoStatus(showId, PromoVideoStatus.SUBMIT_INITIATED)
                            liveStreamRepository.submitPromoVideo(showId, serverId)
                            liveStreamRepository.updatePromoVideoStatus(showId, PromoVideoStatus.SUBMITTED)
                        }
                        else -> {
                        }
                    }
                },
                exceptionBlock = {
                    atLeastOneFailed = true
                    liveStreamRepository.updatePromoVideoStatus(
                            showId, PromoVideoStatus.SUBMIT_FAILED)
                }
        )
        // The result is failure if any attempt in either phase threw, even if a later attempt
        // succeeded.
        return if (atLeastOneFailed) Result.failure() else Result.success()
    }

    /**
     * Runs retryBlock up to RETRY_MAX_COUNT times and calls exceptionBlock after each failed
     * attempt. After the last failure it rethrows that exception.
     */
    private suspend fun <T> retryOnFailure(
            retryBlock: suspend () -> T,
            exceptionBlock: suspend (e: Exception) -> Unit) : T {
        var exception: Exception? = null
        for (i in 0 until RETRY_MAX_COUNT) {
            try {
                return retryBlock()
            } catch (e: Exception) {
                exception = e
                exceptionBlock(e)
            }
        }
        // The loop ends without returning only after a caught exception, so exception is set
        // whenever RETRY_MAX_COUNT is at least 1.
        throw requireNotNull(exception)
    }

    companion object {
        /**
         * With a value of 1, each phase makes a single attempt.
         */
        const val RETRY_MAX_COUNT = 1
    }

}
