/*
 * Checks once, after a fixed delay, whether a show's promo video has finished processing, and
 * schedules another check while it has not. When the first video is READY, it publishes it as a
 * remote video, deletes the local copy and clears the upload state. While the video is DRAFT or
 * SUBMITTED, it shows an uploading message and restarts polling through pollPromoVideoStatus. A
 * show with no videos, any other status, a not-found error or a cancellation ends polling, and
 * other failures retry.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.net.Uri
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.video.VideoStatus
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.video.PromoVideo
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun LiveShowViewModel.pollPromoVideoStatusCoroutine(showId: String) {
    try {
        // keep hitting for video status
        delay(LiveShowViewModel.POLL_STATUS_TIMING_MS)

        val show = liveStreamRepository.getShowDetails(showId, false)

        // check for video
        val promoVideo = show.show.videos
        if (promoVideo.isNullOrEmpty()) {
            return
        }

        val firstVideo = promoVideo.first()
        when (firstVideo.status) {
            VideoStatus.READY -> {
                Timber.d("video ready")
                // A READY video must carry media and video content; requireNotNull throws
                // otherwise, and that exception lands in the catch below.
                val media = requireNotNull(firstVideo.media)
                val videoContent = requireNotNull(media.videoContent)
                val uri = Uri.parse(videoContent.videoUrl720)
                // The small thumbnail falls back to the 720 video URI when it is absent.
                val mediaState = MediaState.Video.Remote(
                    firstVideo.id,
                    uri,
                    media.duration,
                    media.thumbnailContent?.uriSmall ?: uri,
                )

                setPromoVideos(listOf(mediaState))
                liveStreamRepository.deleteLocalPromoVideo(showId)
                videoActionStateMapper.setState(null)
            }

            VideoStatus.DRAFT,
            VideoStatus.SUBMITTED,
            -> {
                // video still uploading, lets check again
                val localVideo = liveStreamRepository.getPromoVideo(showId)
                // No local copy for this show means the upload was started elsewhere, so the
                // message says another device is uploading.
                val uploading = localVideo == null
                videoActionStateMapper.setState(
                    PromoVideo.PromoVideoUploadUiState.Uploading(
                        if (uploading) {
                            StringResOnly(R.string.promo_video_uploading_another_device)
                        } else {
                            StringResOnly(R.string.uploading_promo_video)
                        },
                    ),
                )
                Timber.d("video not ready, polling again")

                // The existing poll job is cancelled before pollPromoVideoStatus starts the next
                // check.
                pollForVideoStatusJob?.cancel()
                pollPromoVideoStatus(showId)
            }

            else -> {}
        }
    } catch (ex: Exception) {
        val exception = DravadorExceptionUtils.toDravadorException(ex)
        when (exception.exceptionDetails.errorType) {
            ErrorType.HTTP_NOT_FOUND -> {}
            else -> {
                // Cancellation is not retried, so cancelling the job stops polling instead of
                // rescheduling it.
                if (ex !is CancellationException) {
                    pollPromoVideoStatus(showId)
                }
            }
        }
    }
}
