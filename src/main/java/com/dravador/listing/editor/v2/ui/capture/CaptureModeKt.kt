/*
 * Maps each capture mode onto the media picker's page settings. It copies the counts and limits
 * across and picks a title string resource for each mode, and the externalPicker flag is passed
 * unchanged to every branch.
 */
package com.dravador.listing.editor.v2.ui.capture

import com.dravador.app.R
import com.dravador.ui.fragments.picker.MediaPickerPageInfo

fun CaptureMode.toMediaPickerPageInfo(externalPicker: Boolean): MediaPickerPageInfo {
    // Both and CoverShot build identical settings. Image leaves maxAllowedVideos to the
    // constructor's default, while Video sets maxAllowedImages explicitly to 0.
    return when(this) {
        is CaptureMode.Both -> MediaPickerPageInfo(
            totalMediaCount = totalMediaCount,
            maxAllowedImages = maxAllowedImages,
            maxAllowedVideos = maxAllowedVideos,
            externalPicker = externalPicker,
            title = R.string.pick_media_file
        )

        is CaptureMode.CoverShot -> MediaPickerPageInfo(
            totalMediaCount = totalMediaCount,
            maxAllowedImages = maxAllowedImages,
            maxAllowedVideos = maxAllowedVideos,
            externalPicker = externalPicker,
            title = R.string.pick_media_file
        )

        is CaptureMode.Image -> MediaPickerPageInfo(
            totalMediaCount = totalMediaCount,
            maxAllowedImages = maxAllowedImages,
            externalPicker = externalPicker,
            title = R.string.pick_image
        )

        is CaptureMode.Video -> MediaPickerPageInfo(
            totalMediaCount = totalMediaCount,
            maxAllowedImages = 0,
            maxAllowedVideos = maxAllowedVideos,
            externalPicker = externalPicker,
            title = R.string.pick_video
        )
    }
}
