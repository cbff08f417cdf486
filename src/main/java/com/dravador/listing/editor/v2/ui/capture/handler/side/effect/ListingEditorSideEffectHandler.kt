/*
 * Turns each gallery Result into a tracked alert or dialog, a MediaResult handed to the callback,
 * or both. CoverShotRequired only tracks and shows an alert. ReplaceRemote asks whether to replace
 * a remote video and forwards media depending on the button pressed. VideoLengthError shows an
 * alert and then forwards the media if there are images. Success forwards at once, and NoResult
 * does nothing. Every MediaResult built here has false as its third argument.
 */
package com.dravador.listing.editor.v2.ui.capture.handler.side.effect

import android.content.DialogInterface
import com.dravador.app.R
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.capture.handler.result.Result
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.exhaustive
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith

class ListingEditorSideEffectHandler(
    private val fragment: PMFragment,
    private val trackingManager: EventTrackingManager,
    private val mode: CaptureMode,
    private val resultCallback: (MediaResult) -> Unit
) : GallerySideEffectHandler {
    override fun handle(result: Result) {
        when (result) {
            // result for which we should show alerts.
            is Result.CoverShotRequired -> {
                // Adds lister_id to the screen properties only when the mode has a listing id;
                // with a null id the fragment's properties are used unchanged.
                val properties = mode.listingId?.let {
                    fragment.eventScreenProperties.mergeWith(
                        eventPropertiesOf(
                            "lister_id" to it
                        )
                    )
                } ?: fragment.eventScreenProperties
                trackingManager.track(
                    "view",
                    Event.getScreenObject(
                        "alert", "covershot_required_error"
                    ),
                    properties
                )
                // Nothing is sent to resultCallback in this case, so the picked media goes no
                // further than this alert.
                fragment.showAlertMessage(
                    fragment.getString(R.string.cover_shot_required),
                    fragment.getString(R.string.cover_shot_required_message),
                    false,
                    fragment.getString(R.string.got_it_exclamation),
                    null
                )
            }
            is Result.ReplaceRemote -> {
                // Kept in a local so that the view event and the later click event report the same
                // screen object.
                val screenObject = Event.getScreenObject("popup", "listing_video_replace_remote")
                trackingManager.track("view", screenObject, fragment.eventScreenProperties)
                fragment.showConfirmationMessage(
                    fragment.getString(R.string.uploading_video_title),
                    fragment.getString(R.string.uploading_video_remote_message),
                    fragment.getString(R.string.replace),
                    fragment.getString(R.string.keep)
                ) { _, clicked ->
                    val value = when (clicked) {
                        DialogInterface.BUTTON_NEGATIVE -> "keep"
                        DialogInterface.BUTTON_POSITIVE -> "replace"
                        else -> error("Unknown Option Selected")
                    }
                    // The click is tracked before acting on it; any button id other than positive
                    // or negative throws in the mapping above, so no click event is sent for it.
                    trackingManager.track(
                        "click",
                        Event.getActionObject("button", value),
                        screenObject,
                        fragment.eventScreenProperties
                    )
                    val imageList = result.imageList
                    when (clicked) {
                        // Replace forwards the images together with the new videos, even when
                        // imageList is null.
                        DialogInterface.BUTTON_POSITIVE ->
                            resultCallback(MediaResult.Media(imageList, result.videoList, false))
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // Keeping the remote video: only pass on the images, if any.
                            if (imageList != null) {
                                resultCallback(MediaResult.Media(imageList, null, false))
                            }
                        }
                        else -> error("Unknown button click")
                    }
                }
            }
            is Result.VideoLengthError -> {
                // The trailing lambda is the alert's callback; it forwards the video list along
                // with the images, and only when imageList is not null, otherwise nothing is
                // forwarded.
                fragment.showAlertMessage(
                    fragment.getString(R.string.listing_video_too_long_title),
                    fragment.getString(R.string.listing_video_duration_limit),
                ) {
                    result.imageList?.let {
                        resultCallback(MediaResult.Media(it, result.videoList, false))
                    }
                }
            }
            is Result.Success -> {
                // Both lists are passed on exactly as the Result holds them.
                resultCallback(MediaResult.Media(result.imageList, result.videoList, false))
            }
            Result.NoResult -> {
                // Nothing to do when there is no media.
            }
        }.exhaustive
    }
}
