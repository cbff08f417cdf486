/*
 * Defines the UI events that ask the live show screen to open the camera, video editor or video
 * preview, each carrying what that screen needs to start.
 */
package com.dravador.ui.fragments.livestream.video

import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.media.MediaState

sealed interface Launch : UiEvent {
    /**
     * Screen is sealed, so a when over it, as in PromoVideoLaunchHandler, must cover all three
     * cases.
     */
    sealed interface Screen : Launch {
        data class Camera(val mode: CaptureMode) : Screen

        data class VideoEdit(
            val video: MediaState.Video.Local,
            val fromGallery: Boolean
        ) : Screen

        data class VideoPreview(
            val editPosition: Int,
            val previewVideo: MediaState.Video,
            val listingId: String? = null
        ) : Screen
    }
}
