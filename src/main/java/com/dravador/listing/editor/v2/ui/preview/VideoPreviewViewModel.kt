/*
 * Handles the replace action on a video preview screen. The mode fixed at construction decides
 * whether replacing opens the camera at once or first shows a confirmation dialog. Both paths end
 * in a one-off UI event, offered through offerUiEvent, that carries a CaptureMode. The nested
 * Factory builds the view model from the fragment's "video" and "MODE" arguments and fails fast
 * when either is absent.
 */
package com.dravador.listing.editor.v2.ui.preview

import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment

import java.time.Duration

import kotlinx.coroutines.launch

class VideoPreviewViewModel(
    private val video: MediaState.Video,
    private val mode: VideoMode,
) : BaseViewModel() {

    /**
     * Modes other than LISTING and SHOW fall to the empty branch, so a replace click then emits no
     * event.
     */
    fun onReplaceClicked(listingId: String?) {
        when (mode) {
            VideoMode.LISTING -> onReplaceListingVideo(listingId)
            VideoMode.SHOW -> onReplacePromoVideo()
            else -> {}
        }
    }

    /**
     * Goes straight to the camera. The capture length is capped by
     * ListingEditor.MAX_VIDEO_DURATION, and listingId is passed along even when it is null.
     */
    private fun onReplaceListingVideo(listingId: String?) {
        val captureMode = CaptureMode.Video(
            1,
            1,
            ListingEditor.MAX_VIDEO_DURATION,
            false,
            listingId = listingId,
        )
        offerUiEvent(VideoPreviewUiEvent.Launch.Screen.Camera(captureMode))
    }

    /**
     * Runs in viewModelScope and asks for confirmation instead of opening the camera, so the
     * dialog event carries both the capture mode and the message.
     */
    private fun onReplacePromoVideo() {
        viewModelScope.launch {
            // Unlike the listing path, this uses a fixed 15-second duration and passes a 3-second
            // duration as a fifth argument.
            val captureMode = CaptureMode.Video(1, 1, Duration.ofSeconds(15L), false, Duration.ofSeconds(3L))

            // Only a video still uploading gets its own wording; local and remote videos share one
            // message. The when must cover every MediaState.Video subtype, because it needs no
            // else branch.
            val dialogText = when (video) {
                is MediaState.Video.Local,
                is MediaState.Video.Remote -> StringResOnly(R.string.replace_video_confirmation_message)

                is MediaState.Video.Uploading -> StringResOnly(R.string.replace_uploading_video_confirmation_message)
            }

            offerUiEvent(VideoPreviewUiEvent.Launch.Dialog.ReplaceConfirmation(captureMode, dialogText))
        }
    }

    /**
     * Launches are split into Screen and Dialog levels, so a collector can branch on either level
     * before the concrete event.
     */
    sealed interface VideoPreviewUiEvent : UiEvent {
        sealed interface Launch : VideoPreviewUiEvent {
            sealed interface Screen : Launch {
                data class Camera(val mode: CaptureMode) : Screen
            }

            sealed interface Dialog : Launch {
                data class ReplaceConfirmation(val mode: CaptureMode, val message: Format) : Dialog
            }
        }
    }

    class Factory(private val fragment: PMFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // requireArguments throws if the fragment was created without an arguments bundle.
            val args = fragment.requireArguments()

            // The typed getParcelable overload exists from API 33 (TIRAMISU); older devices use
            // the deprecated call. A missing value throws IllegalArgumentException instead of
            // passing null onward.
            val video = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getParcelable("video", MediaState.Video::class.java)
                else
                    @Suppress("DEPRECATION") args.getParcelable<MediaState.Video>("video")
                ) ?: throw IllegalArgumentException("Parcelable for \"video\" not found.")

            // Same version split for the mode, read under the upper-case key "MODE". On older
            // devices, a value of another type fails the cast with ClassCastException.
            val mode = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getSerializable("MODE", VideoMode::class.java)
                else
                    @Suppress("DEPRECATION") args.getSerializable("MODE") as VideoMode?
                ) ?: throw IllegalArgumentException("Serializable for \"MODE\" not found.")

            // modelClass is ignored, so this cast only holds when the factory is asked for a
            // VideoPreviewViewModel.
            @Suppress("UNCHECKED_CAST")
            return VideoPreviewViewModel(video, mode) as T
        }
    }
}
