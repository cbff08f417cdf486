/*
 * Maps a promo video pick to the next step. Cancel yields null. Success converts the picked videos
 * to local states, records them with the camera flag, and opens the editor on the first one.
 */
package com.dravador.ui.fragments.livestream.video.result

import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.toVideoMediaState
import com.dravador.ui.fragments.livestream.video.Launch
import com.dravador.ui.fragments.picker.VideoDatum

object PromoVideoCaptureResultDelegate {

    fun cancel(): PromoVideoOutcome? = null

    fun success(
        videoStates: List<MediaState.Video>,
        result: MediaResult.Media
    ): PromoVideoOutcome {
        // requireNotNull throws IllegalArgumentException when videoList is null; an empty list
        // gets past this line but throws NoSuchElementException at first() below.
        val pickedVideo = requireNotNull(result.videoList).map(VideoDatum::toVideoMediaState)
            as List<MediaState.Video.Local>

        // Promo uses only the first picked video
        val video = pickedVideo.first()

        val mediaState = MediaResultState(null, pickedVideos = pickedVideo, fromCamera = result.fromCamera)

        // A gallery pick (fromCamera false) is edited as one from the gallery, which asks for a
        // generated cover; a camera recording is not.
        val launch = Launch.Screen.VideoEdit(
            video = video,
            fromGallery = !mediaState.fromCamera
        )

        return PromoVideoOutcome.Event(
            launch = launch,
            resultState = mediaState
        )
    }
}
