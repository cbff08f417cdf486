/*
 * Maps the promo editor's exit to the next step. Cancel relaunches the video camera with no result
 * state. Success returns a State holding the first picked video, its video now the edited output.
 */
package com.dravador.ui.fragments.livestream.video.result

import android.net.Uri
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.ui.fragments.livestream.video.Launch
import java.time.Duration

object PromoVideoEditResultDelegate {

    fun cancel(): PromoVideoOutcome = PromoVideoOutcome.Event(
        launch = Launch.Screen.Camera(
            mode = CaptureMode.Video(
                // Reopen the video camera: 15s max, 3s min
                1,
                1,
                Duration.ofSeconds(15),
                false,
                Duration.ofSeconds(3)
            )
        ),
        resultState = null
    )

    fun success(videoUri: Uri, previousState: MediaResultState): PromoVideoOutcome {
        // previousState must be the one built by the capture step; a null pickedVideos throws
        // IllegalArgumentException with this message.
        val pickedVideos = requireNotNull(previousState.pickedVideos) {
            "We came from video so it should have videos."
        }

        val newVideo = pickedVideos.first()
            .copy(videoUri = videoUri)
        // Only the edited video is returned, so any other picked videos are not carried over.
        val listyChangesy = listOf(newVideo)
        return PromoVideoOutcome.State(listyChangesy)
    }
}
