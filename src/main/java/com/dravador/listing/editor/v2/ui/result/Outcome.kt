/*
 * Models what a media result handler returns: Event names a screen to launch plus the
 * MediaResultState to keep, or null, while State carries final image and video lists.
 */
package com.dravador.listing.editor.v2.ui.result

import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState

sealed class Outcome {
    data class Event(
        val launch: Launch,
        val resultState: MediaResultState?,
    ) : Outcome()

    data class State(
        val images: List<MediaState.Image>,
        val pickedImages: List<MediaState.Image.Local>,
        val videos: List<MediaState.Video>,
    ) : Outcome()
}
