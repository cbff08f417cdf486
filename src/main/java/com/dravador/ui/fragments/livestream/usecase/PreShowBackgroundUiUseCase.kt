/*
 * Derives the pre-show background from the saved promo videos, show details, show state, host
 * camera preview and audio mute state. Each call to invoke combines these inputs into one
 * StateFlow that starts on its first subscriber and holds null until every input has emitted. Host
 * rejoin always gives the cover image. Otherwise a remote-only first video gives a video
 * background, and any other case falls back to the cover image. An open camera preview turns each
 * choice into its matching hide command.
 */
package com.dravador.ui.fragments.livestream.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.ui.fragments.livestream.isHostPreShow
import com.dravador.ui.fragments.livestream.isHostRejoined
import com.dravador.ui.fragments.livestream.isViewerPreShow
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class PreShowBackgroundUiUseCase internal constructor(
    handle: SavedStateHandle,
    videos: StateFlow<List<MediaState.Video>>,
) {

    /**
     * onEach runs only while the combined flow collects this flow, so each video list is written
     * to the handle under "KEY_VIDEOS" as it passes through.
     */
    private val videos = videos.onEach {
        handle["KEY_VIDEOS"] = it
    }

    operator fun invoke(
        scope: CoroutineScope,
        _uiDetails: Flow<LiveShowViewModel.UiDetails?>,
        _uiState: Flow<LiveShowViewModel.UiState>,
        _hostPreShowCameraState: Flow<LiveShowViewModel.HostPreViewCameraState?>,
        _isAudioStateMuted: Flow<Boolean>,
    ): StateFlow<PreShowBackground?> {
        // combine waits until all five flows have emitted at least once, then recomputes whenever
        // any one of them changes.
        return combine(
            videos,
            _uiDetails,
            _uiState,
            _hostPreShowCameraState,
            _isAudioStateMuted,
        ) { videos, uiDetails, uiState, hostPreShowCameraState, muted ->
            when {
                // Without show details there is no cover shot, so the result stays null rather
                // than becoming a hide command.
                uiDetails == null -> null
                uiState.isHostPreShow
                        || uiState.isHostRejoined
                        || uiState.isViewerPreShow -> {
                    // Only the first video in the list is considered; an empty list gives null and
                    // falls to the image branch.
                    val remoteVideo = videos.firstOrNull()
                    // While the camera preview is shown, the promo background is hidden
                    val forceHidePromoVideo = hostPreShowCameraState?.showPreview ?: false
                    // Order matters: the rejoin check comes first, so a rejoined host gets the
                    // image even when a remote video exists.
                    when {
                        uiState.isHostRejoined -> {
                            if (forceHidePromoVideo) PreShowBackground.HidePromoImage
                            else PreShowBackground.PromoImage(uiDetails.coverShot)
                        }
                        // Example: in host pre-show, the first video is Remote with local == null
                        // and showPreview is false, so the result is PromoVideo(videoUri,
                        // coverShot, muted); with showPreview true it becomes HidePromoVideo.
                        remoteVideo is MediaState.Video.Remote && remoteVideo.local == null -> {
                            if (forceHidePromoVideo) PreShowBackground.HidePromoVideo
                            else PreShowBackground.PromoVideo(
                                remoteVideo.videoUri,
                                uiDetails.coverShot,
                                muted
                            )
                        }
                        else -> {
                            // This covers a local video, a remote video that also has a local
                            // copy, and an empty list.
                            if (forceHidePromoVideo) PreShowBackground.HidePromoImage
                            else PreShowBackground.PromoImage(uiDetails.coverShot)
                        }
                    }
                }
                else -> PreShowBackground.HidePromoVideo
            }
        }.stateIn(scope, SharingStarted.Lazily, null)
    }

}
