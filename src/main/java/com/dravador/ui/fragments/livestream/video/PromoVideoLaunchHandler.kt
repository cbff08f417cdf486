/*
 * Turns Launch events into fragment launches on the activity that hosts LiveShowFragment. Each
 * Screen case builds an argument bundle, picks the target fragment class and passes a request code
 * from PromoVideo. LiveShowFragment is given as the result target, so results come back to it
 * under that code.
 */
package com.dravador.ui.fragments.livestream.video

import androidx.core.os.bundleOf
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureFragment
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewFragment
import com.dravador.listing.editor.video.edit.ListingVideoEditFragment
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.livestream.LiveShowFragment

class PromoVideoLaunchHandler(private val fragment: LiveShowFragment) {

    /**
     * A Launch that is not a Screen is ignored.
     */
    fun handle(launch: Launch) {
        // The activity is read from the fragment on every call rather than stored.
        val activity = fragment.parentActivity
        if (launch is Launch.Screen) {
            handleScreenLaunch(activity, launch)
        }
    }

    private fun handleScreenLaunch(activity: PMActivity, launch: Launch.Screen) {
        when (launch) {
            is Launch.Screen.Camera -> {
                // The capture mode comes from the event, while VIDEO_MODE is always SHOW.
                activity.launchFragmentForResult(
                    bundleOf(
                        "MODE" to launch.mode,
                        "VIDEO_MODE" to VideoMode.SHOW
                    ),
                    MediaCaptureFragment::class.java,
                    null,
                    fragment,
                    PromoVideo.MEDIA_CAPTURE
                )
            }

            is Launch.Screen.VideoEdit -> {
                // The editor receives the local video's duration and URI as separate arguments,
                // not the MediaState object itself.
                activity.launchFragmentForResult(
                    bundleOf(
                        "MODE" to VideoMode.SHOW,
                        "VIDEO_DURATION" to launch.video.duration,
                        "VIDEO_URI" to launch.video.videoUri,
                        "FROM_GALLERY" to launch.fromGallery,
                    ),
                    ListingVideoEditFragment::class.java,
                    null,
                    fragment,
                    PromoVideo.VIDEO_EDIT
                )
            }

            is Launch.Screen.VideoPreview -> {
                // The whole MediaState.Video goes in under "video". bundleOf throws
                // IllegalArgumentException when it cannot store a value's type, so this needs a
                // Parcelable or Serializable type.
                activity.launchFragmentForResult(
                    bundleOf(
                        "MODE" to VideoMode.SHOW,
                        "POSITION" to launch.editPosition,
                        "video" to launch.previewVideo
                    ),
                    VideoPreviewFragment::class.java,
                    null,
                    fragment,
                    PromoVideo.VIDEO_PREVIEW
                )
            }
        }
    }
}
